package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPath;
import com.allevia.plantops.common.dataobjects.DReadInfo;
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
 * The Service ObjectRetrieval2 provides methods that allow the clients to
 * obtain information stored in the database. This includes retrieving various
 * lots, parameters and paths in a variety of ways
 */

public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2 {

	private boolean loggedIn = false;

	private ProxyFactoryCallback callback;

	private ObjectRetrieval2 bean;

	private InitialContext initialContext;

	private String ejbLookupString;

	private Subject subject;

	/**
	 * Each action captures the call arguments so the same instance can be run again on a retry. It
	 * reads the outer bean field when run, not when built, so a retry after a re-lookup calls the
	 * new bean.
	 */
	class PrivilegedAction_107 implements PrivilegedAction {

		long key;

		short index;

		DReadInfo info;

		PrivilegedAction_107(long key, short index, DReadInfo info) {
			this.key = key;
			this.index = index;
			this.info = info;
		}

		public Object run() {
			DLot dl = null;
			try {
				// Checked server exceptions are not thrown out of run(). They travel back inside
				// the result so the caller can rethrow them with their original type after
				// callback.run returns.
				dl = bean.getOutputLotParentLot(key, index, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dl, dse);
			} catch (Exception e) {
				// Any other failure is wrapped unchecked, since run() cannot declare checked
				// exceptions. The wrapper keeps the message and the cause.
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dl);
		}
	}

	class PrivilegedAction_108 implements PrivilegedAction {

		long key;

		short index;

		DReadInfo info;

		PrivilegedAction_108(long key, short index, DReadInfo info) {
			this.key = key;
			this.index = index;
			this.info = info;
		}

		public Object run() {
			DLot dl = null;
			try {
				dl = bean.getOutputLotSourceLot(key, index, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dl, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dl);
		}
	}

	class PrivilegedAction_109 implements PrivilegedAction {

		DFilter filter;

		DReadInfo info;

		PrivilegedAction_109(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DParameter[] dfa = null;
			try {
				dfa = bean.getParameters(filter, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dfa, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dfa);
		}
	}

	class PrivilegedAction_110 implements PrivilegedAction {

		long key;

		short index;

		DReadInfo info;

		PrivilegedAction_110(long key, short index, DReadInfo info) {
			this.key = key;
			this.index = index;
			this.info = info;
		}

		public Object run() {
			DParameter[] dfa = null;
			try {
				dfa = bean.getParametersForParent(key, index, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dfa, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dfa);
		}
	}

	class PrivilegedAction_111 implements PrivilegedAction {

		long key;

		DReadInfo info;

		PrivilegedAction_111(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {
			DPartClass dfa = null;
			try {
				dfa = bean.getPartClassByKey(key, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dfa, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dfa);
		}
	}

	class PrivilegedAction_112 implements PrivilegedAction {

		String name;

		DReadInfo info;

		PrivilegedAction_112(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		public Object run() {
			DPartClass dfa = null;
			try {
				dfa = bean.getPartClassByName(name, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dfa, dse);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dfa);
		}
	}

	public DLot getOutputLotParentLot(long key, short index, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		// Every public method refuses to reach the bean before login has set loggedIn. Callers get
		// an unchecked exception, not a AlleviaServerException.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// The action is built once and run up to twice. The second run sees the bean replaced
		// below.
		PrivilegedAction_107 action_ = new PrivilegedAction_107(key, index, info);
		DLot dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// A "0050" error whose text reports a failed password check is rethrown at once.
			// Repeating the call under the same subject would meet the same check, so it is not
			// retried.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			// Only "0022", "0050" without the password text, and throwables that are not
			// AlleviaServerException fall through to the retry. Every other
			// AlleviaServerException is rethrown unchanged with no second attempt.
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getOutputLotParentLot");
				EventLog.logException(t, this, "getOutputLotParentLot");
			}
			// The bean is looked up again before the retry, because the old reference may be what
			// failed. If the lookup fails, the method ends with an unchecked exception and nothing
			// is retried.
			try {
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// There is exactly one retry. A RemoteException here is printed and not rethrown, so
			// bmr stays null and the method returns null. Any other throwable from this call
			// propagates to the caller.
			try {
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// The result is read before the server exception is checked. When a server exception is
		// present it is thrown and that result is discarded, so callers see either a value or the
		// exception, never both.
		if (bmr != null) {
			dfa = (DLot) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		// Null here means either the bean returned null or the retry ended in a RemoteException.
		// Callers cannot tell these two cases apart.
		return dfa;
	}

	public DLot getOutputLotSourceLot(long key, short index, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// This method follows the same flow as getOutputLotParentLot: a login check, one call, at
		// most one retry on a fresh bean, then the server exception is rethrown from the result.
		PrivilegedAction_108 action_ = new PrivilegedAction_108(key, index, info);
		DLot dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// Password-check failures are never retried, for the same reason given in the methods
			// above.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			// Error ids other than "0022" and "0050" are rethrown as is, with no retry.
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getOutputLotSourceLot");
				EventLog.logException(t, this, "getOutputLotSourceLot");
			}
			try {
				// A failed re-lookup ends the call with an unchecked exception.
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				// If this retry throws a RemoteException, the method returns null.
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (bmr != null) {
			dfa = (DLot) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		return dfa;
	}

	public DParameter[] getParameters(com.allevia.plantops.common.dataobjects.DFilter filter,
			com.allevia.plantops.common.dataobjects.DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// The filter and info objects are held by reference and passed to the bean on both
		// attempts.
		PrivilegedAction_109 action_ = new PrivilegedAction_109(filter, info);
		DParameter[] dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// The retry rules match the other methods: password-check "0050" errors are rethrown
			// at once, other ids except "0022" and "0050" are rethrown, and everything else is
			// retried once.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getParameters");
				EventLog.logException(t, this, "getParameters");
			}
			try {
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// The result may be null if the retry ended in a RemoteException or the bean itself
		// returned null.
		if (bmr != null) {
			dfa = (DParameter[]) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		return dfa;
	}

	public DParameter[] getParametersForParent(long key, short index,
			com.allevia.plantops.common.dataobjects.DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// The key and index identify the parent and are passed unchanged to the bean on each
		// attempt.
		PrivilegedAction_110 action_ = new PrivilegedAction_110(key, index, info);
		DParameter[] dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// Password-check failures are rethrown before the general id test, so they are never
			// retried.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getParametersForParent");
				EventLog.logException(t, this, "getParametersForParent");
			}
			try {
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// A server exception carried in the result takes precedence over the returned array.
		if (bmr != null) {
			dfa = (DParameter[]) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		return dfa;
	}

	public DPartClass getPartClassByKey(long key, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// Lookup by key follows the same single-retry flow as the other methods.
		PrivilegedAction_111 action_ = new PrivilegedAction_111(key, info);
		DPartClass dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// Password-check failures are rethrown without a retry.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getPartClassByKey");
				EventLog.logException(t, this, "getPartClassByKey");
			}
			try {
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// A null return can mean no match or a swallowed RemoteException on the retry.
		if (bmr != null) {
			dfa = (DPartClass) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		return dfa;
	}

	public DPartClass getPartClassByName(String name, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// The name is passed to the bean unchanged on both attempts.
		PrivilegedAction_112 action_ = new PrivilegedAction_112(name, info);
		DPartClass dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// Password-check failures are rethrown without a retry.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getPartClassByName");
				EventLog.logException(t, this, "getPartClassByName");
			}
			try {
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// A server exception in the result is rethrown only after the result value has been read.
		if (bmr != null) {
			dfa = (DPartClass) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		return dfa;
	}

	public DPartClass[] getPartClasses(com.allevia.plantops.common.dataobjects.DFilter filter,
			com.allevia.plantops.common.dataobjects.DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// PrivilegedAction_113 is run twice at most, so it must tolerate being run again with the
		// same arguments.
		PrivilegedAction_113 action_ = new PrivilegedAction_113(filter, info);
		DPartClass[] dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// Password-check failures are rethrown without a retry.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getPartClasses");
				EventLog.logException(t, this, "getPartClasses");
			}
			try {
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// The method returns null if the retry ended in a RemoteException.
		if (bmr != null) {
			dfa = (DPartClass[]) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		return dfa;
	}

	public DPath[] getPaths(long parentKey, short parentIndex, long childKey, short childIndex, long lotKey,
			com.allevia.plantops.common.dataobjects.DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// All six arguments are captured once and reused unchanged if the call is retried.
		PrivilegedAction_114 action_ = new PrivilegedAction_114(parentKey, parentIndex, childKey, childIndex, lotKey,
				info);
		DPath[] dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// Password-check failures are rethrown without a retry.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getPaths");
				EventLog.logException(t, this, "getPaths");
			}
			try {
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// Either the array or the carried server exception reaches the caller, never both.
		if (bmr != null) {
			dfa = (DPath[]) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		return dfa;
	}

	public DPath[] getPathsByStatus(boolean pathStatus, long parentKey, short parentIndex, long childKey,
			short childIndex, long lotKey, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		EJBMethodResult bmr = null;
		// pathStatus is passed with the same keys and indexes that getPaths uses, and is fixed for
		// both attempts.
		PrivilegedAction_115 action_ = new PrivilegedAction_115(pathStatus, parentKey, parentIndex, childKey,
				childIndex, lotKey, info);
		DPath[] dfa = null;
		try {
			bmr = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable t) {
			// Password-check failures are rethrown without a retry.
			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String inString = ((AlleviaServerException) t).getFormattedMessage();
				if (inString != null) {
					if (inString.contains("Password check failed for user")
							|| inString.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) t;
					}
				}
			}
			if ((t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t).getMessageId()))
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method getPathsByStatus");
				EventLog.logException(t, this, "getPathsByStatus");
			}
			try {
				bean = ((ObjectRetrieval2) initialContext.lookup(ejbLookupString));
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				bmr = (EJBMethodResult) callback.run(subject, action_);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// The method returns null if the retry ended in a RemoteException. Otherwise a carried
		// server exception is thrown in place of the array.
		if (bmr != null) {
			dfa = (DPath[]) bmr.getResult();
			if (bmr.getServerException() != null) {
				throw bmr.getServerException();
			}
		}
		return dfa;
	}

}
