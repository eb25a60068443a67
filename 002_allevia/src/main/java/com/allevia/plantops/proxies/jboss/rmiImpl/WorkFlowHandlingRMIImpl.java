/*
 * Client-side proxy for the remote workflow service, covering six operations. Each operation
 * checks the logged-in flag, packs its arguments into an inner PrivilegedAction, and hands that
 * action with the subject field to the ProxyFactoryCallback. The action's run() calls whatever
 * bean the shared bean field holds at that moment, and wraps the return value or a server
 * exception in an EJBMethodResult. If the callback itself throws, and the throwable is not a
 * non-retryable AlleviaServerException, the bean is looked up again under the same JNDI name and
 * the same action runs exactly once more. The constructor does the first lookup; _logout clears
 * the bean and the flag, after which every operation throws.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkFlowObject;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.WorkFlowHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

public class WorkFlowHandlingRMIImpl  implements IServiceRMIImpl, WorkFlowHandling
{
	/**
	 * Remote bean reference. The inner action classes are non-static and read this field when
	 * run() executes, so a re-lookup in the retry path changes what the second attempt calls.
	 */
	private WorkFlowHandling				bean;
	/**
	 * Passed to callback.run on every call. None of the shown methods assigns it a non-null value.
	 */
	private Subject							subject;
	/**
	 * JNDI name built once in the constructor and reused unchanged by every retry re-lookup.
	 */
	private String							ejbLookupString;
	private InitialContext					initialContext;
	/**
	 * Gate checked at the start of each operation. The constructor sets it to true only after the
	 * lookup succeeds, and _logout sets it back to false.
	 */
	private boolean							loggedIn = false;
	/**
	 * Executes each action with the subject. It is also where a first-attempt failure surfaces and
	 * triggers the retry path.
	 */
	private ProxyFactoryCallback 			callback;
	
	/**
	 * If the initial lookup fails, the exception leaves the constructor before loggedIn or
	 * callback are set, so no half-built proxy is returned.
	 */
	public WorkFlowHandlingRMIImpl(InitialContext initialContext, String providerURL, ProxyFactoryCallback callback) throws Exception
	{
		this.initialContext = initialContext;
		
		// The name is the configured prefix followed by the bean name, a '!' and the interface's
		// fully qualified name. For prefix p it is p +
		// "WorkFlowHandlingBean!com.allevia.plantops.common.services.WorkFlowHandling".
		this.ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex()+"WorkFlowHandlingBean!"+WorkFlowHandling.class.getName();
		bean = (WorkFlowHandling)this.initialContext.lookup(this.ejbLookupString);
		
		this.callback = callback;

		// Set last, after a successful lookup, so a constructed instance is usable at once without
		// calling _login.
		loggedIn = true;
	}
	
	/**
	 * Takes no action: the subject field and loggedIn are left as they are. A proxy that has been
	 * logged out stays unusable after this call.
	 */
	public void _login(Subject login) throws Exception
	{

	}

	/**
	 * Nulls the bean as well as the flag, so any action that somehow runs after logout would fail
	 * on the null bean. The loggedIn check stops operations before that can happen.
	 */
	public void _logout() throws Exception
	{
		subject = null;
		bean = null;
		loggedIn = false;
	}

	/**
	 * Result flow: a bean return value comes back through EJBMethodResult.getResult(). A server
	 * exception caught inside run() is thrown at the end without any retry. Only throwables
	 * escaping callback.run take the re-lookup-and-retry path.
	 */
	public DWorkFlow addObjects(long trxId, DWorkFlowObject[] objects, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo)
			throws AlleviaServerException
	{
		// Unchecked, so callers see it even though only AlleviaServerException is declared.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// Arguments are captured in the action once, so the retry re-sends exactly the same
		// values, including the same trxId.
		AddObjectsAction action =
				new AddObjectsAction(trxId, objects, timeStamp, username, localeId, senderTrxInfo);

		EJBMethodResult result = null;
		
		Object o = null;

		try
		{
			// Throws only for failures that escape run(). An AlleviaServerException raised by the
			// bean is caught inside run() and comes back inside the result instead of landing
			// here.
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Check if password failed
			if ((e instanceof AlleviaServerException) 
					&& ("0050".equals(((AlleviaServerException)e).getMessageId())))
			{
				// Id "0050" alone does not stop a retry. For example, id "0050" with text
				// "Password check failed for user x" is rethrown here, while id "0050" with other
				// text, or a null message, falls through and is retried.
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			
			// Server exceptions other than 0022 and 0050 are not retried
			if ((e instanceof AlleviaServerException) 
					&& !("0022".equals(((AlleviaServerException)e).getMessageId()))
					&& !("0050".equals(((AlleviaServerException)e).getMessageId())))
				throw (AlleviaServerException)e;

			// Reached for any non-AlleviaServerException throwable, and for AlleviaServerException
			// ids "0022" or "0050" without the password text.
			EventLog.writeError("Error executing EJB method.  Re-executing method addObjects");
			EventLog.logException(e, this, "addObjects");

			// re-lookup
			try
			{
				// Replaces the shared bean field. The action built above reads that field on its
				// next run, so the retry goes to the new reference.
				bean = (WorkFlowHandling)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				// A failed re-lookup ends the call unchecked; the original failure is only in the
				// event log written above.
				throw new RuntimeException("Failed re-lookup.", ex);
			}

			// re-execute
			try
			{
				// There is only one retry. A RemoteException from this second attempt is printed
				// and rethrown unchecked. Any other Throwable from this attempt propagates to the
				// caller unchanged.
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2)
			{
				// Only RemoteException is wrapped. An AlleviaServerException thrown by the retry
				// is not re-examined and reaches the caller directly.
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}

		// A null result, which happens if the callback returned null, skips both checks and the
		// method returns null.
		if (result != null)
		{
			o = result.getResult();
			// Set when run() caught an AlleviaServerException from the bean. In that case
			// getResult() is the null that run() held before the call failed.
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}

		// This is null when the bean itself returned null.
		return (DWorkFlow)o;
	}

	/**
	 * Holds one call's arguments so the callback can run it under the given subject. Being an
	 * inner class, it calls through the outer bean field at execution time, not a reference
	 * captured at construction.
	 */
	class AddObjectsAction implements PrivilegedAction
	{
		long  						trxId;
		DWorkFlowObject[] 			objects;
		DTimestamp					timeStamp;
		String						username;
		short						localeId;
		DTrxInfo					senderTrxInfo;
		
		AddObjectsAction(long trxId, DWorkFlowObject[] objects, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo)
		{
			this.trxId = trxId;
			this.objects = objects;
			this.timeStamp = timeStamp;
			this.username = username;
			this.localeId = localeId;
			this.senderTrxInfo = senderTrxInfo;
		}

		/**
		 * Never throws AlleviaServerException. That exception is turned into a returned
		 * EJBMethodResult, while every other Exception becomes a RuntimeException, which the outer
		 * method treats as retryable.
		 */
		public Object run()
		{
			DWorkFlow result = null;
			try
			{
				result = bean.addObjects(trxId, objects, timeStamp, username, localeId, senderTrxInfo);
			}
			catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
			{
				e.printStackTrace();
				// result is still null here because the assignment above did not complete, so the
				// pair carries no value and only the exception.
				return new com.allevia.plantops.proxies.EJBMethodResult(result, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Other checked failures cannot leave run() as they are, so they are wrapped
				// unchecked. The caller treats them as retryable, since they are not
				// AlleviaServerException.
				throw new RuntimeException(e.getMessage(), e);
			}

			// Normal path: the bean's value, possibly null, wrapped without an exception.
			return new EJBMethodResult(result);
		}
	}

	/**
	 * Follows the same steps as addObjects: a loggedIn check, one attempt through the callback, at
	 * most one re-lookup and retry, then unwrapping of the EJBMethodResult.
	 */
	public DWorkFlow changeResourceCondition(long trxId, String workFlowId, String resourceId, String conditionName, boolean setOrClear, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo) throws AlleviaServerException
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// The setOrClear flag and condition name travel unchanged to the bean. This proxy does not
		// interpret them.
		ChangeResourceConditionAction action =
				new ChangeResourceConditionAction(trxId,workFlowId, resourceId, conditionName, setOrClear, timeStamp, username, localeId, senderTrxInfo);
		
		EJBMethodResult result = null;
		
		Object o = null;

		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Check if password failed
			if ((e instanceof AlleviaServerException) 
					&& ("0050".equals(((AlleviaServerException)e).getMessageId())))
			{
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			
			// Server exceptions other than 0022 and 0050 are not retried
			if ((e instanceof AlleviaServerException) 
					&& !("0022".equals(((AlleviaServerException)e).getMessageId()))
					&& !("0050".equals(((AlleviaServerException)e).getMessageId())))
				throw (AlleviaServerException)e;

			EventLog.writeError("Error executing EJB method.  Re-executing method changeResourceCondition");
			EventLog.logException(e, this, "changeResourceCondition");

			// re-lookup
			try
			{
				// Writes the shared bean field, affecting any other operation that reads it later,
				// not just this call.
				bean = (WorkFlowHandling)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}

			// re-execute
			try
			{
				// A RemoteException here is rethrown unchecked.
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2)
			{
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}

		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}

		return (DWorkFlow)o;
	}

	/**
	 * Inner action for changeResourceCondition. It reads the outer bean field when run() is
	 * called, so a retry after re-lookup uses the new reference.
	 */
	class ChangeResourceConditionAction implements PrivilegedAction
	{
		long  						trxId;
		String 						workFlowId;
		String 						resourceId;
		String 						conditionName;
		boolean 					setOrClear;
		DTimestamp					timeStamp;
		String						username;
		short						localeId;
		DTrxInfo					senderTrxInfo;
		
		ChangeResourceConditionAction(long trxId, String workFlowId, String resourceId, String conditionName, boolean setOrClear, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo)
		{
			this.trxId = trxId;
			this.workFlowId = workFlowId;
			this.resourceId = resourceId;
			this.conditionName = conditionName;
			this.setOrClear = setOrClear;
			this.timeStamp = timeStamp;
			this.username = username;
			this.localeId = localeId;
			this.senderTrxInfo = senderTrxInfo;
		}

		public Object run()
		{
			DWorkFlow result = null;
			try
			{
				// As in AddObjectsAction, a server exception from this call is returned inside
				// EJBMethodResult and is thrown later by the outer method without a retry.
				result = bean.changeResourceCondition(trxId, workFlowId, resourceId, conditionName, setOrClear, timeStamp, username, localeId, senderTrxInfo);
				
			}
			catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
			{
				e.printStackTrace();
				return new com.allevia.plantops.proxies.EJBMethodResult(result, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Same single-retry flow as addObjects, with the workflow and resource ids passed through to
	 * the bean.
	 */
	public DWorkFlow changeResourceRoute(long trxId, String workFlowID, String resourceID, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo) throws AlleviaServerException
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		ChangeResourceRouteAction action =
								new ChangeResourceRouteAction(trxId, workFlowID, resourceID, timeStamp, username, localeId, senderTrxInfo);

		EJBMethodResult result = null;
		
		Object o = null;

		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Check if password failed
			if ((e instanceof AlleviaServerException) 
					&& ("0050".equals(((AlleviaServerException)e).getMessageId())))
			{
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			
			// Server exceptions other than 0022 and 0050 are not retried
			if ((e instanceof AlleviaServerException) 
					&& !("0022".equals(((AlleviaServerException)e).getMessageId()))
					&& !("0050".equals(((AlleviaServerException)e).getMessageId())))
				throw (AlleviaServerException)e;

			EventLog.writeError("Error executing EJB method.  Re-executing method changeResourceRoute");
			EventLog.logException(e, this, "changeResourceRoute");

			// re-lookup
			try
			{
				bean = (WorkFlowHandling)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}

			// re-execute
			try
			{
				// A RemoteException here is rethrown unchecked.
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2)
			{
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}

		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}

		return (DWorkFlow)o;
	}

	/**
	 * Inner action for changeResourceRoute. Its fields are package-visible and are set only in the
	 * constructor.
	 */
	class ChangeResourceRouteAction implements PrivilegedAction
	{
		long  						trxId;
		String 						workFlowId;
		String 						resourceId;
		DTimestamp					timeStamp;
		String						username;
		short						localeId;
		DTrxInfo					senderTrxInfo;
		
		ChangeResourceRouteAction(long trxId, String iworkFlowId, String resourceId, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo)
		{
			this.trxId = trxId;
			// The constructor parameter is named iworkFlowId but is stored in workFlowId, which
			// run() reads.
			this.workFlowId = iworkFlowId;
			this.resourceId = resourceId;
			this.timeStamp = timeStamp;
			this.username = username;
			this.localeId = localeId;
			this.senderTrxInfo = senderTrxInfo;
		}

		public Object run()
		{
			DWorkFlow result = null;
			try
			{
				// Arguments are passed in the same order as received by the outer
				// changeResourceRoute.
				result = bean.changeResourceRoute(trxId, workFlowId, resourceId, timeStamp, username, localeId, senderTrxInfo);
			}
			catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
			{
				e.printStackTrace();
				return new com.allevia.plantops.proxies.EJBMethodResult(result, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Same single-retry flow as addObjects. If the first attempt reached the bean before failing,
	 * the close request may be sent a second time.
	 */
	public DWorkFlow close(long trxId, String workFlowId, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo) throws AlleviaServerException
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		CloseAction action = new CloseAction(trxId, workFlowId, timeStamp, username, localeId, senderTrxInfo);

		EJBMethodResult result = null;
		
		Object o = null;

		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Check if password failed
			if ((e instanceof AlleviaServerException) 
					&& ("0050".equals(((AlleviaServerException)e).getMessageId())))
			{
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			
			// Server exceptions other than 0022 and 0050 are not retried
			if ((e instanceof AlleviaServerException) 
					&& !("0022".equals(((AlleviaServerException)e).getMessageId()))
					&& !("0050".equals(((AlleviaServerException)e).getMessageId())))
				throw (AlleviaServerException)e;

			EventLog.writeError("Error executing EJB method.  Re-executing method close");
			EventLog.logException(e, this, "close");

			// re-lookup
			try
			{
				// Re-lookup uses the ejbLookupString built in the constructor; a change of JNDI
				// name at runtime is not picked up.
				bean = (WorkFlowHandling)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}

			// re-execute
			try
			{
				// A RemoteException here is rethrown unchecked.
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2)
			{
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}

		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}

		return (DWorkFlow)o;
	}

	/**
	 * Inner action for close; it captures the workflow id and transaction data for one call.
	 */
	class CloseAction implements PrivilegedAction
	{
		long  						trxId;
		String 						workFlowId;
		DTimestamp					timeStamp;
		String						username;
		short						localeId;
		DTrxInfo					senderTrxInfo;
		
		CloseAction(long trxId, String workFlowId, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo)
		{
			this.trxId = trxId;
			this.workFlowId = workFlowId;
			this.timeStamp = timeStamp;
			this.username = username;
			this.localeId = localeId;
			this.senderTrxInfo = senderTrxInfo;
		}

		public Object run()
		{
			DWorkFlow result = null;
			try
			{
				// Any non-server exception here is wrapped unchecked by the catch below and makes
				// the outer close retry once.
				result = bean.close(trxId, workFlowId, timeStamp, username, localeId, senderTrxInfo);
			}
			catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
			{
				e.printStackTrace();
				return new com.allevia.plantops.proxies.EJBMethodResult(result, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Same single-retry flow as addObjects, taking a DWorkFlowObject array.
	 */
	public DWorkFlow removeObjects(long trxId, DWorkFlowObject[] objects, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo) throws AlleviaServerException
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// The objects array reference is stored as is in the action, so changes the caller makes
		// to it before the retry would be seen by the second attempt.
		RemoveObjectsAction action = new RemoveObjectsAction(trxId, objects, timeStamp, username, localeId, senderTrxInfo);

		EJBMethodResult result = null;
		
		Object o = null;

		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Check if password failed
			if ((e instanceof AlleviaServerException) 
					&& ("0050".equals(((AlleviaServerException)e).getMessageId())))
			{
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			
			// Server exceptions other than 0022 and 0050 are not retried
			if ((e instanceof AlleviaServerException) 
					&& !("0022".equals(((AlleviaServerException)e).getMessageId()))
					&& !("0050".equals(((AlleviaServerException)e).getMessageId())))
				throw (AlleviaServerException)e;

			EventLog.writeError("Error executing EJB method.  Re-executing method removeObjects");
			EventLog.logException(e, this, "removeObjects");

			// re-lookup
			try
			{
				bean = (WorkFlowHandling)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}

			// re-execute
			try
			{
				// A RemoteException here is rethrown unchecked.
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2)
			{
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}

		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}

		return (DWorkFlow)o;
	}

	/**
	 * Inner action for removeObjects; it mirrors AddObjectsAction apart from the bean method it
	 * calls.
	 */
	class RemoveObjectsAction implements PrivilegedAction
	{
		long  						trxId;
		DWorkFlowObject[] 			objects;
		DTimestamp					timeStamp;
		String						username;
		short						localeId;
		DTrxInfo					senderTrxInfo;
		
		RemoveObjectsAction(long trxId, DWorkFlowObject[] objects, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo)
		{
			this.trxId = trxId;
			this.objects = objects;
			this.timeStamp = timeStamp;
			this.username = username;
			this.localeId = localeId;
			this.senderTrxInfo = senderTrxInfo;
		}

		public Object run()
		{
			DWorkFlow result = null;
			try
			{
				result = bean.removeObjects(trxId, objects, timeStamp, username, localeId, senderTrxInfo);
			}
			catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
			{
				e.printStackTrace();
				return new com.allevia.plantops.proxies.EJBMethodResult(result, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(result);
		}
	}

	/**
	 * Same single-retry flow as close, calling the bean's undoClose instead.
	 */
	public DWorkFlow undoClose(long trxId, String workFlowId, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo) throws AlleviaServerException
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		UndoCloseAction action = new UndoCloseAction(trxId, workFlowId, timeStamp, username, localeId, senderTrxInfo);

		EJBMethodResult result = null;
		
		Object o = null;

		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e)
		{
			// Check if password failed
			if ((e instanceof AlleviaServerException) 
					&& ("0050".equals(((AlleviaServerException)e).getMessageId())))
			{
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
					throw (AlleviaServerException)e;
			}
			
			// Server exceptions other than 0022 and 0050 are not retried
			if ((e instanceof AlleviaServerException) 
					&& !("0022".equals(((AlleviaServerException)e).getMessageId()))
					&& !("0050".equals(((AlleviaServerException)e).getMessageId())))
				throw (AlleviaServerException)e;

			EventLog.writeError("Error executing EJB method.  Re-executing method undoClose");
			EventLog.logException(e, this, "undoClose");

			// re-lookup
			try
			{
				// Replaces the bean used by all operations on this proxy from now on.
				bean = (WorkFlowHandling)initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ex)
			{
				throw new RuntimeException("Failed re-lookup.", ex);
			}

			// re-execute
			try
			{
				// A RemoteException here is rethrown unchecked.
				result = (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2)
			{
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}

		if (result != null)
		{
			o = result.getResult();
			if (result.getServerException() != null)
			{
				throw result.getServerException();
			}
		}

		return (DWorkFlow)o;
	}

	/**
	 * Inner action for undoClose; its fields are the same as CloseAction's.
	 */
	class UndoCloseAction implements PrivilegedAction
	{
		long  						trxId;
		String 						workFlowId;
		DTimestamp					timeStamp;
		String						username;
		short						localeId;
		DTrxInfo					senderTrxInfo;
		
		UndoCloseAction(long trxId, String workFlowId, DTimestamp timeStamp, String username, short localeId, DTrxInfo senderTrxInfo)
		{
			this.trxId = trxId;
			this.workFlowId = workFlowId;
			this.timeStamp = timeStamp;
			this.username = username;
			this.localeId = localeId;
			this.senderTrxInfo = senderTrxInfo;
		}

		public Object run()
		{
			DWorkFlow result = null;
			try
			{
				// The returned workflow is passed back to the outer undoClose through
				// EJBMethodResult.getResult().
				result = bean.undoClose(trxId, workFlowId, timeStamp, username, localeId, senderTrxInfo);
			}
			catch (com.allevia.plantops.common.exceptions.AlleviaServerException e)
			{
				e.printStackTrace();
				return new com.allevia.plantops.proxies.EJBMethodResult(result, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			// A null return from the bean is wrapped as well, so the outer method returns null
			// with no exception.
			return new EJBMethodResult(result);
		}
	}
}
