/*
 * EJB home whose no-argument create yields a BatchHandling remote reference, or throws
 * CreateException or RemoteException.
 */
package com.allevia.plantops.coreserver.sessionbeans.BatchHandling;

import javax.ejb.EJBHome;

public interface BatchHandlingHome extends EJBHome {
        public BatchHandling create() throws javax.ejb.CreateException, 
        java.rmi.RemoteException;
}
