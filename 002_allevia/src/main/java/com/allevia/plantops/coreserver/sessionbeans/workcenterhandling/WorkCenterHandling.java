/*
 * Remote EJB interface joining EJBObject with the common WorkCenterHandling service contract.
 */
package com.allevia.plantops.coreserver.sessionbeans.WorkCenterHandling;

public interface WorkCenterHandling extends javax.ejb.EJBObject, com.allevia.plantops.common.services.WorkCenterHandling 
{
}
