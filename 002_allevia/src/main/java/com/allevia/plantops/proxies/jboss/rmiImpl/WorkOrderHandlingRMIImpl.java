/*
 * Client-side proxy that sends each WorkOrderHandling call to a remote bean found by a JNDI name,
 * running the call through a ProxyFactoryCallback with the stored Subject. Every public service
 * method takes the same path: check loggedIn, pack its arguments into a matching inner
 * PrivilegedAction, and pass that to callback.run. If that throws, the method either rethrows or
 * looks the bean up again and runs the same action exactly once more. Each action's run() calls
 * the current bean field, returns the bean's AlleviaServerException inside an EJBMethodResult, and
 * turns any other exception into a RuntimeException. The caller then unpacks the result, throwing
 * any server exception it carries before returning the value. The constructor must succeed before
 * any call, and after _logout every service method fails.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.WorkOrderHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Implements both the proxy lifecycle interface and the service interface, so callers use an
 * instance directly as a WorkOrderHandling.
 */
public class WorkOrderHandlingRMIImpl implements IServiceRMIImpl,
		WorkOrderHandling {

	/**
	 * Remote reference the actions call. The constructor sets it, each retry's re-lookup replaces
	 * it, and _logout clears it. Actions read it when run() executes, so a retry uses the replaced
	 * reference.
	 */
	private WorkOrderHandling bean;

	/**
	 * Passed to callback.run on every call. Within this class it is only ever assigned null, in
	 * _logout, and _login does not store its argument, so callback.run receives null from this
	 * class.
	 */
	private Subject subject;

	/**
	 * JNDI name built once in the constructor and reused for every re-lookup, so a retry always
	 * asks for the same binding.
	 */
	private String ejbLookupString;

	/**
	 * Naming context kept from the constructor so a retry can look the bean up again. A
	 * NamingException from it during a retry becomes a RuntimeException.
	 */
	private InitialContext initialContext;

	/**
	 * Gate checked at the top of every service method. It is set true only at the end of the
	 * constructor and false only by _logout. Because _login does not touch it, a logged-out
	 * instance stays unusable.
	 */
	private boolean loggedIn = false;

	/**
	 * Runs each PrivilegedAction. Its return value is cast straight to EJBMethodResult, so it must
	 * hand back whatever the action's run() returned.
	 */
	private ProxyFactoryCallback callback;

	/**
	 * Constructor for WorkOrderHandlingRMIImpl.
	 * 
	 * @param initialContext
	 * @param plantOpsRoot
	 * @param theCallback
	 * @throws Exception
	 */
	public WorkOrderHandlingRMIImpl(InitialContext initialContext,
			String plantOpsRoot, ProxyFactoryCallback theCallback)
			throws Exception {

		// Stored before the lookup because the same context serves the lookup below and every
		// later re-lookup.
		this.initialContext = initialContext;

		// The name has the form prefix + "WorkOrderHandlingBean!" + the interface's full class
		// name. With a prefix "p/" this gives
		// "p/WorkOrderHandlingBean!com.allevia.plantops.common.services.WorkOrderHandling".
		ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex()
				+ "WorkOrderHandlingBean!"
				+ WorkOrderHandling.class.getName();

		// A NamingException here propagates out of the constructor, so no instance is ever built
		// without an initial bean reference.
		bean = (WorkOrderHandling) this.initialContext
				.lookup(ejbLookupString);

		// There is no null check. With a null callback, the first call's callback.run throws
		// NullPointerException, which takes the retry path, and the second attempt's
		// NullPointerException then reaches the caller.
		callback = theCallback;

		// Assigned last, so it becomes true only after the lookup has succeeded.
		loggedIn = true;
	}

	/**
	 * @see com.allevia.plantops.proxies.IServiceRMIImpl#_login(javax.security.auth.Subject)
	 */
	@Override
	public void _login(Subject subject) throws Exception {
	}

	/**
	 * @see com.allevia.plantops.proxies.IServiceRMIImpl#_logout()
	 */
	@Override
	public void _logout() throws Exception {

		// Logout only clears these three fields. No remote call is made, and the context, lookup
		// name and callback are kept.
		subject = null;
		// Once bean is null, no service method reaches it, because the loggedIn check fails before
		// any action is built.
		bean = null;
		// With this false, every service method throws RuntimeException("Not logged in"), and
		// nothing in this class sets it back to true.
		loggedIn = false;
	}

	/**
	 * @see com.allevia.plantops.common.services.WorkOrderHandling#addWorkOrderItem(long,
	 *      com.allevia.plantops.common.dataobjects.DWorkOrderItem,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      java.lang.String, short,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkOrderItem addWorkOrderItem(
			long workOrderId,
			com.allevia.plantops.common.dataobjects.DWorkOrderItem item,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			String user, short flags,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		// Checked before any remote work, so a proxy that has logged out fails fast with an
		// unchecked exception rather than a AlleviaServerException.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// The action captures every argument now and is reused unchanged for the retry, so both
		// attempts send the same values, including the same item object.
		AddWorkOrderItemAction action_ = new AddWorkOrderItemAction(
				workOrderId, item, timestamp, user, flags, info);
		// Stays null if callback.run returns null. The unpacking step below then skips both
		// reading the value and checking for an exception.
		EJBMethodResult result = null;

		Object o = null;

		try {
			// The cast is inside the try, so a callback that returned some other type raises
			// ClassCastException, which the catch below treats as a failure to retry.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {

			/*
			 * This code is here to determine if a remote call should be tried
			 * again. If the remote call failed, then we will generally try the
			 * remote call over again.
			 * 
			 * This will fail if the remote call failed due to an invalid
			 * password.
			 */
			if ((e instanceof AlleviaServerException)
					&& "0050"
					.equals(((AlleviaServerException) e)
							.getMessageId())) {

				// The null test on this value keeps a 0050 error with no formatted message on the
				// retry path, rather than throwing NullPointerException from inside the catch.
				String s = ((AlleviaServerException) e).getFormattedMessage();
				// Either phrase counts anywhere in the text. Example: id 0050 with "Password check
				// failed for user x" is rethrown here. Id 0050 with "Connection reset" falls
				// through and, since the next test lets every 0050 pass, is retried.
				if ((s != null) && (s.indexOf("Password check failed for user") >= 0 || s
						.indexOf("checkPassword failed for user") >= 0)) {

					// Rethrown as is, with no log entry, no re-lookup and no second attempt.
					throw (AlleviaServerException) e;
				}
			}

			// Any AlleviaServerException other than 0022 and 0050 is passed to the caller
			// unchanged and never retried. Throwables of other types always go on to the retry.
			if ((e instanceof AlleviaServerException)
					&& !"0022"
					.equals(((AlleviaServerException) e)
							.getMessageId())
							&& !"0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
				// Example: id 0022 skips this throw and is retried. An id such as 0031 is thrown
				// here with no log entry.
				throw (AlleviaServerException) e;
			}

			// Reached for id 0022, for 0050 without either password phrase, and for every
			// Throwable that is not an AlleviaServerException, including RuntimeException and
			// Error.
			EventLog
			.writeError("Error executing EJB method.  Re-executing method addWorkOrderItem");

			// The first failure is logged here and then dropped. If the retry also fails, only the
			// second failure reaches the caller.
			EventLog.logException(e, this, "addWorkOrderItem");

			try {
				// Replacing the field is what makes the retry use a fresh reference. The inner
				// action is non-static and reads bean from this proxy when run() executes, not
				// when it was built.
				bean = (WorkOrderHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// Only the NamingException is attached as the cause. The first failure is recorded
				// in the event log alone.
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				// There is exactly one retry. A RemoteException here is printed and rethrown
				// unchecked. Any other Throwable from the retry propagates to the caller.
				result = (EJBMethodResult) callback.run(subject, action_);
			} catch (java.rmi.RemoteException e1) {
				// Printed to standard error as well as attached as the cause of the wrapper.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		// Server errors from the bean usually arrive here rather than as a thrown exception,
		// because the action's run() catches AlleviaServerException and wraps it in the
		// EJBMethodResult. The result value is read first, but it is discarded whenever a server
		// exception is present.
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// The cast restores the item type that AddWorkOrderItemAction put in the value
				// slot. A ClassCastException is possible only if the callback substituted a
				// different result.
				throw result.getServerException();
			}
		}

		// A null return means the bean returned null.
		return (com.allevia.plantops.common.dataobjects.DWorkOrderItem) o;
	}

	/**
	 * @see com.allevia.plantops.common.services.WorkOrderHandling#changePriority(long,
	 *      int, com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      java.lang.String, short,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkOrder changePriority(
			long workOrderId, int priority,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			String user, short flags,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			// Thrown before the action is built, so a logged-out proxy does no work at all for
			// this call.
			throw new RuntimeException("Not logged in");
		}

		// priority is copied as given. No range check is made on this side.
		ChangePriorityAction action_ = new ChangePriorityAction(
				workOrderId, priority, timestamp, user, flags, info);
		EJBMethodResult result = null;

		Object o = null;

		try {
			// Same two-attempt flow as addWorkOrderItem. Only the action type and the final cast
			// differ.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {

			/*
			 * This code is here to determine if a remote call should be tried
			 * again. If the remote call failed, then we will generally try the
			 * remote call over again.
			 * 
			 * This will fail if the remote call failed due to an invalid
			 * password.
			 */
			if ((e instanceof AlleviaServerException)
					&& "0050"
					.equals(((AlleviaServerException) e)
							.getMessageId())) {

				String s = ((AlleviaServerException) e).getFormattedMessage();
				if ((s != null) && (s.indexOf("Password check failed for user") >= 0 || s
						.indexOf("checkPassword failed for user") >= 0)) {

					throw (AlleviaServerException) e;
				}
			}

			// Together with the test above, the outcome by id is: 0050 with a password phrase is
			// thrown, other 0050 is retried, 0022 is retried, and any other id is thrown.
			if ((e instanceof AlleviaServerException)
					&& !"0022"
					.equals(((AlleviaServerException) e)
							.getMessageId())
							&& !"0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
				throw (AlleviaServerException) e;
			}

			// Only reached on the retry path. A call that succeeds on its first attempt writes
			// nothing to the event log.
			EventLog
			.writeError("Error executing EJB method.  Re-executing method changePriority");

			EventLog.logException(e, this, "changePriority");

			try {
				// Looked up by the same name as in the constructor. The new reference replaces the
				// old one for this call and for every later call on this proxy.
				bean = (WorkOrderHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				// A RemoteException here is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action_);
			} catch (java.rmi.RemoteException e1) {
				// Only RemoteException is caught here. Any other exception from the second attempt
				// passes to the caller unwrapped.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			o = result.getResult();
			// Example: if the bean rejects the change, run() returns a result whose value is null
			// and whose exception is set, and that exception is thrown here.
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// The value is the DWorkOrder that bean.changePriority returned on the attempt that
		// produced this result.
		return (com.allevia.plantops.common.dataobjects.DWorkOrder) o;
	}

	/**
	 * @see com.allevia.plantops.common.services.WorkOrderHandling#close(long,
	 *      java.lang.String, boolean,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      java.lang.String, short,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkOrder close(
			long workOrderId,
			String user,
			boolean atNextStep,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			String note,
			short flags,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// atNextStep and note are held as given. Their meaning is left entirely to the bean.
		CloseAction action_ = new CloseAction(workOrderId, user, atNextStep,
				timestamp, note, flags, info);
		EJBMethodResult result = null;

		Object o = null;

		try {
			// First attempt. A Throwable of any kind, Error included, lands in the catch below.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {

			/*
			 * This code is here to determine if a remote call should be tried
			 * again. If the remote call failed, then we will generally try the
			 * remote call over again.
			 * 
			 * This will fail if the remote call failed due to an invalid
			 * password.
			 */
			if ((e instanceof AlleviaServerException)
					&& "0050"
					.equals(((AlleviaServerException) e)
							.getMessageId())) {

				// The message text is read only for id 0050. For other ids it is never inspected.
				String s = ((AlleviaServerException) e).getFormattedMessage();
				if ((s != null) && (s.indexOf("Password check failed for user") >= 0 || s
						.indexOf("checkPassword failed for user") >= 0)) {

					throw (AlleviaServerException) e;
				}
			}

			// A Throwable that is not an AlleviaServerException fails the instanceof test, so it
			// is never thrown from here and always reaches the retry.
			if ((e instanceof AlleviaServerException)
					&& !"0022"
					.equals(((AlleviaServerException) e)
							.getMessageId())
							&& !"0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
				throw (AlleviaServerException) e;
			}

			EventLog
			.writeError("Error executing EJB method.  Re-executing method close");

			EventLog.logException(e, this, "close");

			try {
				bean = (WorkOrderHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// Thrown before the second attempt, so after a naming failure the operation has
				// been attempted only once.
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				// A RemoteException here is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action_);
			} catch (java.rmi.RemoteException e1) {
				e1.printStackTrace();
				// The RemoteException is attached as the cause, so its detail stays reachable
				// through getCause on the unchecked wrapper.
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// A server exception wins over any value. The DWorkOrder read just above is
				// dropped in that case.
				throw result.getServerException();
			}
		}

		// Returns null if callback.run returned null, as well as when the bean itself returned
		// null.
		return (com.allevia.plantops.common.dataobjects.DWorkOrder) o;
	}

	/**
	 * @see com.allevia.plantops.common.services.WorkOrderHandling#completeAtRouteStep(long,
	 *      java.lang.String, java.lang.String, boolean,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      java.lang.String, short,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkOrder completeAtRouteStep(
			long workOrderId,
			String user,
			String routeStep,
			boolean atNextStep,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			String note,
			short flags,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// routeStep and atNextStep are held together in the action and are sent unchanged if the
		// call is retried.
		CompleteAtRouteStepAction action_ = new CompleteAtRouteStepAction(
				workOrderId, user, routeStep, atNextStep, timestamp, note,
				flags, info);
		EJBMethodResult result = null;

		Object o = null;

		try {
			// Example: a first attempt that fails with a RuntimeException leads to one log entry,
			// one re-lookup and one more run of this same action.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {

			/*
			 * This code is here to determine if a remote call should be tried
			 * again. If the remote call failed, then we will generally try the
			 * remote call over again.
			 * 
			 * This will fail if the remote call failed due to an invalid
			 * password.
			 */
			if ((e instanceof AlleviaServerException)
					&& "0050"
					.equals(((AlleviaServerException) e)
							.getMessageId())) {

				String s = ((AlleviaServerException) e).getFormattedMessage();
				if ((s != null) && (s.indexOf("Password check failed for user") >= 0 || s
						.indexOf("checkPassword failed for user") >= 0)) {

					throw (AlleviaServerException) e;
				}
			}

			// An AlleviaServerException with a null message id is thrown here, because neither
			// equals test matches null and the password test above also skipped it.
			if ((e instanceof AlleviaServerException)
					&& !"0022"
					.equals(((AlleviaServerException) e)
							.getMessageId())
							&& !"0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
				throw (AlleviaServerException) e;
			}

			EventLog
			.writeError("Error executing EJB method.  Re-executing method completeAtRouteStep");

			EventLog.logException(e, this, "completeAtRouteStep");

			try {
				// The re-lookup happens on every retry, whatever the cause of the first failure.
				bean = (WorkOrderHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				// Second and last attempt. There is no loop, so each invocation makes at most two
				// calls through the callback.
				result = (EJBMethodResult) callback.run(subject, action_);
			} catch (java.rmi.RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// Thrown as the declared checked type, so the caller gets the bean's own
				// AlleviaServerException rather than a wrapper.
				throw result.getServerException();
			}
		}

		// The value came from bean.completeAtRouteStep, so this cast matches what the action
		// stored.
		return (com.allevia.plantops.common.dataobjects.DWorkOrder) o;
	}

	/**
	 * @see com.allevia.plantops.common.services.WorkOrderHandling#finish(long,
	 *      java.lang.String, boolean,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      java.lang.String, short,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkOrder finish(
			long workOrderId,
			String user,
			boolean atNextStep,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			String note,
			short flags,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Takes the same arguments as close and ship. Only the action class decides which bean
		// method is called.
		FinishAction action_ = new FinishAction(workOrderId, user, atNextStep,
				timestamp, note, flags, info);
		EJBMethodResult result = null;

		Object o = null;

		try {
			// callback.run receives the subject field, which no code in this class sets to
			// anything but null.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {

			/*
			 * This code is here to determine if a remote call should be tried
			 * again. If the remote call failed, then we will generally try the
			 * remote call over again.
			 * 
			 * This will fail if the remote call failed due to an invalid
			 * password.
			 */
			if ((e instanceof AlleviaServerException)
					&& "0050"
					.equals(((AlleviaServerException) e)
							.getMessageId())) {

				String s = ((AlleviaServerException) e).getFormattedMessage();
				if ((s != null) && (s.indexOf("Password check failed for user") >= 0 || s
						.indexOf("checkPassword failed for user") >= 0)) {

					throw (AlleviaServerException) e;
				}
			}

			if ((e instanceof AlleviaServerException)
					&& !"0022"
					.equals(((AlleviaServerException) e)
							.getMessageId())
							&& !"0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
				throw (AlleviaServerException) e;
			}

			// Logged only on the way to a retry, so each logged message means one more remote
			// attempt follows, unless the re-lookup fails first.
			EventLog
			.writeError("Error executing EJB method.  Re-executing method finish");

			EventLog.logException(e, this, "finish");

			try {
				// A failure here ends the call with a RuntimeException. The retry below is never
				// reached.
				bean = (WorkOrderHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action_);
			} catch (java.rmi.RemoteException e1) {
				e1.printStackTrace();
				// Printed, then wrapped. The text "Failed retry." is the same in every service
				// method, so only the stack trace shows which operation failed.
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// Checked after the value is read. Any value carried together with an exception is
				// discarded.
				throw result.getServerException();
			}
		}

		// Null is returned either when the bean returned null or when callback.run returned null.
		return (com.allevia.plantops.common.dataobjects.DWorkOrder) o;
	}

	/**
	 * @see com.allevia.plantops.common.services.WorkOrderHandling#hold(long,
	 *      java.lang.String, com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      java.lang.String, short,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkOrder hold(
			long workOrderId,
			String user,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			String note,
			short flags,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// hold takes no atNextStep argument, unlike close and finish, so its action holds one
		// field fewer.
		HoldAction action_ = new HoldAction(workOrderId, user, timestamp, note,
				flags, info);
		EJBMethodResult result = null;

		Object o = null;

		try {
			// Same flow as the other service methods. Only HoldAction and bean.hold differ.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {

			/*
			 * This code is here to determine if a remote call should be tried
			 * again. If the remote call failed, then we will generally try the
			 * remote call over again.
			 * 
			 * This will fail if the remote call failed due to an invalid
			 * password.
			 */
			if ((e instanceof AlleviaServerException)
					&& "0050"
					.equals(((AlleviaServerException) e)
							.getMessageId())) {

				// The formatted message, not getMessage, is the text searched for the two phrases.
				String s = ((AlleviaServerException) e).getFormattedMessage();
				// indexOf is case-sensitive. Example: "password check failed for user" in lower
				// case matches neither phrase, so that 0050 error would be retried.
				if ((s != null) && (s.indexOf("Password check failed for user") >= 0 || s
						.indexOf("checkPassword failed for user") >= 0)) {

					throw (AlleviaServerException) e;
				}
			}

			if ((e instanceof AlleviaServerException)
					&& !"0022"
					.equals(((AlleviaServerException) e)
							.getMessageId())
							&& !"0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
				// A plain rethrow keeps the original exception, so the caller sees the server's
				// message id and text unchanged.
				throw (AlleviaServerException) e;
			}

			EventLog
			.writeError("Error executing EJB method.  Re-executing method hold");

			EventLog.logException(e, this, "hold");

			try {
				// Reassigns the shared field. Any later call on this proxy also uses the reference
				// found here.
				bean = (WorkOrderHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action_);
			} catch (java.rmi.RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// Example: a result holding value null and an AlleviaServerException is thrown
				// here, and nothing is returned.
				throw result.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DWorkOrder) o;
	}

	/**
	 * @see com.allevia.plantops.common.services.WorkOrderHandling#open(long,
	 *      java.lang.String, com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      java.lang.String, short,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkOrder open(
			long workOrderId,
			String user,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			String note,
			short flags,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Open uses the same six arguments as hold, quarantine, release and undoClose. Only the
		// action type differs.
		OpenAction action_ = new OpenAction(workOrderId, user, timestamp, note,
				flags, info);
		EJBMethodResult result = null;

		Object o = null;

		try {
			// If the callback returns normally, the whole catch block is skipped and the result is
			// unpacked directly.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {

			/*
			 * This code is here to determine if a remote call should be tried
			 * again. If the remote call failed, then we will generally try the
			 * remote call over again.
			 * 
			 * This will fail if the remote call failed due to an invalid
			 * password.
			 */
			if ((e instanceof AlleviaServerException)
					&& "0050"
					.equals(((AlleviaServerException) e)
							.getMessageId())) {

				String s = ((AlleviaServerException) e).getFormattedMessage();
				if ((s != null) && (s.indexOf("Password check failed for user") >= 0 || s
						.indexOf("checkPassword failed for user") >= 0)) {

					throw (AlleviaServerException) e;
				}
			}

			// Ids other than 0022 and 0050 go back to the caller at once, without a log entry.
			if ((e instanceof AlleviaServerException)
					&& !"0022"
					.equals(((AlleviaServerException) e)
							.getMessageId())
							&& !"0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
				throw (AlleviaServerException) e;
			}

			EventLog
			.writeError("Error executing EJB method.  Re-executing method open");

			// Passes the caught Throwable, this proxy and the method name to the event log after
			// the text line above.
			EventLog.logException(e, this, "open");

			try {
				bean = (WorkOrderHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// The message is the same "Failed re-lookup." in every service method. The
				// NamingException cause holds the detail.
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action_);
			} catch (java.rmi.RemoteException e1) {
				e1.printStackTrace();
				// Reached only when the second attempt throws RemoteException. No third attempt is
				// made.
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// Cast of the value OpenAction stored from bean.open.
		return (com.allevia.plantops.common.dataobjects.DWorkOrder) o;
	}

	/**
	 * @see com.allevia.plantops.common.services.WorkOrderHandling#quarantine(long,
	 *      java.lang.String, com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      java.lang.String, short,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkOrder quarantine(
			long workOrderId,
			String user,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			String note,
			short flags,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// The action is built once and reused unchanged if the call is retried.
		QuarantineAction action_ = new QuarantineAction(workOrderId, user,
				timestamp, note, flags, info);
		EJBMethodResult result = null;

		Object o = null;

		try {
			// First of at most two attempts.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {

			/*
			 * This code is here to determine if a remote call should be tried
			 * again. If the remote call failed, then we will generally try the
			 * remote call over again.
			 * 
			 * This will fail if the remote call failed due to an invalid
			 * password.
			 */
			if ((e instanceof AlleviaServerException)
					&& "0050"
					.equals(((AlleviaServerException) e)
							.getMessageId())) {

				String s = ((AlleviaServerException) e).getFormattedMessage();
				if ((s != null) && (s.indexOf("Password check failed for user") >= 0 || s
						.indexOf("checkPassword failed for user") >= 0)) {

					throw (AlleviaServerException) e;
				}
			}

			// An AlleviaServerException reaching this point with id 0022 or 0050 is logged and
			// retried below.
			if ((e instanceof AlleviaServerException)
					&& !"0022"
					.equals(((AlleviaServerException) e)
							.getMessageId())
							&& !"0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
				throw (AlleviaServerException) e;
			}

			EventLog
			.writeError("Error executing EJB method.  Re-executing method quarantine");

			EventLog.logException(e, this, "quarantine");

			try {
				// The fresh reference from here is what QuarantineAction.run() uses on the second
				// attempt.
				bean = (WorkOrderHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action_);
			} catch (java.rmi.RemoteException e1) {
				e1.printStackTrace();
				// The RemoteException from the retry is wrapped. The first failure was logged
				// earlier and is not chained.
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// Server errors usually arrive through the result rather than as a throw, because
				// QuarantineAction.run() catches them.
				throw result.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DWorkOrder) o;
	}

	/**
	 * @see com.allevia.plantops.common.services.WorkOrderHandling#release(long,
	 *      java.lang.String, com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      java.lang.String, short,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkOrder release(
			long workOrderId,
			String user,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			String note,
			short flags,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// note, flags and info are passed straight through to bean.release.
		ReleaseAction action_ = new ReleaseAction(workOrderId, user, timestamp,
				note, flags, info);
		EJBMethodResult result = null;

		Object o = null;

		try {
			// Same two-attempt flow as the other service methods.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {

			/*
			 * This code is here to determine if a remote call should be tried
			 * again. If the remote call failed, then we will generally try the
			 * remote call over again.
			 * 
			 * This will fail if the remote call failed due to an invalid
			 * password.
			 */
			if ((e instanceof AlleviaServerException)
					&& "0050"
					.equals(((AlleviaServerException) e)
							.getMessageId())) {

				String s = ((AlleviaServerException) e).getFormattedMessage();
				if ((s != null) && (s.indexOf("Password check failed for user") >= 0 || s
						.indexOf("checkPassword failed for user") >= 0)) {

					throw (AlleviaServerException) e;
				}
			}

			// Example: id 0050 whose message lacks both phrases fails this test and continues to
			// the retry.
			if ((e instanceof AlleviaServerException)
					&& !"0022"
					.equals(((AlleviaServerException) e)
							.getMessageId())
							&& !"0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
				throw (AlleviaServerException) e;
			}

			EventLog
			.writeError("Error executing EJB method.  Re-executing method release");

			EventLog.logException(e, this, "release");

			try {
				// Looked up again even when the first failure was a ClassCastException from the
				// cast above.
				bean = (WorkOrderHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action_);
			} catch (java.rmi.RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// The caller sees this exception whichever attempt produced the result.
				throw result.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DWorkOrder) o;
	}

	/**
	 * @see com.allevia.plantops.common.services.WorkOrderHandling#removeWorkOrder(long,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      java.lang.String,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public void removeWorkOrder(
			long workOrderId,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			String user,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// The action holds no flags, matching the bean method's four arguments.
		RemoveWorkOrderAction action_ = new RemoveWorkOrderAction(workOrderId, timestamp,
				user, info);
		EJBMethodResult result = null;

		Object o = null;

		try {
			// Returns a result whose value slot is always null, since the bean method returns
			// nothing.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {

			/*
			 * This code is here to determine if a remote call should be tried
			 * again. If the remote call failed, then we will generally try the
			 * remote call over again.
			 * 
			 * This will fail if the remote call failed due to an invalid
			 * password.
			 */
			if ((e instanceof AlleviaServerException)
					&& "0050"
					.equals(((AlleviaServerException) e)
							.getMessageId())) {

				String s = ((AlleviaServerException) e).getFormattedMessage();
				if ((s != null) && (s.indexOf("Password check failed for user") >= 0 || s
						.indexOf("checkPassword failed for user") >= 0)) {

					throw (AlleviaServerException) e;
				}
			}

			if ((e instanceof AlleviaServerException)
					&& !"0022"
					.equals(((AlleviaServerException) e)
							.getMessageId())
							&& !"0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
				throw (AlleviaServerException) e;
			}

			EventLog
			.writeError("Error executing EJB method.  Re-executing method removeWorkOrder");

			// The same Throwable is passed on after the text line, together with this proxy and
			// the method name.
			EventLog.logException(e, this, "removeWorkOrder");

			try {
				// A retry of a remove runs the whole remove again against the fresh reference,
				// with the same workOrderId.
				bean = (WorkOrderHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				// A RemoteException here is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action_);
			} catch (java.rmi.RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			// The value is read and ignored. removeWorkOrder returns nothing, so only the
			// exception check below matters.
			result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// Reached on success and also when callback.run returned null. Both end the same way, with
		// a normal return.
		return;
	}

	/**
	 * @see com.allevia.plantops.common.services.WorkOrderHandling#removeWorkOrderItem(long,
	 *      long, com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      java.lang.String,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public void removeWorkOrderItem(
			long workOrderId,
			long workOrderItemId,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			String user,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Both the work order id and the item id are captured, and both are resent unchanged if
		// the call is retried.
		RemoveWorkOrderItemAction action_ = new RemoveWorkOrderItemAction(workOrderId, workOrderItemId,
				timestamp, user, info);
		EJBMethodResult result = null;

		Object o = null;

		try {
			// Same single-retry pattern as removeWorkOrder.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {

			/*
			 * This code is here to determine if a remote call should be tried
			 * again. If the remote call failed, then we will generally try the
			 * remote call over again.
			 * 
			 * This will fail if the remote call failed due to an invalid
			 * password.
			 */
			if ((e instanceof AlleviaServerException)
					&& "0050"
					.equals(((AlleviaServerException) e)
							.getMessageId())) {

				String s = ((AlleviaServerException) e).getFormattedMessage();
				if ((s != null) && (s.indexOf("Password check failed for user") >= 0 || s
						.indexOf("checkPassword failed for user") >= 0)) {

					throw (AlleviaServerException) e;
				}
			}

			// An AlleviaServerException with any other id is thrown at once, with no log entry.
			if ((e instanceof AlleviaServerException)
					&& !"0022"
					.equals(((AlleviaServerException) e)
							.getMessageId())
							&& !"0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
				throw (AlleviaServerException) e;
			}

			EventLog
			.writeError("Error executing EJB method.  Re-executing method removeWorkOrderItem");

			EventLog.logException(e, this, "removeWorkOrderItem");

			try {
				bean = (WorkOrderHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				// Runs RemoveWorkOrderItemAction again against the reference just looked up.
				result = (EJBMethodResult) callback.run(subject, action_);
			} catch (java.rmi.RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			// Read only for symmetry with the other methods. The result's value is always null for
			// this action.
			result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return;
	}

	/**
	 * @see com.allevia.plantops.common.services.WorkOrderHandling#saveWorkOrder(com.allevia.plantops.common.dataobjects.DWorkOrder,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      java.lang.String, short,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkOrder saveWorkOrder(
			com.allevia.plantops.common.dataobjects.DWorkOrder order,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			String user,
			short flags,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// The order object is held by the action and the same object is sent on both attempts.
		SaveWorkOrderAction action_ = new SaveWorkOrderAction(order,
				timestamp, user, flags, info);
		EJBMethodResult result = null;

		Object o = null;

		try {
			// First attempt to save. If it fails on the retry path, the save is sent a second time
			// with the same order.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {

			/*
			 * This code is here to determine if a remote call should be tried
			 * again. If the remote call failed, then we will generally try the
			 * remote call over again.
			 * 
			 * This will fail if the remote call failed due to an invalid
			 * password.
			 */
			if ((e instanceof AlleviaServerException)
					&& "0050"
					.equals(((AlleviaServerException) e)
							.getMessageId())) {

				String s = ((AlleviaServerException) e).getFormattedMessage();
				if ((s != null) && (s.indexOf("Password check failed for user") >= 0 || s
						.indexOf("checkPassword failed for user") >= 0)) {

					throw (AlleviaServerException) e;
				}
			}

			// Only ids 0022 and 0050 can lead to a second save. Every other AlleviaServerException
			// is thrown here.
			if ((e instanceof AlleviaServerException)
					&& !"0022"
					.equals(((AlleviaServerException) e)
							.getMessageId())
							&& !"0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
				throw (AlleviaServerException) e;
			}

			EventLog
			.writeError("Error executing EJB method.  Re-executing method saveWorkOrder");

			EventLog.logException(e, this, "saveWorkOrder");

			try {
				bean = (WorkOrderHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action_);
			} catch (java.rmi.RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// Returns the DWorkOrder that bean.saveWorkOrder produced, not the order argument passed
		// in.
		return (com.allevia.plantops.common.dataobjects.DWorkOrder) o;
	}

	/**
	 * @see com.allevia.plantops.common.services.WorkOrderHandling#ship(long,
	 *      java.lang.String, boolean,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      java.lang.String, short,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkOrder ship(
			long workOrderId,
			String user,
			boolean atNextStep,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			String note,
			short flags,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Same argument layout as close and finish, carried in ShipAction.
		ShipAction action_ = new ShipAction(workOrderId, user, atNextStep,
				timestamp, note, flags, info);
		EJBMethodResult result = null;

		Object o = null;

		try {
			// Same flow as the other service methods.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {

			/*
			 * This code is here to determine if a remote call should be tried
			 * again. If the remote call failed, then we will generally try the
			 * remote call over again.
			 * 
			 * This will fail if the remote call failed due to an invalid
			 * password.
			 */
			if ((e instanceof AlleviaServerException)
					&& "0050"
					.equals(((AlleviaServerException) e)
							.getMessageId())) {

				String s = ((AlleviaServerException) e).getFormattedMessage();
				if ((s != null) && (s.indexOf("Password check failed for user") >= 0 || s
						.indexOf("checkPassword failed for user") >= 0)) {

					throw (AlleviaServerException) e;
				}
			}

			// Example: id 0022 fails this test and goes on to be logged, looked up again and
			// retried.
			if ((e instanceof AlleviaServerException)
					&& !"0022"
					.equals(((AlleviaServerException) e)
							.getMessageId())
							&& !"0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
				throw (AlleviaServerException) e;
			}

			EventLog
			.writeError("Error executing EJB method.  Re-executing method ship");

			EventLog.logException(e, this, "ship");

			try {
				bean = (WorkOrderHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action_);
			} catch (java.rmi.RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// If both attempts ran, this comes from the second attempt's result only.
				throw result.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DWorkOrder) o;
	}

	/**
	 * @see com.allevia.plantops.common.services.WorkOrderHandling#startAtRouteStep(long,
	 *      java.lang.String, boolean,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      java.lang.String, short,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkOrder startAtRouteStep(
			long workOrderId,
			String user,
			boolean atNextStep,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			String note,
			short flags,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// atNextStep is carried as given. Unlike completeAtRouteStep, there is no routeStep
		// argument.
		StartAtRouteStepAction action_ = new StartAtRouteStepAction(
				workOrderId, user, atNextStep, timestamp, note, flags, info);
		EJBMethodResult result = null;

		Object o = null;

		try {
			// First attempt. Any Throwable from it, including a failed cast, is handled in the
			// catch below.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {

			/*
			 * This code is here to determine if a remote call should be tried
			 * again. If the remote call failed, then we will generally try the
			 * remote call over again.
			 * 
			 * This will fail if the remote call failed due to an invalid
			 * password.
			 */
			if ((e instanceof AlleviaServerException)
					&& "0050"
					.equals(((AlleviaServerException) e)
							.getMessageId())) {

				String s = ((AlleviaServerException) e).getFormattedMessage();
				if ((s != null) && (s.indexOf("Password check failed for user") >= 0 || s
						.indexOf("checkPassword failed for user") >= 0)) {

					throw (AlleviaServerException) e;
				}
			}

			if ((e instanceof AlleviaServerException)
					&& !"0022"
					.equals(((AlleviaServerException) e)
							.getMessageId())
							&& !"0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
				throw (AlleviaServerException) e;
			}

			EventLog
			.writeError("Error executing EJB method.  Re-executing method startAtRouteStep");

			EventLog.logException(e, this, "startAtRouteStep");

			try {
				// The reference found here is used by this retry and by later calls on this proxy.
				bean = (WorkOrderHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action_);
			} catch (java.rmi.RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// The value comes from bean.startAtRouteStep, so this cast matches what the action stored.
		return (com.allevia.plantops.common.dataobjects.DWorkOrder) o;
	}

	/**
	 * @see com.allevia.plantops.common.services.WorkOrderHandling#substituteUnits(long,
	 *      long, com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      java.lang.String, short,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public DWorkOrder[] substituteUnits(
			long workOrderId,
			long stockMoveItemId,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			String user,
			short flags,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Both ids are captured and reused unchanged if the call is retried.
		SubstituteUnitsAction action_ = new SubstituteUnitsAction(
				workOrderId, stockMoveItemId, timestamp, user, flags, info);
		EJBMethodResult result = null;

		Object o = null;

		try {
			// Same single-retry pattern as addWorkOrderItem. The result is an array.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {

			/*
			 * This code is here to determine if a remote call should be tried
			 * again. If the remote call failed, then we will generally try the
			 * remote call over again.
			 * 
			 * This will fail if the remote call failed due to an invalid
			 * password.
			 */
			if ((e instanceof AlleviaServerException)
					&& "0050"
					.equals(((AlleviaServerException) e)
							.getMessageId())) {

				String s = ((AlleviaServerException) e).getFormattedMessage();
				if ((s != null) && (s.indexOf("Password check failed for user") >= 0 || s
						.indexOf("checkPassword failed for user") >= 0)) {

					throw (AlleviaServerException) e;
				}
			}

			if ((e instanceof AlleviaServerException)
					&& !"0022"
					.equals(((AlleviaServerException) e)
							.getMessageId())
							&& !"0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
				throw (AlleviaServerException) e;
			}

			EventLog
			.writeError("Error executing EJB method.  Re-executing method substituteUnits");

			EventLog.logException(e, this, "substituteUnits");

			try {
				bean = (WorkOrderHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action_);
			} catch (java.rmi.RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// The cast accepts null, so a null array from the bean or a null result from callback.run
		// is returned as null. An empty array passes through unchanged.
		return (DWorkOrder[]) o;
	}

	/**
	 * @see com.allevia.plantops.common.services.WorkOrderHandling#undoClose(long,
	 *      java.lang.String, com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      java.lang.String, short,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DWorkOrder undoClose(
			long workOrderId,
			String user,
			com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
			String note,
			short flags,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Same six arguments as hold and open, carried in UndoCloseAction.
		UndoCloseAction action_ = new UndoCloseAction(workOrderId, user, timestamp,
				note, flags, info);
		EJBMethodResult result = null;

		Object o = null;

		try {
			// Same two-attempt flow as the other service methods.
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {

			/*
			 * This code is here to determine if a remote call should be tried
			 * again. If the remote call failed, then we will generally try the
			 * remote call over again.
			 * 
			 * This will fail if the remote call failed due to an invalid
			 * password.
			 */
			if ((e instanceof AlleviaServerException)
					&& "0050"
					.equals(((AlleviaServerException) e)
							.getMessageId())) {

				String s = ((AlleviaServerException) e).getFormattedMessage();
				if ((s != null) && (s.indexOf("Password check failed for user") >= 0 || s
						.indexOf("checkPassword failed for user") >= 0)) {

					throw (AlleviaServerException) e;
				}
			}

			// Any id other than 0022 or 0050 ends the call here.
			if ((e instanceof AlleviaServerException)
					&& !"0022"
					.equals(((AlleviaServerException) e)
							.getMessageId())
							&& !"0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
				throw (AlleviaServerException) e;
			}

			EventLog
			.writeError("Error executing EJB method.  Re-executing method undoClose");

			EventLog.logException(e, this, "undoClose");

			try {
				bean = (WorkOrderHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action_);
			} catch (java.rmi.RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null) {
				// A server exception in the result is thrown even though a value slot exists. That
				// value is null whenever run() caught the exception.
				throw result.getServerException();
			}
		}

		return (com.allevia.plantops.common.dataobjects.DWorkOrder) o;
	}

	/**
	 * Non-static inner class, so run() reads the enclosing proxy's bean field each time it
	 * executes. One instance is made per call and passed to callback.run at most twice.
	 */
	class AddWorkOrderItemAction implements PrivilegedAction {
		long workOrderId;
		com.allevia.plantops.common.dataobjects.DWorkOrderItem item;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		String user;
		short flags;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;

		AddWorkOrderItemAction(
				long workOrderId,
				com.allevia.plantops.common.dataobjects.DWorkOrderItem item,
				com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
				String user,
				short flags,
				com.allevia.plantops.common.dataobjects.DTrxInfo info) {

			this.workOrderId = workOrderId;
			this.item = item;
			this.timestamp = timestamp;
			this.user = user;
			this.flags = flags;
			this.info = info;
		}

		/**
		 * Calls the bean, catches its server exception into the result, and converts any other
		 * exception into an unchecked throw.
		 */
		@Override
		public Object run() {

			// Shadows the item field. The field goes to the bean as this.item, and the local
			// receives the bean's returned item.
			com.allevia.plantops.common.dataobjects.DWorkOrderItem item = null;
			try {
				item = bean.addWorkOrderItem(
						workOrderId,
						this.item,
						timestamp,
						user,
						flags,
						info);
			} catch (AlleviaServerException e) {
				// The local is still null here because the assignment never completed, so the
				// result carries null as its value and e as its server exception.
				e.printStackTrace();
				return (new EJBMethodResult(item, e));

			} catch (Exception e) {
				e.printStackTrace();
				// Covers every other exception, RemoteException and RuntimeException included. It
				// leaves run() as a throw, and if the callback lets it out, the proxy's catch
				// retries it.
				throw new RuntimeException(e.getMessage(), e);
			}

			// The one-argument form is used only when the bean returned normally.
			return (new EJBMethodResult(item));
		}
	}

	/**
	 * Holds changePriority's arguments until callback.run executes it.
	 */
	class ChangePriorityAction implements PrivilegedAction {
		long workOrderId;
		int priority;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		String user;
		short flags;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;

		ChangePriorityAction(
				long workOrderId,
				int priority,
				com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
				String user,
				short flags,
				com.allevia.plantops.common.dataobjects.DTrxInfo info) {

			this.workOrderId = workOrderId;
			this.priority = priority;
			this.timestamp = timestamp;
			this.user = user;
			this.flags = flags;
			this.info = info;
		}

		@Override
		public Object run() {

			com.allevia.plantops.common.dataobjects.DWorkOrder order = null;
			try {
				order = bean.changePriority(workOrderId, priority,
						timestamp, user, flags, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// order is still null here, so the result carries no value with the exception.
				return (new EJBMethodResult(order, e));

			} catch (Exception e) {
				e.printStackTrace();
				// The new exception keeps the original message and cause.
				throw new RuntimeException(e.getMessage(), e);
			}

			return (new EJBMethodResult(order));
		}
	}

	/**
	 * Holds close's seven arguments for one or two executions.
	 */
	class CloseAction implements PrivilegedAction {
		long workOrderId;
		String user;
		boolean atNextStep;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		String note;
		short flags;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;

		CloseAction(
				long workOrderId,
				String user,
				boolean atNextStep,
				com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
				String note,
				short flags,
				com.allevia.plantops.common.dataobjects.DTrxInfo info) {

			this.workOrderId = workOrderId;
			this.user = user;
			this.atNextStep = atNextStep;
			this.timestamp = timestamp;
			this.note = note;
			this.flags = flags;
			this.info = info;
		}

		@Override
		public Object run() {

			com.allevia.plantops.common.dataobjects.DWorkOrder order = null;
			try {
				order = bean.close(workOrderId, user, atNextStep,
						timestamp, note, flags, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// Returned rather than thrown, so the proxy's retry checks never see the bean's
				// own AlleviaServerException by this route.
				return (new EJBMethodResult(order, e));

			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return (new EJBMethodResult(order));
		}
	}

	/**
	 * Holds completeAtRouteStep's arguments, routeStep included, for one or two executions.
	 */
	class CompleteAtRouteStepAction implements PrivilegedAction {
		long workOrderId;
		String user;
		String routeStep;
		boolean atNextStep;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		String note;
		short flags;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;

		CompleteAtRouteStepAction(
				long workOrderId,
				String user,
				String routeStep,
				boolean atNextStep,
				com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
				String note,
				short flags,
				com.allevia.plantops.common.dataobjects.DTrxInfo info) {

			this.workOrderId = workOrderId;
			this.user = user;
			this.routeStep = routeStep;
			this.atNextStep = atNextStep;
			this.timestamp = timestamp;
			this.note = note;
			this.flags = flags;
			this.info = info;
		}

		@Override
		public Object run() {

			com.allevia.plantops.common.dataobjects.DWorkOrder order = null;
			try {
				order = bean.completeAtRouteStep(workOrderId, user,
						routeStep, atNextStep, timestamp, note, flags, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// Value null, exception set. The proxy throws the exception when it unpacks this
				// result.
				return (new EJBMethodResult(order, e));

			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return (new EJBMethodResult(order));
		}
	}

	/**
	 * Holds finish's arguments until callback.run executes it.
	 */
	class FinishAction implements PrivilegedAction {
		long workOrderId;
		String user;
		boolean atNextStep;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		String note;
		short flags;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;

		FinishAction(
				long workOrderId,
				String user,
				boolean atNextStep,
				com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
				String note,
				short flags,
				com.allevia.plantops.common.dataobjects.DTrxInfo info) {

			this.workOrderId = workOrderId;
			this.user = user;
			this.atNextStep = atNextStep;
			this.timestamp = timestamp;
			this.note = note;
			this.flags = flags;
			this.info = info;
		}

		@Override
		public Object run() {

			com.allevia.plantops.common.dataobjects.DWorkOrder order = null;
			try {
				order = bean.finish(workOrderId, user, atNextStep,
						timestamp, note, flags, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return (new EJBMethodResult(order, e));

			} catch (Exception e) {
				e.printStackTrace();
				// Throwing, instead of returning a result, sends the proxy down its catch and
				// retry path.
				throw new RuntimeException(e.getMessage(), e);
			}

			return (new EJBMethodResult(order));
		}
	}

	/**
	 * Holds hold's six arguments.
	 */
	class HoldAction implements PrivilegedAction {
		long workOrderId;
		String user;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		String note;
		short flags;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;

		HoldAction(
				long workOrderId,
				String user,
				com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
				String note,
				short flags,
				com.allevia.plantops.common.dataobjects.DTrxInfo info) {

			this.workOrderId = workOrderId;
			this.user = user;
			this.timestamp = timestamp;
			this.note = note;
			this.flags = flags;
			this.info = info;
		}

		@Override
		public Object run() {

			com.allevia.plantops.common.dataobjects.DWorkOrder order = null;
			try {
				order = bean.hold(workOrderId, user, timestamp, note,
						flags, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// The stack trace is printed to standard error before the exception is put into
				// the result.
				return (new EJBMethodResult(order, e));

			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return (new EJBMethodResult(order));
		}
	}

	/**
	 * Holds open's six arguments.
	 */
	class OpenAction implements PrivilegedAction {
		long workOrderId;
		String user;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		String note;
		short flags;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;

		OpenAction(
				long workOrderId,
				String user,
				com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
				String note,
				short flags,
				com.allevia.plantops.common.dataobjects.DTrxInfo info) {

			this.workOrderId = workOrderId;
			this.user = user;
			this.timestamp = timestamp;
			this.note = note;
			this.flags = flags;
			this.info = info;
		}

		@Override
		public Object run() {

			com.allevia.plantops.common.dataobjects.DWorkOrder order = null;
			try {
				order = bean.open(workOrderId, user, timestamp, note, flags, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return (new EJBMethodResult(order, e));

			} catch (Exception e) {
				e.printStackTrace();
				// Wrapped so that run(), which declares no checked exceptions, can still signal
				// the failure.
				throw new RuntimeException(e.getMessage(), e);
			}

			return (new EJBMethodResult(order));
		}
	}

	/**
	 * Holds quarantine's six arguments.
	 */
	class QuarantineAction implements PrivilegedAction {
		long workOrderId;
		String user;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		String note;
		short flags;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;

		QuarantineAction(
				long workOrderId,
				String user,
				com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
				String note,
				short flags,
				com.allevia.plantops.common.dataobjects.DTrxInfo info) {

			this.workOrderId = workOrderId;
			this.user = user;
			this.timestamp = timestamp;
			this.note = note;
			this.flags = flags;
			this.info = info;
		}

		@Override
		public Object run() {

			com.allevia.plantops.common.dataobjects.DWorkOrder order = null;
			try {
				order = bean.quarantine(workOrderId, user, timestamp,
						note, flags, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// Value null, exception set, as in every other action's server-exception branch.
				return (new EJBMethodResult(order, e));

			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return (new EJBMethodResult(order));
		}
	}

	/**
	 * Holds release's six arguments.
	 */
	class ReleaseAction implements PrivilegedAction {
		long workOrderId;
		String user;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		String note;
		short flags;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;

		ReleaseAction(
				long workOrderId,
				String user,
				com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
				String note,
				short flags,
				com.allevia.plantops.common.dataobjects.DTrxInfo info) {

			this.workOrderId = workOrderId;
			this.user = user;
			this.timestamp = timestamp;
			this.note = note;
			this.flags = flags;
			this.info = info;
		}

		@Override
		public Object run() {

			com.allevia.plantops.common.dataobjects.DWorkOrder order = null;
			try {
				order = bean.release(workOrderId, user, timestamp, note,
						flags, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return (new EJBMethodResult(order, e));

			} catch (Exception e) {
				e.printStackTrace();
				// Any exception other than AlleviaServerException becomes a RuntimeException that
				// carries it as the cause.
				throw new RuntimeException(e.getMessage(), e);
			}

			return (new EJBMethodResult(order));
		}
	}

	/**
	 * Holds removeWorkOrder's four arguments. There are no flags, matching the bean call.
	 */
	class RemoveWorkOrderAction implements PrivilegedAction {
		long workOrderId;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		String user;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;

		RemoveWorkOrderAction(
				long workOrderId,
				com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
				String user,
				com.allevia.plantops.common.dataobjects.DTrxInfo info) {

			this.workOrderId = workOrderId;
			this.timestamp = timestamp;
			this.user = user;
			this.info = info;
		}

		@Override
		public Object run() {

			// Stays null in every path because removeWorkOrder returns nothing. It fills the
			// result's value slot in both outcomes.
			Object o = null;
			try {
				bean.removeWorkOrder(workOrderId, timestamp, user, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return (new EJBMethodResult(o, e));

			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return (new EJBMethodResult(o));
		}
	}

	/**
	 * Holds both ids for removeWorkOrderItem.
	 */
	class RemoveWorkOrderItemAction implements PrivilegedAction {
		long workOrderId;
		long workOrderItemId;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		String user;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;

		RemoveWorkOrderItemAction(
				long workOrderId,
				long workOrderItemId,
				com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
				String user,
				com.allevia.plantops.common.dataobjects.DTrxInfo info) {

			this.workOrderId = workOrderId;
			this.workOrderItemId = workOrderItemId;
			this.timestamp = timestamp;
			this.user = user;
			this.info = info;
		}

		@Override
		public Object run() {

			// Always null, since the bean method returns nothing.
			Object o = null;
			try {
				bean.removeWorkOrderItem(workOrderId, workOrderItemId,
						timestamp, user, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return (new EJBMethodResult(o, e));

			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return (new EJBMethodResult(o));
		}
	}

	/**
	 * Holds the order to save and its call arguments.
	 */
	class SaveWorkOrderAction implements PrivilegedAction {
		com.allevia.plantops.common.dataobjects.DWorkOrder order;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		String user;
		short flags;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;

		SaveWorkOrderAction(
				com.allevia.plantops.common.dataobjects.DWorkOrder order,
				com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
				String user,
				short flags,
				com.allevia.plantops.common.dataobjects.DTrxInfo info) {

			this.order = order;
			this.timestamp = timestamp;
			this.user = user;
			this.flags = flags;
			this.info = info;
		}

		@Override
		public Object run() {

			// Shadows the order field. The field is sent as this.order, and the local holds the
			// DWorkOrder the bean returns.
			com.allevia.plantops.common.dataobjects.DWorkOrder order = null;
			try {
				order = bean.saveWorkOrder(this.order, timestamp, user,
						flags, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return (new EJBMethodResult(order, e));

			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return (new EJBMethodResult(order));
		}
	}

	/**
	 * Holds ship's seven arguments.
	 */
	class ShipAction implements PrivilegedAction {
		long workOrderId;
		String user;
		boolean atNextStep;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		String note;
		short flags;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;

		ShipAction(
				long workOrderId,
				String user,
				boolean atNextStep,
				com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
				String note,
				short flags,
				com.allevia.plantops.common.dataobjects.DTrxInfo info) {

			this.workOrderId = workOrderId;
			this.user = user;
			this.atNextStep = atNextStep;
			this.timestamp = timestamp;
			this.note = note;
			this.flags = flags;
			this.info = info;
		}

		@Override
		public Object run() {

			com.allevia.plantops.common.dataobjects.DWorkOrder order = null;
			try {
				order = bean.ship(workOrderId, user, atNextStep,
						timestamp, note, flags, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// The exception travels back to the proxy inside the result and is thrown there.
				return (new EJBMethodResult(order, e));

			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return (new EJBMethodResult(order));
		}
	}

	/**
	 * Holds startAtRouteStep's arguments.
	 */
	class StartAtRouteStepAction implements PrivilegedAction {
		long workOrderId;
		String user;
		boolean atNextStep;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		String note;
		short flags;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;

		StartAtRouteStepAction(
				long workOrderId,
				String user,
				boolean atNextStep,
				com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
				String note,
				short flags,
				com.allevia.plantops.common.dataobjects.DTrxInfo info) {

			this.workOrderId = workOrderId;
			this.user = user;
			this.atNextStep = atNextStep;
			this.timestamp = timestamp;
			this.note = note;
			this.flags = flags;
			this.info = info;
		}

		@Override
		public Object run() {

			com.allevia.plantops.common.dataobjects.DWorkOrder order = null;
			try {
				order = bean.startAtRouteStep(workOrderId, user, atNextStep,
						timestamp, note, flags, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return (new EJBMethodResult(order, e));

			} catch (Exception e) {
				e.printStackTrace();
				// The message of the wrapper is the original exception's message, which may be
				// null.
				throw new RuntimeException(e.getMessage(), e);
			}

			return (new EJBMethodResult(order));
		}
	}

	/**
	 * Holds both ids for substituteUnits.
	 */
	class SubstituteUnitsAction implements PrivilegedAction {
		long workOrderId;
		long stockMoveItemId;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		String user;
		short flags;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;

		SubstituteUnitsAction(
				long workOrderId,
				long stockMoveItemId,
				com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
				String user,
				short flags,
				com.allevia.plantops.common.dataobjects.DTrxInfo info) {

			this.workOrderId = workOrderId;
			this.stockMoveItemId = stockMoveItemId;
			this.timestamp = timestamp;
			this.user = user;
			this.flags = flags;
			this.info = info;
		}

		@Override
		public Object run() {

			// Array-typed to match the bean's return. The proxy casts the value back to
			// DWorkOrder[].
			com.allevia.plantops.common.dataobjects.DWorkOrder[] order = null;
			try {
				order = bean.substituteUnits(workOrderId, stockMoveItemId,
						timestamp, user, flags, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return (new EJBMethodResult(order, e));

			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return (new EJBMethodResult(order));
		}
	}

	/**
	 * Holds undoClose's six arguments.
	 */
	class UndoCloseAction implements PrivilegedAction {
		long workOrderId;
		String user;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		String note;
		short flags;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;

		UndoCloseAction(
				long workOrderId,
				String user,
				com.allevia.plantops.common.dataobjects.DTimestamp timestamp,
				String note,
				short flags,
				com.allevia.plantops.common.dataobjects.DTrxInfo info) {

			this.workOrderId = workOrderId;
			this.user = user;
			this.timestamp = timestamp;
			this.note = note;
			this.flags = flags;
			this.info = info;
		}

		@Override
		public Object run() {

			com.allevia.plantops.common.dataobjects.DWorkOrder order = null;
			try {
				order = bean.undoClose(workOrderId, user, timestamp, note,
						flags, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// Value null and exception set. The proxy's undoClose throws it after unpacking
				// the result.
				return (new EJBMethodResult(order, e));

			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			// The one-argument form marks success, and the proxy returns this order after the
			// cast.
			return (new EJBMethodResult(order));
		}
	}

}
