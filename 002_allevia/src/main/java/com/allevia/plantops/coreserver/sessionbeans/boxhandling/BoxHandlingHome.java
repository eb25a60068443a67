/*
 * EJB home whose no-argument create yields a BoxHandling remote reference, or throws
 * CreateException or RemoteException.
 */
package com.allevia.plantops.coreserver.sessionbeans.BoxHandling;

import javax.ejb.EJBHome;

public interface BoxHandlingHome extends EJBHome {
        public BoxHandling create() throws javax.ejb.CreateException, 
        java.rmi.RemoteException;
}
