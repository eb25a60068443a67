/*
 * EJB home whose no-argument create yields an ActivitySetHandling remote reference, or throws
 * CreateException or RemoteException.
 */
package com.allevia.plantops.coreserver.sessionbeans.ActivitySetHandling;

import javax.ejb.EJBHome;

public interface ActivitySetHandlingHome extends EJBHome {
        public ActivitySetHandling create() throws javax.ejb.CreateException, 
        java.rmi.RemoteException;
}
