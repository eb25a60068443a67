package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * This is a client proxy for ObjectRetrieval2. Each public method wraps one remote bean call in a
 * PrivilegedAction, runs it through the callback under subject, and retries once after a fresh
 * JNDI lookup of the bean on selected failures. The fields loggedIn, bean, subject,
 * ejbLookupString and initialContext must be set before any call. Nothing shown here assigns them
 * except the re-lookup of bean.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2 {
	private ProxyFactoryCallback callback;

	/**
	 * Runs getAddOnByKey on the current bean. A AlleviaServerException is returned inside
	 * EJBMethodResult, not thrown, so it crosses the privileged call as data. Any other exception
	 * is rethrown wrapped in a RuntimeException that keeps the cause.
	 */
	class PrivilegedAction_8 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_8(long key, DReadInfo info) {
			super();
			this.key = key;
			this.info = info;
		}

		public Object run() {
			DAddOn theResult = null;
			try {
				theResult = bean.getAddOnByKey(key, info);
			}
			catch (AlleviaServerException re) {
				re.printStackTrace();
				return new EJBMethodResult(theResult, re);
			}
			catch (Exception re) {
				re.printStackTrace();
				throw new RuntimeException(re.getMessage(), re);
			}
			return new EJBMethodResult(theResult);
		}
	}

	/**
	 * Same contract as PrivilegedAction_8, for getAddOnByName.
	 */
	class PrivilegedAction_9 implements PrivilegedAction {
		String name;
		DReadInfo info;

		PrivilegedAction_9(String name, DReadInfo info) {
			super();
			this.name = name;
			this.info = info;
		}

		public Object run() {
			DAddOn theResult = null;
			try {
				theResult = bean.getAddOnByName(name, info);
			}
			catch (AlleviaServerException re) {
				re.printStackTrace();
				return new EJBMethodResult(theResult, re);
			}
			catch (Exception re) {
				re.printStackTrace();
				throw new RuntimeException(re.getMessage(), re);
			}
			return new EJBMethodResult(theResult);
		}
	}

	/**
	 * Same contract as PrivilegedAction_8, for getAddOns. The array result is passed through as
	 * returned, null included.
	 */
	class PrivilegedAction_10 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_10(DFilter filter, DReadInfo info) {
			super();
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DAddOn[] theResult = null;
			try {
				theResult = bean.getAddOns(filter, info);
			}
			catch (AlleviaServerException re) {
				re.printStackTrace();
				return new EJBMethodResult(theResult, re);
			}
			catch (Exception re) {
				re.printStackTrace();
				throw new RuntimeException(re.getMessage(), re);
			}
			return new EJBMethodResult(theResult);
		}
	}

	/**
	 * Same contract as PrivilegedAction_8, for getAllUnitOfMeasures.
	 */
	class PrivilegedAction_11 implements PrivilegedAction {
		DReadInfo info;

		PrivilegedAction_11(DReadInfo info) {
			super();
			this.info = info;
		}

		public Object run() {
			DUnitOfMeasure[] theResult = null;
			try {
				theResult = bean.getAllUnitOfMeasures(info);
			}
			catch (AlleviaServerException re) {
				re.printStackTrace();
				return new EJBMethodResult(theResult, re);
			}
			catch (Exception re) {
				re.printStackTrace();
				throw new RuntimeException(re.getMessage(), re);
			}
			return new EJBMethodResult(theResult);
		}
	}

	/**
	 * Same contract as PrivilegedAction_8, for getAllUoMConversions.
	 */
	class PrivilegedAction_12 implements PrivilegedAction {
		DReadInfo info;

		PrivilegedAction_12(DReadInfo info) {
			super();
			this.info = info;
		}

		public Object run() {
			DUoMConversion[] theResult = null;
			try {
				theResult = bean.getAllUoMConversions(info);
			}
			catch (AlleviaServerException re) {
				re.printStackTrace();
				return new EJBMethodResult(theResult, re);
			}
			catch (Exception re) {
				re.printStackTrace();
				throw new RuntimeException(re.getMessage(), re);
			}
			return new EJBMethodResult(theResult);
		}
	}

	/**
	 * Same contract as PrivilegedAction_8, for getApplicationByKey.
	 */
	class PrivilegedAction_13 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_13(long key, DReadInfo info) {
			super();
			this.key = key;
			this.info = info;
		}

		public Object run() {
			DApplication theResult = null;
			try {
				theResult = bean.getApplicationByKey(key, info);
			}
			catch (AlleviaServerException re) {
				re.printStackTrace();
				return new EJBMethodResult(theResult, re);
			}
			catch (Exception re) {
				re.printStackTrace();
				throw new RuntimeException(re.getMessage(), re);
			}
			return new EJBMethodResult(theResult);
		}
	}

	/**
	 * Fetches an add-on by key through the remote bean. It throws an unchecked "Not logged in"
	 * exception before any remote work, and may return null when the retry fails with a
	 * RemoteException.
	 */
	public DAddOn getAddOnByKey(long key, DReadInfo info)
		throws AlleviaServerException {
		// This guard runs before the action is built, so no remote call or lookup happens for a
		// session that is not logged in.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_8(key, info);
		EJBMethodResult res = null;
		DAddOn theResult = null;
		try {
			// Any Throwable from the first attempt lands in the handler below. It either rethrows
			// a server exception as is, or looks up the bean again and runs the same action a
			// second time.
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			// Message id "0050" is normally retried, but not when the formatted text reports a
			// failed password check. Retrying cannot succeed then, so the exception goes straight
			// back to the caller with no re-lookup.
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				// getFormattedMessage may be null, so a null message counts as "not a password
				// failure" and falls through to the retry path.
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			// Only "0022" and "0050" server exceptions, and any Throwable that is not a
			// AlleviaServerException, reach the retry. Every other server exception is rethrown
			// unchanged. This check must stay after the password check: it passes every "0050", so
			// it cannot pick out the password failure itself.
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getAddOnByKey");
			EventLog.logException(re, this, "getAddOnByKey");
			try {
				// The action's run reads the outer field bean when it executes, so replacing the
				// field here is what makes the second call use the fresh lookup. The same action
				// object, with the same arguments, is reused.
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				// A failed re-lookup ends the call with an unchecked exception. The original
				// failure was already logged just above.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// There is only one retry. A RemoteException here is printed and swallowed,
				// leaving res null, so the method returns null instead of throwing. Any other
				// Throwable from this call propagates to the caller.
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
			}
		}
		// A result wrapper can carry both a value and a server exception. The value is read first,
		// but the exception wins if it is present, so a server-side AlleviaServerException from
		// the action always reaches the caller as a checked exception.
		if (res != null) {
			theResult = (DAddOn) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}

	/**
	 * Same flow as getAddOnByKey, looking the add-on up by name.
	 */
	public DAddOn getAddOnByName(String name, DReadInfo info)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_9(name, info);
		EJBMethodResult res = null;
		DAddOn theResult = null;
		try {
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getAddOnByName");
			EventLog.logException(re, this, "getAddOnByName");
			try {
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
			}
		}
		if (res != null) {
			theResult = (DAddOn) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}

	/**
	 * Same flow as getAddOnByKey. It returns the bean's array as is and may return null after a
	 * failed retry.
	 */
	public DAddOn[] getAddOns(DFilter filter, DReadInfo info)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_10(filter, info);
		EJBMethodResult res = null;
		DAddOn[] theResult = null;
		try {
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getAddOns");
			EventLog.logException(re, this, "getAddOns");
			try {
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
			}
		}
		if (res != null) {
			theResult = (DAddOn[]) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}

	/**
	 * Same flow as getAddOnByKey, for all units of measure.
	 */
	public DUnitOfMeasure[] getAllUnitOfMeasures(DReadInfo info)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_11(info);
		EJBMethodResult res = null;
		DUnitOfMeasure[] theResult = null;
		try {
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getAllUnitOfMeasures");
			EventLog.logException(re, this, "getAllUnitOfMeasures");
			try {
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
			}
		}
		if (res != null) {
			theResult = (DUnitOfMeasure[]) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}

	/**
	 * Same flow as getAddOnByKey, for all unit conversions.
	 */
	public DUoMConversion[] getAllUoMConversions(DReadInfo info)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_12(info);
		EJBMethodResult res = null;
		DUoMConversion[] theResult = null;
		try {
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getAllUoMConversions");
			EventLog.logException(re, this, "getAllUoMConversions");
			try {
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
			}
		}
		if (res != null) {
			theResult = (DUoMConversion[]) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}

	/**
	 * Same flow as getAddOnByKey, for an application by key.
	 */
	public DApplication getApplicationByKey(long key, DReadInfo info)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_13(key, info);
		EJBMethodResult res = null;
		DApplication theResult = null;
		try {
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getApplicationByKey");
			EventLog.logException(re, this, "getApplicationByKey");
			try {
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
			}
		}
		if (res != null) {
			theResult = (DApplication) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}

	/**
	 * Same flow as getAddOnByKey, for an application by name, through PrivilegedAction_14.
	 */
	public DApplication getApplicationByName(String name, DReadInfo info)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_14(name, info);
		EJBMethodResult res = null;
		DApplication theResult = null;
		try {
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getApplicationByName");
			EventLog.logException(re, this, "getApplicationByName");
			try {
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
			}
		}
		if (res != null) {
			theResult = (DApplication) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}

	/**
	 * Same flow as getAddOnByKey, for an application log item by key, through PrivilegedAction_15.
	 */
	public DApplicationLogItem getApplicationLogItemByKey(long key, DReadInfo info)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_15(key, info);
		EJBMethodResult res = null;
		DApplicationLogItem theResult = null;
		try {
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getApplicationLogItemByKey");
			EventLog.logException(re, this, "getApplicationLogItemByKey");
			try {
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
			}
		}
		if (res != null) {
			theResult = (DApplicationLogItem) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}

	/**
	 * Same flow as getAddOnByKey, for an application log item by name, through
	 * PrivilegedAction_16.
	 */
	public DApplicationLogItem getApplicationLogItemByName(String name, DReadInfo info)
		throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_16(name, info);
		EJBMethodResult res = null;
		DApplicationLogItem theResult = null;
		try {
			res = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable re) {
			if (((re instanceof AlleviaServerException)
				&& "0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				String errmsg =
					(((AlleviaServerException) re).getFormattedMessage());
				if ((errmsg != null)
					&& (errmsg.contains("Password check failed for user")
					|| errmsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) re;
				}
			}
			if (((re instanceof AlleviaServerException)
				&& (!"0022".equals(((AlleviaServerException) re)
					.getMessageId()))
				&& !"0050".equals(((AlleviaServerException) re)
					.getMessageId()))) {
				throw (AlleviaServerException) re;
			}
			EventLog
				.writeError("Error executing EJB method.  Re-executing method getApplicationLogItemByName");
			EventLog.logException(re, this, "getApplicationLogItemByName");
			try {
				bean =
					(ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				res = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re1) {
				re1.printStackTrace();
			}
		}
		if (res != null) {
			theResult = (DApplicationLogItem) res.getResult();
			if (res.getServerException() != null)
				throw res.getServerException();
		}
		return theResult;
	}

	/**
	 * Every public method checks this flag first and refuses to run while it is false.
	 */
	private boolean loggedIn = false;
	/**
	 * This field is reassigned by the retry path in every method, so it changes after the first
	 * failed call. Actions read it when they run, not when they are built.
	 */
	private ObjectRetrieval2 bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
}
