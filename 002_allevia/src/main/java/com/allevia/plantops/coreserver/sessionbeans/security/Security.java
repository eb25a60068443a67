/*
 * Remote EJB interface joining EJBObject with the common Security service contract.
 */
package com.allevia.plantops.coreserver.sessionbeans.Security;

public interface Security extends javax.ejb.EJBObject, com.allevia.plantops.common.services.Security { 
}
