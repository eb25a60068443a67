/*
 * Acts as a client-side proxy for the label-handling bean. The constructor looks the bean up by
 * JNDI name. Each public service method packs its arguments into a PrivilegedAction that calls the
 * bean, passes that action and the stored subject to the ProxyFactoryCallback, and unwraps the
 * EJBMethodResult that comes back. The actions read the shared bean field only when they run, so a
 * re-lookup after a failed first attempt is seen by the retry, which reuses the same action
 * object. Calls are accepted only while loggedIn is true; the constructor sets it and _logout
 * clears it.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LabelHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.security.PrivilegedAction;

import javax.naming.NamingException;
import javax.security.auth.Subject;

public class LabelHandlingRMIImpl implements IServiceRMIImpl, LabelHandling {
	/**
	 * Remote bean reference. Every re-lookup in the retry path replaces it, and _logout sets it to
	 * null.
	 */
	private LabelHandling bean = null;
	/**
	 * Passed unchanged to callback.run on every attempt; _logout resets it to null.
	 */
	private Subject subject;
	/**
	 * Full JNDI name, built once in the constructor and reused for each re-lookup.
	 */
	private String ejbLookupString;
	private javax.naming.InitialContext initialContext;
	/**
	 * Checked at the start of each service method. Only the constructor sets it to true, so once
	 * _logout clears it the instance rejects every later call.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;
	
	public LabelHandlingRMIImpl(javax.naming.InitialContext initialContext, String serviceName, ProxyFactoryCallback callback) throws Exception {
		this.initialContext = initialContext;
		// The name is the factory's JNDI prefix, then the bean name, an exclamation mark and the
		// fully qualified interface name, e.g. prefix + "LabelHandlingBean!" +
		// "com.allevia.plantops.common.services.LabelHandling".
		ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "LabelHandlingBean!" + LabelHandling.class.getName();
		// A failed lookup propagates out of the constructor, so an instance never exists without
		// an initial bean reference.
		bean = (LabelHandling)this.initialContext.lookup(ejbLookupString);
		this.callback = callback;
		loggedIn = true;
	}
	
	/**
	 * Does nothing: the subject argument is not stored, and loggedIn is already true from the
	 * constructor.
	 */
	public void _login( Subject subject ) throws Exception {
	}
	
	/**
	 * After this call every service method throws RuntimeException("Not logged in") before it
	 * reaches the null bean.
	 */
	public void _logout() throws Exception {
		subject = null;
		bean = null;
		loggedIn = false;
	}
	
	/**
	 * Holds the doLabelHistory arguments so the call can run, and run again, through the callback
	 * as a PrivilegedAction.
	 */
	class DoLabelHistoryAction implements PrivilegedAction {
		DLabel p0;
		String p1;
		String p2;
		String p3;
		String p4;
		String p5;
		String p6;
		DTimestamp p7;
		byte[] p8;
		DTrxInfo p9;
	
		DoLabelHistoryAction(DLabel p0, String p1, String p2, String p3, String p4, String p5, String p6, DTimestamp p7, byte[] p8, DTrxInfo p9) {
			this.p0 = p0;
			this.p1 = p1;
			this.p2 = p2;
			this.p3 = p3;
			this.p4 = p4;
			this.p5 = p5;
			this.p6 = p6;
			this.p7 = p7;
			this.p8 = p8;
			this.p9 = p9;
		}

		/**
		 * PrivilegedAction.run cannot throw checked exceptions. A server exception from the bean
		 * is therefore returned inside the EJBMethodResult together with the still-null result.
		 * Any other exception is wrapped in a RuntimeException that keeps the original as its
		 * cause.
		 */
		public Object run() {
			DLabel result = null;
	
			try {
				// Reads the outer bean field at run time, so the retry picks up the reference from
				// the re-lookup.
				result = bean.doLabelHistory(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9);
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
	
	public com.allevia.plantops.common.dataobjects.DLabel 
		doLabelHistory(final com.allevia.plantops.common.dataobjects.DLabel p0, final java.lang.String p1, final java.lang.String p2, final java.lang.String p3, final java.lang.String p4, final java.lang.String p5, final java.lang.String p6, final com.allevia.plantops.common.dataobjects.DTimestamp p7, final byte[] p8, final com.allevia.plantops.common.dataobjects.DTrxInfo p9 )
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		DoLabelHistoryAction action = new DoLabelHistoryAction(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9);
		EJBMethodResult ejbMethodResult = null;
		
		//On failure the bean is looked up again and the call is retried once.
		try {
			// When the callback returns the action's EJBMethodResult, a server exception raised by
			// the bean arrives inside it rather than here. It is then thrown further down with no
			// retry. This catch deals only with what callback.run itself throws.
			ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
		} catch(Throwable ex)  {
			// A 0050 server exception whose formatted message reports a failed password check is
			// rethrown at once, so a bad credential is never retried. A 0050 with any other
			// message, or with a null message, falls through to the retry.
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
			// Reached for 0022, for 0050 without a password-check message, and for any Throwable
			// that is not a server exception, e.g. a RuntimeException thrown by the action.
			EventLog.writeError("Error executing EJB method.  Re-executing method doLabelHistory");
			EventLog.logException(ex, this, "doLabelHistory");
			
			try {
				// Replaces the shared bean before the second attempt. A NamingException here ends
				// the call with a RuntimeException, and no retry is made.
				bean = (LabelHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			
			try {
				// There is only one retry. A RemoteException is wrapped in a RuntimeException, and
				// anything else this attempt throws is not caught here.
				ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
			} catch (java.rmi.RemoteException e1) {
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		
		// ejbMethodResult stays null only when the callback returned null. In that
		// case the method returns null without throwing.
		Object result = null;
		if (ejbMethodResult != null) {
			result = ejbMethodResult.getResult();
			// The server exception is thrown even when a result is also present, so a failed call
			// never hands a result to the caller.
			if (ejbMethodResult.getServerException() != null) {
				throw ejbMethodResult.getServerException();
			}
		}
		
		// DoLabelHistoryAction puts only a DLabel or null into the result, which is what this cast
		// expects.
		return (DLabel)result;
	}

	/**
	 * Same as DoLabelHistoryAction but for doLabelHistory2, which takes an extra String before the
	 * transaction info.
	 */
	class DoLabelHistory2Action implements PrivilegedAction {
		DLabel p0;
		String p1;
		String p2;
		String p3;
		String p4;
		String p5;
		String p6;
		DTimestamp p7;
		byte[] p8;
		String p9;
		DTrxInfo p10;
	
		DoLabelHistory2Action(DLabel p0, String p1, String p2, String p3, String p4, String p5, String p6, DTimestamp p7, byte[] p8, String p9, DTrxInfo p10) {
			this.p0 = p0;
			this.p1 = p1;
			this.p2 = p2;
			this.p3 = p3;
			this.p4 = p4;
			this.p5 = p5;
			this.p6 = p6;
			this.p7 = p7;
			this.p8 = p8;
			this.p9 = p9;
			this.p10 = p10;
		}

		public Object run() {
			DLabel result = null;
	
			try {
				// Like the other actions, it reads the outer bean field, so the reference replaced
				// during a retry is used.
				result = bean.doLabelHistory2(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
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
	 * Follows the same sequence as doLabelHistory: login check, first attempt, password and
	 * message-id filters, re-lookup, one retry, unwrap. Only the action and the log text differ.
	 */
	public com.allevia.plantops.common.dataobjects.DLabel 
		doLabelHistory2(final com.allevia.plantops.common.dataobjects.DLabel p0, final java.lang.String p1, final java.lang.String p2, final java.lang.String p3, final java.lang.String p4, final java.lang.String p5, final java.lang.String p6, final com.allevia.plantops.common.dataobjects.DTimestamp p7, final byte[] p8, final String p9, final com.allevia.plantops.common.dataobjects.DTrxInfo p10 )
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		DoLabelHistory2Action action = new DoLabelHistory2Action(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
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
			EventLog.writeError("Error executing EJB method.  Re-executing method doLabelHistory2");
			EventLog.logException(ex, this, "doLabelHistory2");
			
			try {
				// Same re-lookup as in doLabelHistory; a NamingException ends the call with a
				// RuntimeException, and no retry is made.
				bean = (LabelHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			
			try {
				ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
			} catch (java.rmi.RemoteException e1) {
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		
		// Null result object means the callback returned nothing, and null is
		// returned.
		Object result = null;
		if (ejbMethodResult != null) {
			result = ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				throw ejbMethodResult.getServerException();
			}
		}
		
		return (DLabel)result;
	}
	
	/**
	 * Holds the save arguments; the short p3 is passed to the bean unchanged.
	 */
	class SaveAction implements PrivilegedAction {
		DLabel p0;
		DTimestamp p1;
		String p2;
		short p3;
		DTrxInfo p4;

		SaveAction(DLabel p0,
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
			DLabel result = null;

			try {
				// A server exception from save is carried back in the result, so it skips the
				// retry filters in save below.
				result = bean.save(p0, p1, p2, p3, p4);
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
	 * Runs the same retry sequence as doLabelHistory, delegating to bean.save.
	 */
	public com.allevia.plantops.common.dataobjects.DLabel 
		save(final com.allevia.plantops.common.dataobjects.DLabel p0, final com.allevia.plantops.common.dataobjects.DTimestamp p1, final java.lang.String p2, final short p3, final com.allevia.plantops.common.dataobjects.DTrxInfo p4)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		SaveAction action = new SaveAction(p0, p1, p2, p3, p4);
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
			EventLog.writeError("Error executing EJB method.  Re-executing method save");
			EventLog.logException(ex, this, "save");
			
			try {
				// Replacing the shared field lets the reused SaveAction reach the new bean on its
				// second run.
				bean = (LabelHandling)initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			
			try {
				ejbMethodResult = (EJBMethodResult)callback.run(subject, action);
			} catch (java.rmi.RemoteException e1) {
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		
		Object result = null;
		// A null EJBMethodResult skips both unwrapping steps, and the method returns null.
		if (ejbMethodResult != null) {
			result = ejbMethodResult.getResult();
			if (ejbMethodResult.getServerException() != null) {
				throw ejbMethodResult.getServerException();
			}
		}
		
		return (DLabel)result;
	}
}
