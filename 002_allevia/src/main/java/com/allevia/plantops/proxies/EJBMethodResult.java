package com.allevia.plantops.proxies;

import com.allevia.plantops.common.exceptions.AlleviaServerException;

import java.rmi.RemoteException;

/**
 * A wrapper for method invocation result and server exception if thrown.
 */
public class EJBMethodResult {
	/**
	 * At most one of the two exception fields is set, and only by the matching constructor; the
	 * one-argument constructor leaves both null.
	 */
	AlleviaServerException serverException = null;
	RemoteException remoteException = null;
	Object result = null;
	
	/**
	 * Constructs a result for a successful (no exception) method call.
	 * 
	 * @param result the result
	 */
	public EJBMethodResult(Object result) {
		// A null result is accepted here, so a null result alone does not signal failure; callers
		// must check the exception getters.
		this.result = result;
	}

	/**
	 * Constructs a result for an unsuccessful method call with a server exception
	 * 
	 * @param serverException the server exception
	 * @param result the result
	 */
	public EJBMethodResult(Object result, AlleviaServerException serverException) {
		this.serverException = serverException;
		this.result = result;
	}
	
	/**
	 * Constructs a result for an unsuccessful method call with a remote exception
	 * 
	 * @param remoteException the remote exception
	 * @param result the result
	 */
	public EJBMethodResult(Object result, RemoteException remoteException) {
		// The result is kept next to the remote exception, so a caller may get both a partial
		// result and an error.
		this.remoteException = remoteException;
		this.result = result;
	}

	/**
	 * Gets the RemoteException throw by the EJB layer.  May be null.
	 * 
	 * @return the RemoteException 
	 */
	public RemoteException getRemoteException() {
		// Null unless the RemoteException constructor was used.
		return remoteException;
	}

	/**
	 * Returns the result of the method invocation.  
	 * 
	 * @return the result of the method invocation
	 */
	public Object getResult() {
		return result;
	}
	
	/**
	 * Returns the exception (if any) thrown by the server upon execution of the method.
	 * Null is returned if no exception is thrown.
	 * 
	 * @return the exception or null
	 */
	public AlleviaServerException getServerException() {
		return serverException;
	}
}
