/*
 * Remote EJB interface joining EJBObject with the common UnitHandling service contract.
 */
package com.allevia.plantops.coreserver.sessionbeans.UnitHandling;

public interface UnitHandling extends javax.ejb.EJBObject, com.allevia.plantops.common.services.UnitHandling  
{ 
}
