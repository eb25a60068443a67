/*
 * Acts as a client-side proxy for the process-order bean. The constructor looks the bean up
 * through JNDI. Each public method wraps its arguments in a PrivilegedAction and runs it through
 * the ProxyFactoryCallback with the stored subject. A failure thrown by the callback can lead to
 * one re-lookup of the shared bean field and one retry with the same action. Server exceptions
 * carried back in the EJBMethodResult are thrown to the caller. Both methods refuse to run once
 * _logout has cleared loggedIn, and nothing sets it back.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ProcessOrderHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.security.PrivilegedAction;

import javax.naming.NamingException;
import javax.security.auth.Subject;

public class ProcessOrderHandlingRMIImpl implements IServiceRMIImpl, ProcessOrderHandling {
	/**
	 * Shared by both actions, which read it when they run. Re-lookups replace it, and _logout sets
	 * it to null.
	 */
	private ProcessOrderHandling bean = null;
	private Subject subject;
	private String ejbLookupString;
	private javax.naming.InitialContext initialContext;
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;
	
	public ProcessOrderHandlingRMIImpl(javax.naming.InitialContext initialContext, String serviceName, ProxyFactoryCallback callback) throws Exception {
		this.initialContext = initialContext;
		// e.g. the JNDI prefix + "ProcessOrderHandlingBean!" + the fully qualified
		// ProcessOrderHandling interface name; the same string is reused for every re-lookup.
		ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "ProcessOrderHandlingBean!" + ProcessOrderHandling.class.getName();
		// A failed lookup propagates out of the constructor, so loggedIn becomes true only after a
		// successful lookup.
		bean = (ProcessOrderHandling)this.initialContext.lookup(ejbLookupString);
		this.callback = callback;
		loggedIn = true;
	}
	
	/**
	 * Empty: the given subject is not kept, and loggedIn is left unchanged.
	 */
	public void _login( Subject subject ) throws Exception {
	}
	
	/**
	 * Clears the session state. Afterwards both service methods throw RuntimeException("Not logged
	 * in").
	 */
	public void _logout() throws Exception {
		subject = null;
		bean = null;
		loggedIn = false;
	}
	
	/**
	 * Wraps removeProcessOrder. The bean call returns nothing, so a successful run reports a null
	 * result.
	 */
	class RemoveProcessOrderAction implements PrivilegedAction {
		long p0;
		DTimestamp p1;
		String p2;
		DTrxInfo p3;

		RemoveProcessOrderAction(long p0,
						  DTimestamp p1,
						  String p2,
						  DTrxInfo p3) {
			this.p0 = p0;
			this.p1 = p1;
			this.p2 = p2;
			this.p3 = p3;
		}
		
		/**
		 * Returns the server exception inside the EJBMethodResult, because PrivilegedAction.run
		 * cannot throw checked exceptions. Other exceptions become a RuntimeException that keeps
		 * the original as its cause.
		 */
		public Object run() {
			//remove returns void should be safe.
			Object result = null;

			try {
				bean.removeProcessOrder(p0, p1, p2, p3);
			} catch (AlleviaServerException ce) {
				ce.printStackTrace();
				return new EJBMethodResult(result, ce);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			
			return new EJBMethodResult(result);
		}
	}
	
	/**
	 * Runs the shared retry sequence. The method is void, so the unwrapped result is discarded and
	 * only a carried server exception reaches the caller.
	 */
	public void removeProcessOrder( final long p0, final com.allevia.plantops.common.dataobjects.DTimestamp p1, final java.lang.String p2, final com.allevia.plantops.common.dataobjects.DTrxInfo p3 )
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {
	
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		RemoveProcessOrderAction action = new RemoveProcessOrderAction(p0, p1, p2, p3);
		EJBMethodResult ejbMethodResult = null;
		
		//On failure the bean is looked up again and the call is retried once.
		try {
			// When the callback returns the action's result, a server exception raised inside the
			// bean comes back in that result and is not retried. Only exceptions thrown by
			// callback.run pass through the filters below.
			ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
		} catch(Throwable ex)  {
			// A 0050 whose message reports a failed password check is rethrown with no retry.
			if (ex instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
				if ("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)ex).getMessageId())) {
					String message = ((com.allevia.plantops.common.exceptions.AlleviaServerException)ex).getFormattedMessage();
					if (message != null && 
					    (message.contains("Password check failed for user") ||
					     message.contains("checkPassword failed for user"))) {
						throw (com.allevia.plantops.common.exceptions.AlleviaServerException)ex;
					}
				}
			}
			// Server exceptions other than 0022 and 0050 are rethrown; everything else is retried.
			if (ex instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && 
			    !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)ex).getMessageId()) && 
				!"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)ex).getMessageId())) { 
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)ex; 
			}
			// Logged before the re-lookup, e.g. for a 0022 server exception or an unchecked
			// exception from the action.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeProcessOrder");
			EventLog.logException(ex, this, "removeProcessOrder");
			
			try {
				// The retry reuses the same action, which reads this field when it runs, so it
				// calls the new bean.
				bean = (ProcessOrderHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			
			try {
				ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
			} catch (java.rmi.RemoteException e1) {
				// The stack trace is printed before wrapping, and the wrapper's message names the
				// method.
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution of removeProcessOrder.", e1);
			}
		}
		
		Object result = null;
		// If the retry ended in a RemoteException, it is rethrown as a RuntimeException.
		if (ejbMethodResult != null) {
			result = ejbMethodResult.getResult();
			// Thrown even though removal has no result, so a failure on the server side still
			// reaches the caller.
			if (ejbMethodResult.getServerException() != null) {
				throw ejbMethodResult.getServerException();
			}
		}
	}

	/**
	 * Holds the saveProcessOrder arguments. run returns the DProcessOrder from the bean, or null
	 * together with a server exception.
	 */
	class SaveProcessOrderAction implements PrivilegedAction {
		DProcessOrder p0;
		DTimestamp p1;
		String p2;
		short p3;
		DTrxInfo p4;

		SaveProcessOrderAction(DProcessOrder p0,
						  DTimestamp p1,
						  String p2,
						  short p3,
						  DTrxInfo p4) {
			this.p0 = p0;
			this.p1 = p1;
			this.p2 = p2;
			this.p3 = p3;
			this.p4 = p4;
		}
		
		public Object run() {
			DProcessOrder result = null;

			try {
				result = bean.saveProcessOrder(p0, p1, p2, p3, p4);
			} catch (AlleviaServerException ce) {
				ce.printStackTrace();
				return new EJBMethodResult(result, ce);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			
			return new EJBMethodResult(result);
		}
	}
	
	/**
	 * Same sequence as removeProcessOrder, but the unwrapped result is returned as a
	 * DProcessOrder.
	 */
	public com.allevia.plantops.common.dataobjects.DProcessOrder saveProcessOrder( final com.allevia.plantops.common.dataobjects.DProcessOrder p0, final com.allevia.plantops.common.dataobjects.DTimestamp p1, final java.lang.String p2, final short p3, final com.allevia.plantops.common.dataobjects.DTrxInfo p4 )
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		SaveProcessOrderAction action = new SaveProcessOrderAction(p0, p1, p2, p3, p4);
		EJBMethodResult ejbMethodResult = null;
		
		//On failure the bean is looked up again and the call is retried once.
		try {
			ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
		} catch(Throwable ex)  {
			if (ex instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
				if ("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)ex).getMessageId())) {
					String message = ((com.allevia.plantops.common.exceptions.AlleviaServerException)ex).getFormattedMessage();
					if (message != null && 
					    (message.contains("Password check failed for user") ||
					     message.contains("checkPassword failed for user"))) {
						throw (com.allevia.plantops.common.exceptions.AlleviaServerException)ex;
					}
				}
			}
			// Server exceptions other than 0022 and 0050 are rethrown; everything else is retried.
			if (ex instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && 
			    !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)ex).getMessageId()) && 
				!"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)ex).getMessageId())) { 
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)ex; 
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveProcessOrder");
			EventLog.logException(ex, this, "saveProcessOrder");
			
			try {
				// Updating the shared field means SaveProcessOrderAction, which reads it when run,
				// calls the new reference on the retry.
				bean = (ProcessOrderHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			
			try {
				ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
			} catch (java.rmi.RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution of saveProcessOrder.", e1);
			}
		}
		
		// A RemoteException on the retry is rethrown as a RuntimeException rather than giving a null return.
		Object result = null;
		if (ejbMethodResult != null) {
			result = ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				throw ejbMethodResult.getServerException();
			}
		}
		
		// Null when the callback returned null, or when the bean returned null without an
		// exception.
		return (DProcessOrder)result;
	}
}
