/*
 * Remote EJB interface adding nothing beyond the shared ActivitySetHandling service contract.
 */
package com.allevia.plantops.coreserver.sessionbeans.ActivitySetHandling;

import javax.ejb.EJBObject;

public interface ActivitySetHandling extends EJBObject, com.allevia.plantops.common.services.ActivitySetHandling {
}
