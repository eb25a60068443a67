/*
 * Remote EJB interface joining EJBObject with the common WorkOrderHandling service contract.
 */
package com.allevia.plantops.coreserver.sessionbeans.WorkOrderHandling;

public interface WorkOrderHandling extends javax.ejb.EJBObject, com.allevia.plantops.common.services.WorkOrderHandling
{
}
