package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for the ObjectRetrieval bean. Each service method runs its call through
 * callback under the stored subject. After a transient failure it re-looks up the bean through
 * initialContext and ejbLookupString and tries once more.
 */
public class ObjectRetrievalRMIImpl
	implements IServiceRMIImpl, ObjectRetrieval {

	/**
	 * Remote reference used by all action classes. A retry reassigns it, so it is not fixed after
	 * setup.
	 */
	private ObjectRetrieval bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Every service method checks this first and throws an unchecked exception when it is false,
	 * before any remote call or lookup is made.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	/**
	 * Calls getLocationByName on the current bean inside the subject's privileged context.
	 * PrivilegedAction.run cannot throw checked exceptions, so a AlleviaServerException is
	 * carried back inside an EJBMethodResult and rethrown by the caller. Any other exception is
	 * wrapped in a RuntimeException with the same message and cause.
	 */
	class PrivilegedAction_87 implements PrivilegedAction {

		/**
		 * The name of the Location
		 */
		String name;
		/**
		 * The controls for the operation
		 */
		DReadInfo info;

		PrivilegedAction_87(String name, DReadInfo	info) {
			this.name = name;
			this.info = info;
		}
		public Object run() {
			//	Execute the method on the bean
			DLocation retval = null;
			try {
				retval = bean.getLocationByName(name, info);
			} catch (AlleviaServerException e) {
				//	Print the stack trace
				e.printStackTrace();
				//	Return an error object
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				// Unchecked wrapping lets this failure cross callback.run. The outer catch then
				// treats it as a non-server error and retries once.
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}

	/**
	 * Same pattern as PrivilegedAction_87, calling getLocationByKey. The key is passed through as
	 * given, with no range check here.
	 */
	class PrivilegedAction_86 implements PrivilegedAction {

		/**
		 * The key of the desired DLocation
		 */
		long key;
		/**
		 * The controls for the operation
		 */
		DReadInfo info;

		PrivilegedAction_86(long key, DReadInfo	info) {
			this.key = key;
			this.info = info;
		}
		public Object run() {
			//	Execute the method on the bean
			DLocation retval = null;
			try {
				retval = bean.getLocationByKey(key, info);
			} catch (AlleviaServerException e) {
				//	Print the stack trace
				e.printStackTrace();
				//	Return an error object
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}

	/**
	 * Same pattern, calling getLocales with the filter. A null array from the bean is returned as
	 * null, not as an empty array.
	 */
	class PrivilegedAction_85 implements PrivilegedAction {

		/**
		 * The filter object used to select the locales to return in the array
		 */
		DFilter filter;
		/**
		 * The controls for the operation
		 */
		DReadInfo info;

		PrivilegedAction_85(DFilter filter, DReadInfo	info) {
			this.filter = filter;
			this.info = info;
		}
		public Object run() {
			//	Execute the method on the bean
			DLocale[] retval = null;
			try {
				retval = bean.getLocales(filter, info);
			} catch (AlleviaServerException e) {
				//	Print the stack trace
				e.printStackTrace();
				//	Return an error object
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}

	/**
	 * Same pattern, calling getLocaleByName.
	 */
	class PrivilegedAction_84 implements PrivilegedAction {

		/**
		 * The name of the desired DLocale
		 */
		String name;
		/**
		 * The controls for the operation
		 */
		DReadInfo info;

		PrivilegedAction_84(String name, DReadInfo	info) {
			this.name = name;
			this.info = info;
		}
		public Object run() {
			//	Execute the method on the bean
			DLocale retval = null;
			try {
				retval = bean.getLocaleByName(name, info);
			} catch (AlleviaServerException e) {
				//	Print the stack trace
				e.printStackTrace();
				//	Return an error object
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}

	/**
	 * Same pattern, calling getLists. A null array from the bean is passed through as null.
	 */
	class PrivilegedAction_83 implements PrivilegedAction {

		/**
		 * The filter object used to select the lists to return in the array
		 */
		DFilter filter;
		/**
		 * The controls for the operation
		 */
		DReadInfo info;

		PrivilegedAction_83(DFilter filter, DReadInfo	info) {
			this.filter = filter;
			this.info = info;
		}
		public Object run() {
			//	Execute the method on the bean
			DList[] retval = null;
			try {
				retval = bean.getLists(filter, info);
			} catch (AlleviaServerException e) {
				//	Print the stack trace
				e.printStackTrace();
				//	Return an error object
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}

	/**
	 * Same pattern, calling getListByName. A AlleviaServerException is returned inside the
	 * result, with a null value, instead of being thrown.
	 */
	class PrivilegedAction_82 implements PrivilegedAction {

		/**
		 * The name of the DList to return
		 */
		String name;
		/**
		 * The controls for the operation
		 */
		DReadInfo info;

		PrivilegedAction_82(String name, DReadInfo	info) {
			this.name = name;
			this.info = info;
		}
		public Object run() {
			//	Execute the method on the bean
			DList retval = null;
			try {
				retval = bean.getListByName(name, info);
			} catch (AlleviaServerException e) {
				//	Print the stack trace
				e.printStackTrace();
				//	Return an error object
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getListByName(java.lang.String, DReadInfo)
	 */
	public DList getListByName(
		String name,
		DReadInfo info)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			// The unchecked exception keeps the declared throws clause limited to
			// AlleviaServerException. No action is created and nothing is logged.
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_82 action = new PrivilegedAction_82(name, info);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// callback decides how the action runs under subject. A AlleviaServerException
			// returned inside the EJBMethodResult is not seen by this catch; it is handled after
			// the try.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// A "0050" whose text reports a failed password check is rethrown at once, so a
			// rejected credential is never retried with the same subject. Any other "0050" falls
			// through to the retry path below.
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Every AlleviaServerException except "0022" and "0050" reaches the caller
			// unchanged, without a retry. "0022", any other "0050", and any throwable that is not
			// a AlleviaServerException lead to exactly one re-lookup and one second call.
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getListByName");
			//	Log the stacktrace
			EventLog.logException(e, this, "getListByName");
			//	Re-lookup the bean
			try {
				// This replaces the shared bean field, not a local copy. The action classes read
				// bean when run() executes, so the retry below and every later call on this proxy
				// use the newly looked-up reference.
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				// The same action object is run again with the same arguments. A RemoteException
				// here is only printed, which leaves result null, so the method returns null
				// instead of throwing. Any other exception from this second call is not caught and
				// leaves the method.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		// value is assigned before the server exception is checked. When the bean reported a
		// AlleviaServerException, that exception is thrown and the value is discarded. A null
		// result, after a failed retry, yields null.
		return (DList) value;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLists(DFilter, DReadInfo)
	 */
	public DList[] getLists(DFilter filter, DReadInfo info)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_83 action = new PrivilegedAction_83(filter, info);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules as getListByName: a password-check "0050" and any server code other
			// than "0022" or "0050" are not retried.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLists");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLists");
			//	Re-lookup the bean
			try {
				// Reassigns the shared bean, which affects later calls too.
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				// If the second attempt fails with a RemoteException, null is returned.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		return (DList[]) value;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLocaleByName(java.lang.String, DReadInfo)
	 */
	public DLocale getLocaleByName(String name, DReadInfo info)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_84 action = new PrivilegedAction_84(name, info);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules as getListByName.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLocaleByName");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLocaleByName");
			//	Re-lookup the bean
			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		return (DLocale) value;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLocales(DFilter, DReadInfo)
	 */
	public DLocale[] getLocales(DFilter filter, DReadInfo info)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_85 action = new PrivilegedAction_85(filter, info);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules as getListByName.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLocales");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLocales");
			//	Re-lookup the bean
			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		return (DLocale[]) value;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLocationByKey(long, DReadInfo)
	 */
	public DLocation getLocationByKey(long key, DReadInfo info)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_86 action = new PrivilegedAction_86(key, info);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules as getListByName. The key is reused unchanged on the retry.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLocationByKey");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLocationByKey");
			//	Re-lookup the bean
			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		return (DLocation) value;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLocationByName(java.lang.String, DReadInfo)
	 */
	public DLocation getLocationByName(String name, DReadInfo info)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_87 action = new PrivilegedAction_87(name, info);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules as getListByName.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLocationByName");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLocationByName");
			//	Re-lookup the bean
			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		return (DLocation) value;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLocations(DFilter, DReadInfo)
	 */
	public DLocation[] getLocations(DFilter filter, DReadInfo info)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_88 action = new PrivilegedAction_88(filter, info);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules as getListByName.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLocations");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLocations");
			//	Re-lookup the bean
			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		return (DLocation[]) value;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLotByKey(long, short, DReadInfo)
	 */
	public DLot getLotByKey(long key, short qualifier, DReadInfo readInfo)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_89 action = new PrivilegedAction_89(key, qualifier, readInfo);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules. key, qualifier and readInfo are held in the action, so the retry
			// sends identical values.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLotByKey");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLotByKey");
			//	Re-lookup the bean
			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		return (DLot) value;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLotByName(java.lang.String, short, DReadInfo)
	 */
	public DLot getLotByName(String name, short qualifier, DReadInfo readInfo)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_90 action = new PrivilegedAction_90(name, qualifier, readInfo);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules. name, qualifier and readInfo are reused unchanged on the retry.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLotByName");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLotByName");
			//	Re-lookup the bean
			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		return (DLot) value;
	}

	/**
	 * @see com.allevia.plantops.common.services.ObjectRetrieval#getLotCount(DFilter, DReadInfo)
	 */
	public long getLotCount(DFilter filter, DReadInfo readInfo)
		throws AlleviaServerException {
		//	Make sure we logged in
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		//	Create an action object
		PrivilegedAction_91 action = new PrivilegedAction_91(filter, readInfo);
		//	The result object
		EJBMethodResult result = null;
		//	Get a value object
		Object value = null;
		//	Execute the request
		try {
			// Same retry rules as the other methods.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			if (e instanceof AlleviaServerException
				&& "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null
					&& (msg.contains("Password check failed for user")
					|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException
				&& !"0022".equals(((AlleviaServerException) e).getMessageId())
				&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			//	Something must have happened with the server
			//	Try one and only one more time
			EventLog.writeError("Error executing EJB method.  Re-executing method getLotCount");
			//	Log the stacktrace
			EventLog.logException(e, this, "getLotCount");
			//	Re-lookup the bean
			try {
				bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				//	Transform to a runtime exception
				throw new RuntimeException("Failed re-lookup.", e2);
			}
			//	Do the call again
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (java.rmi.RemoteException e1) {
				//	Print the stack trace
				e1.printStackTrace();
				//	Do not re-try
			}
		}
		//	Get the response value
		if (result != null) {
			//	Get the return value
			value = result.getResult();
			//	Check for a AlleviaServerException
			if (result.getServerException() != null) {
				//	throw it to the client
				throw result.getServerException();
			}
		}
		// The bean's count arrives boxed as a Long inside the result and is unboxed here. For
		// example, a result holding Long 42 returns 42.
		return ((Long) value).longValue();
	}
}
