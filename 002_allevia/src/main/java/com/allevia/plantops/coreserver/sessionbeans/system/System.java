/*
 * Remote EJB interface joining EJBObject with the common System service contract.
 */
package com.allevia.plantops.coreserver.sessionbeans.System;

public interface System extends javax.ejb.EJBObject, com.allevia.plantops.common.services.System  
{ 
}
