/*
 * EJB home for WorkOrderHandling; create returns a new remote session reference or throws.
 */
package com.allevia.plantops.coreserver.sessionbeans.WorkOrderHandling;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface WorkOrderHandlingHome extends EJBHome
{
	public WorkOrderHandling create() throws CreateException, RemoteException;
}
