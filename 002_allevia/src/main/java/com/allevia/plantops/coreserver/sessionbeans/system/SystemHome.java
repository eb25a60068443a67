/*
 * EJB home for System; create returns a new remote session reference.
 */
package com.allevia.plantops.coreserver.sessionbeans.System;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SystemHome extends EJBHome
{
	public System create() throws CreateException, RemoteException;
}
