/*
 * Callback that takes a Subject and a PrivilegedAction and returns an Object, passing on server or
 * remote exceptions.
 */
package com.allevia.plantops.proxies;

import com.allevia.plantops.common.exceptions.AlleviaServerException;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

public interface ProxyFactoryCallback {

	public Object run(Subject mySubject, PrivilegedAction server) throws AlleviaServerException, RemoteException;
}
