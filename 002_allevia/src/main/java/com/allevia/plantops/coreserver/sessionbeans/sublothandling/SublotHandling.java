/*
 * Remote EJB interface joining EJBObject with the common SublotHandling service contract.
 */
package com.allevia.plantops.coreserver.sessionbeans.SublotHandling;

public interface SublotHandling extends javax.ejb.EJBObject, com.allevia.plantops.common.services.SublotHandling 
{ 

}
