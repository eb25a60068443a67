/*
 * EJB home for WorkCenterHandling; create returns a new remote session reference or throws.
 */
package com.allevia.plantops.coreserver.sessionbeans.WorkCenterHandling;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface WorkCenterHandlingHome extends EJBHome {

	public WorkCenterHandling create() throws CreateException, RemoteException;
}
