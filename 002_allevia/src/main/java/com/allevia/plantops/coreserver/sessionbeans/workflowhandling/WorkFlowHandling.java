/*
 * Remote EJB interface joining EJBObject with the common WorkFlowHandling service contract.
 */
package com.allevia.plantops.coreserver.sessionbeans.WorkFlowHandling;

public interface WorkFlowHandling extends javax.ejb.EJBObject, com.allevia.plantops.common.services.WorkFlowHandling
{
}
