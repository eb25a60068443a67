/*
 * EJB home for UnitHandling; create returns a new remote session reference.
 */
package com.allevia.plantops.coreserver.sessionbeans.UnitHandling;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface UnitHandlingHome extends EJBHome {
	public UnitHandling create() throws CreateException, RemoteException;
}
