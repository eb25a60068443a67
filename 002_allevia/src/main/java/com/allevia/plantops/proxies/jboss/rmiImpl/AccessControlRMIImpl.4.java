package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Proxy that runs each checkin call on the AccessControl bean under the stored Subject, through
 * the callback. A failure that can clear up gets one retry after a fresh JNDI lookup of the bean.
 */
public class AccessControlRMIImpl implements IServiceRMIImpl, AccessControl { 

	private AccessControl bean; // EJB implementation of checkin methods
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;
	
	/**
	 * Carries the arguments for one checkinForm call. It is a non-static inner class because run()
	 * must read the enclosing bean field each time it runs. After a re-lookup replaces bean,
	 * running the same instance again reaches the new bean.
	 */
	class PrivilegedAction_31 implements PrivilegedAction {
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_31(long id, DTimestamp timestamp, DTrxInfo info)
		{
			this.id = id; this.timestamp = timestamp; this.info = info;
		}
		/**
		 * A bean-level AlleviaServerException is never thrown from here. It is wrapped in the
		 * returned EJBMethodResult, so the caller's catch does not see it and it is not retried.
		 * Any other exception is rethrown as a RuntimeException, which puts it on the retry path.
		 */
		public Object run()
		{
			DForm dForm = null;
			try {
				dForm = bean.checkinForm(id, timestamp, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				// dForm is still null here, because the assignment did not complete.
				return new EJBMethodResult(dForm, dse);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dForm);
		}
	}
	
	/**
	 * Runs checkinForm as the stored Subject, retrying once for errors that a re-lookup might
	 * clear. Throws an unchecked RuntimeException when not logged in, before any remote work.
	 */
	public DForm checkinForm(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DForm dForm;
		dForm = null;
		PrivilegedAction_31 action = new PrivilegedAction_31(id, timestamp, info);
		Object result = null;
		try {
			// The catch below only sees failures raised by callback.run itself. Bean-side
			// AlleviaServerExceptions come back inside the result instead.
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				// Message id 0050 is normally retried, but not when its text shows a password
				// check failure. The same credentials would fail again. A null formatted message
				// is treated as retryable.
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			// Any other AlleviaServerException is rethrown unchanged. Only ids 0022 and 0050
			// fall through to the retry. Every throwable that is not a AlleviaServerException is
			// always retried.
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinForm");
			EventLog.logException(e,this, "checkinForm");
			try {
				// Replaces the shared bean field. This is what makes the second run of the same
				// action go to a freshly looked-up bean. If the lookup fails, the call ends with
				// an unchecked exception that wraps the NamingException.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				// The retry reuses the same action, so the id, timestamp and info are identical to
				// the first attempt. Only one retry is made.
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		// When eJBMethodResult is null, result stays null and the cast below returns null.
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			// A server exception carried in the result is thrown, and any partial result is
			// discarded. This check runs after a first-try success as well as after a retry.
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		// The cast must match the type that the action's run() puts into EJBMethodResult.
		dForm = (DForm) result;
		return dForm;
	}
	
	/**
	 * Same login check, retry rules and result unwrapping as checkinForm, applied to
	 * checkinGeneric.
	 */
	public DGeneric checkinGeneric(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DGeneric dGeneric;
		dGeneric = null;
		PrivilegedAction_32 action = new PrivilegedAction_32(id, timestamp, info);
		Object result = null;
		try {
			// Retry decisions depend only on the exception thrown by callback.run. Ids 0022 and
			// 0050 are retried, and 0050 is not retried when its text shows a password failure.
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinGeneric");
			EventLog.logException(e,this, "checkinGeneric");
			try {
				// Re-lookup replaces the shared bean, so later calls of every checkin method also
				// use the new reference.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		dGeneric = (DGeneric) result;
		return dGeneric;
	}
	
	/**
	 * Same login check, retry rules and result unwrapping as checkinForm, applied to
	 * checkinHierarchy.
	 */
	public DHierarchy checkinHierarchy(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DHierarchy dHierarchy;
		dHierarchy = null;
		PrivilegedAction_33 action = new PrivilegedAction_33(id, timestamp, info);
		Object result = null;
		try {
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinHierarchy");
			EventLog.logException(e,this, "checkinHierarchy");
			try {
				// Re-lookup replaces the shared bean for all later calls, not only this retry.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		dHierarchy = (DHierarchy) result;
		return dHierarchy;
	}
	
	/**
	 * Same login check, retry rules and result unwrapping as checkinForm, applied to
	 * checkinLabelDataDefinition.
	 */
	public DLabelDataDefinition checkinLabelDataDefinition(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DLabelDataDefinition dLabelDataDefinition;
		dLabelDataDefinition = null;
		PrivilegedAction_34 action = new PrivilegedAction_34(id, timestamp, info);
		Object result = null;
		try {
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinLabelDataDefinition");
			EventLog.logException(e,this, "checkinLabelDataDefinition");
			try {
				// Re-lookup replaces the shared bean for all later calls, not only this retry.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		dLabelDataDefinition = (DLabelDataDefinition) result;
		return dLabelDataDefinition;
	}
	
	/**
	 * Same login check, retry rules and result unwrapping as checkinForm, applied to
	 * checkinLabelDesign.
	 */
	public DLabelDesign checkinLabelDesign(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DLabelDesign dLabelDesign;
		dLabelDesign = null;
		PrivilegedAction_35 action = new PrivilegedAction_35(id, timestamp, info);
		Object result = null;
		try {
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinLabelDesign");
			EventLog.logException(e,this, "checkinLabelDesign");
			try {
				// Re-lookup replaces the shared bean for all later calls, not only this retry.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		dLabelDesign = (DLabelDesign) result;
		return dLabelDesign;
	}
	
	/**
	 * Carries the arguments for one checkinDataDictionaryClass call. It reads the enclosing bean
	 * at run time, so a retry after re-lookup reaches the new bean.
	 */
	class PrivilegedAction_30 implements PrivilegedAction {
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_30(long id, DTimestamp timestamp, DTrxInfo info)
		{
			this.id = id; this.timestamp = timestamp; this.info = info;
		}
		/**
		 * Bean-level AlleviaServerExceptions are returned inside the result and never retried.
		 * Other exceptions become RuntimeExceptions, which the caller retries.
		 */
		public Object run()
		{
			DDataDictionaryClass dDataDictionaryClass = null;
			try {
				dDataDictionaryClass = bean.checkinDataDictionaryClass(id, timestamp, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dDataDictionaryClass, dse);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dDataDictionaryClass);
		}
	}
	
	/**
	 * Same login check, retry rules and result unwrapping as checkinForm, applied to
	 * checkinDataDictionaryClass.
	 */
	public DDataDictionaryClass checkinDataDictionaryClass(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DDataDictionaryClass dDataDictionaryClass;
		dDataDictionaryClass = null;
		PrivilegedAction_30 action = new PrivilegedAction_30(id, timestamp, info);
		Object result = null;
		try {
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinDataDictionaryClass");
			EventLog.logException(e,this, "checkinDataDictionaryClass");
			try {
				// Re-lookup replaces the shared bean for all later calls, not only this retry.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		dDataDictionaryClass = (DDataDictionaryClass) result;
		return dDataDictionaryClass;
	}
	
	/**
	 * Carries the arguments for one checkinDCSDefinition call. It reads the enclosing bean at run
	 * time, so a retry after re-lookup reaches the new bean.
	 */
	class PrivilegedAction_29 implements PrivilegedAction {
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_29(long id, DTimestamp timestamp, DTrxInfo info)
		{
			this.id = id; this.timestamp = timestamp; this.info = info;
		}
		/**
		 * Bean-level AlleviaServerExceptions are returned inside the result and never retried.
		 * Other exceptions become RuntimeExceptions, which the caller retries.
		 */
		public Object run()
		{
			DDCSDefinition dDCSDefinition = null;
			try {
				dDCSDefinition = bean.checkinDCSDefinition(id, timestamp, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dDCSDefinition, dse);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dDCSDefinition);
		}
	}
	
	/**
	 * Same login check, retry rules and result unwrapping as checkinForm, applied to
	 * checkinDCSDefinition.
	 */
	public DDCSDefinition checkinDCSDefinition(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DDCSDefinition dDCSDefinition;
		dDCSDefinition = null;
		PrivilegedAction_29 action = new PrivilegedAction_29(id, timestamp, info);
		Object result = null;
		try {
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinDCSDefinition");
			EventLog.logException(e,this, "checkinDCSDefinition");
			try {
				// Re-lookup replaces the shared bean for all later calls, not only this retry.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		dDCSDefinition = (DDCSDefinition) result;
		return dDCSDefinition;
	}
	
	/**
	 * Carries the arguments for one checkinChecklist call. It reads the enclosing bean at run
	 * time, so a retry after re-lookup reaches the new bean.
	 */
	class PrivilegedAction_28 implements PrivilegedAction {
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_28(long id, DTimestamp timestamp, DTrxInfo info)
		{
			this.id = id; this.timestamp = timestamp; this.info = info;
		}
		/**
		 * Bean-level AlleviaServerExceptions are returned inside the result and never retried.
		 * Other exceptions become RuntimeExceptions, which the caller retries.
		 */
		public Object run()
		{
			DChecklistDefinition dChecklistDefinition = null;
			try {
				dChecklistDefinition = bean.checkinChecklist(id, timestamp, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dChecklistDefinition, dse);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dChecklistDefinition);
		}
	}
	
	/**
	 * Same login check, retry rules and result unwrapping as checkinForm, applied to
	 * checkinChecklist. The result type is DChecklistDefinition even though the method name says
	 * Checklist.
	 */
	public DChecklistDefinition checkinChecklist(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DChecklistDefinition dChecklistDefinition;
		dChecklistDefinition = null;
		PrivilegedAction_28 action = new PrivilegedAction_28(id, timestamp, info);
		Object result = null;
		try {
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinChecklist");
			EventLog.logException(e,this, "checkinChecklist");
			try {
				// Re-lookup replaces the shared bean for all later calls, not only this retry.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		dChecklistDefinition = (DChecklistDefinition) result;
		return dChecklistDefinition;
	}
	
	/**
	 * Carries the arguments for one checkinApplication call. It reads the enclosing bean at run
	 * time, so a retry after re-lookup reaches the new bean.
	 */
	class PrivilegedAction_27 implements PrivilegedAction {
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_27(long id, DTimestamp timestamp, DTrxInfo info)
		{
			this.id = id; this.timestamp = timestamp; this.info = info;
		}
		/**
		 * Bean-level AlleviaServerExceptions are returned inside the result and never retried.
		 * Other exceptions become RuntimeExceptions, which the caller retries.
		 */
		public Object run()
		{
			DApplication dApplication = null;
			try {
				dApplication = bean.checkinApplication(id, timestamp, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dApplication, dse);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dApplication);
		}
	}
	
	/**
	 * Same login check, retry rules and result unwrapping as checkinForm, applied to
	 * checkinApplication.
	 */
	public DApplication checkinApplication(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DApplication dApplication;
		dApplication = null;
		PrivilegedAction_27 action = new PrivilegedAction_27(id, timestamp, info);
		Object result = null;
		try {
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinApplication");
			EventLog.logException(e,this, "checkinApplication");
			try {
				// Re-lookup replaces the shared bean for all later calls, not only this retry.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		dApplication = (DApplication) result;
		return dApplication;
	}
	
}
