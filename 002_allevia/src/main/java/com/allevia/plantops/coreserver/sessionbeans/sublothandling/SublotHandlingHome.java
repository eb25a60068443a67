/*
 * EJB home for SublotHandling; create returns a new remote session reference.
 */
package com.allevia.plantops.coreserver.sessionbeans.SublotHandling;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SublotHandlingHome extends EJBHome 
{
	public SublotHandling create() throws CreateException, RemoteException;
}
