/*
 * EJB home whose no-argument create yields an AccessControl remote reference, or throws
 * CreateException or RemoteException.
 */
package com.allevia.plantops.coreserver.sessionbeans.AccessControl;

import javax.ejb.EJBHome;

public interface AccessControlHome extends EJBHome {
        public AccessControl create() throws javax.ejb.CreateException, 
        java.rmi.RemoteException;
}
