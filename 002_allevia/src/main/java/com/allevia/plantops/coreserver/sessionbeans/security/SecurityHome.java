/*
 * EJB home for Security; create returns a new remote session reference.
 */
package com.allevia.plantops.coreserver.sessionbeans.Security;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SecurityHome extends EJBHome 
{
	public Security create() throws CreateException, RemoteException;
}
