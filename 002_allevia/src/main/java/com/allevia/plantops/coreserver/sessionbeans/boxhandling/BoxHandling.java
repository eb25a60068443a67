/*
 * Remote EJB interface adding nothing beyond the shared BoxHandling service contract.
 */
package com.allevia.plantops.coreserver.sessionbeans.BoxHandling;

import javax.ejb.EJBObject;

public interface BoxHandling extends EJBObject, com.allevia.plantops.common.services.BoxHandling {
}
