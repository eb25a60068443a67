/*
 * Remote EJB interface adding nothing beyond the shared BatchHandling service contract.
 */
package com.allevia.plantops.coreserver.sessionbeans.BatchHandling;

import javax.ejb.EJBObject;

public interface BatchHandling extends EJBObject, com.allevia.plantops.common.services.BatchHandling {
}
