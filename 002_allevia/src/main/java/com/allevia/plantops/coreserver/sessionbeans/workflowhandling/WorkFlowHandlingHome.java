/*
 * EJB home for WorkFlowHandling; create returns a new remote session reference or throws.
 */
package com.allevia.plantops.coreserver.sessionbeans.WorkFlowHandling;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface WorkFlowHandlingHome extends EJBHome
{
	public WorkFlowHandling create() throws CreateException, RemoteException;
}
