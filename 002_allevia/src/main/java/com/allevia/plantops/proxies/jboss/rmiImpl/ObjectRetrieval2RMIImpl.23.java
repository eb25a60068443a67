package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;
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
 * Proxy for ObjectRetrieval2. Each call runs the bean method as the stored subject through the
 * factory callback. Certain failures are retried once after a fresh lookup of ejbLookupString.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2 {
	/**
	 * Replaced on every retry. All actions read this field at run time, not at construction.
	 */
	private ObjectRetrieval2 bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Every business method checks this flag first and throws an unchecked exception when it is
	 * false, before any remote call is made.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;


	@Override
	public DWorkCenterClass[] getWorkCenterClasses(DFilter filter, DReadInfo readInfo)
			throws AlleviaServerException {
		// Fails fast without touching the callback or the bean.
		if (!loggedIn) {
			throw new java.lang.RuntimeException("Not logged in");
		}

		// Execute the remote business method using the bean the rmi impl has.
		PrivilegedAction action = new PrivilegedAction_197(filter, readInfo);

		EJBMethodResult result = null;
		DWorkCenterClass[] results = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// A 0050 error that reports a failed password check is rethrown at once and is never
			// retried, since a new lookup and a second call with the same subject would fail the
			// same way.
			if (e instanceof AlleviaServerException &&
					"0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") ||
							message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) e;
					}
				}
			}
			// Any other AlleviaServerException is rethrown unless its id is 0022 or 0050. Only
			// those two ids, and throwables that are not AlleviaServerException, fall through to
			// the single retry below.
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkCenterClasses");
			EventLog.logException(e, this, "getWorkCenterClasses");

			// The bean is looked up again and the field is replaced before the retry. The action
			// reads the bean field when it runs, so reusing the same action object sends the
			// second call to the new bean.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new java.lang.RuntimeException("Failed re-lookup.", e1);
			}

			// The second attempt is the only retry. Nothing here loops, so a repeated failure
			// other than RemoteException leaves this method.
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		// The result value is taken before the server exception is checked. The exception still
		// wins: when both are present, the caller gets the exception and not the partial result.
		if (result != null) {
			results = (DWorkCenterClass[]) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return results;
	}

	/**
	 * Captures the arguments so the same call can be run once, then run again after a re-lookup.
	 */
	class PrivilegedAction_197 implements PrivilegedAction {
		DFilter filter;
		DReadInfo readInfo;


		PrivilegedAction_197(DFilter filter, DReadInfo readInfo) {
			this.filter = filter;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			// AlleviaServerException is not thrown out of run(). It is carried inside the
			// EJBMethodResult, so callback.run returns normally, the retry path is skipped, and
			// the exception is rethrown after the result is read. Any other exception is wrapped
			// in a RuntimeException, which reaches the caller's catch-all and triggers the
			// re-lookup and retry.
			DWorkCenterClass[] withSL = null;
			try {
				withSL = bean.getWorkCenterClasses(filter, readInfo);

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}

	/**
	 * Same pattern as the other actions, for getWorkCenterClassByName.
	 */
	class PrivilegedAction_196 implements PrivilegedAction {
		String name;
		DReadInfo readInfo;


		PrivilegedAction_196(String name, DReadInfo readInfo) {
			this.name = name;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			DWorkCenterClass withSL = null;
			try {
				withSL = bean.getWorkCenterClassByName(name, readInfo);

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}

	/**
	 * Same pattern, for getWorkCenterClassByKey.
	 */
	class PrivilegedAction_195 implements PrivilegedAction {
		long key;
		DReadInfo readInfo;


		PrivilegedAction_195(long key, DReadInfo readInfo) {
			this.key = key;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			DWorkCenterClass withSL = null;
			try {
				withSL = bean.getWorkCenterClassByKey(key, readInfo);

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}

	/**
	 * Same pattern, for getVersioningReport, which takes only readInfo.
	 */
	class PrivilegedAction_194 implements PrivilegedAction {
		DReadInfo readInfo;


		PrivilegedAction_194(DReadInfo readInfo) {
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			DVersioningViolation[] withSL = null;
			try {
				withSL = bean.getVersioningReport(readInfo);

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}

	/**
	 * Same pattern, for getVPVersionConfigurations.
	 */
	class PrivilegedAction_193 implements PrivilegedAction {
		DFilter filter;
		DReadInfo readInfo;


		PrivilegedAction_193(DFilter filter, DReadInfo readInfo) {
			this.filter = filter;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			DVPVersionConfiguration[] withSL = null;
			try {
				withSL = bean.getVPVersionConfigurations(filter, readInfo);

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}

	/**
	 * Same call, check and retry flow as getWorkCenterClasses, returning a single DWorkSchedule.
	 */
	@Override
	public DWorkSchedule getWorkScheduleByKey(long key, DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new java.lang.RuntimeException("Not logged in");
		}

		// Execute the remote business method using the bean the rmi impl has.
		PrivilegedAction action = new PrivilegedAction_198(key, readInfo);

		EJBMethodResult result = null;
		DWorkSchedule results = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Password check failures under 0050 are rethrown without a retry.
			if (e instanceof AlleviaServerException &&
					"0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") ||
							message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) e;
					}
				}
			}
			// Only 0022, 0050 and non-AlleviaServerException throwables are retried.
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkScheduleByKey");
			EventLog.logException(e, this, "getWorkScheduleByKey");

			try {
				// A new lookup replaces the bean before the same action is run again.
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new java.lang.RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		// The server exception carried in the result overrides any value that came back with it.
		if (result != null) {
			results = (DWorkSchedule) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return results;
	}

	/**
	 * Captures key and readInfo for getWorkScheduleByKey.
	 */
	class PrivilegedAction_198 implements PrivilegedAction {
		long key;
		DReadInfo readInfo;


		PrivilegedAction_198(long key, DReadInfo readInfo) {
			this.key = key;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			DWorkSchedule withSL = null;
			try {
				withSL = bean.getWorkScheduleByKey(key, readInfo);

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}

	/**
	 * Same flow, looking up a work schedule by name.
	 */
	@Override
	public DWorkSchedule getWorkScheduleByName(String name, DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new java.lang.RuntimeException("Not logged in");
		}

		// Execute the remote business method using the bean the rmi impl has.
		PrivilegedAction action = new PrivilegedAction_199(name, readInfo);

		EJBMethodResult result = null;
		DWorkSchedule results = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Password failures are rethrown at once and not retried.
			if (e instanceof AlleviaServerException &&
					"0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") ||
							message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) e;
					}
				}
			}
			// Any server exception other than 0022 or 0050 goes straight to the caller.
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkScheduleByName");
			EventLog.logException(e, this, "getWorkScheduleByName");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new java.lang.RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		if (result != null) {
			results = (DWorkSchedule) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return results;
	}

	/**
	 * Captures name and readInfo for getWorkScheduleByName.
	 */
	class PrivilegedAction_199 implements PrivilegedAction {
		String name;
		DReadInfo readInfo;


		PrivilegedAction_199(String name, DReadInfo readInfo) {
			this.name = name;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			DWorkSchedule withSL = null;
			try {
				withSL = bean.getWorkScheduleByName(name, readInfo);

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}

	/**
	 * Same flow, returning an array of work schedules.
	 */
	@Override
	public DWorkSchedule[] getWorkSchedules(DFilter filter, DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new java.lang.RuntimeException("Not logged in");
		}

		// Execute the remote business method using the bean the rmi impl has.
		PrivilegedAction action = new PrivilegedAction_200(filter, readInfo);

		EJBMethodResult result = null;
		DWorkSchedule[] results = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Password failures are rethrown at once and not retried.
			if (e instanceof AlleviaServerException &&
					"0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") ||
							message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) e;
					}
				}
			}
			// Any server exception other than 0022 or 0050 goes straight to the caller.
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getWorkSchedules");
			EventLog.logException(e, this, "getWorkSchedules");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new java.lang.RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		if (result != null) {
			results = (DWorkSchedule[]) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return results;
	}

	/**
	 * Captures filter and readInfo for getWorkSchedules.
	 */
	class PrivilegedAction_200 implements PrivilegedAction {
		DFilter filter;
		DReadInfo readInfo;


		PrivilegedAction_200(DFilter filter, DReadInfo readInfo) {
			this.filter = filter;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			DWorkSchedule[] withSL = null;
			try {
				withSL = bean.getWorkSchedules(filter, readInfo);

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}

	/**
	 * Same flow. The primitive result travels through EJBMethodResult as a Boolean.
	 */
	@Override
	public boolean hasSTAInstanceData(String typeDesignation, DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new java.lang.RuntimeException("Not logged in");
		}

		// Execute the remote business method using the bean the rmi impl has.
		PrivilegedAction action = new PrivilegedAction_201(typeDesignation, readInfo);

		EJBMethodResult result = null;
		// Boxed type, because EJBMethodResult carries its value as an Object.
		Boolean results = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Password failures are rethrown at once and not retried.
			if (e instanceof AlleviaServerException &&
					"0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") ||
							message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) e;
					}
				}
			}
			// Any server exception other than 0022 or 0050 goes straight to the caller.
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method hasSTAInstanceData");
			EventLog.logException(e, this, "hasSTAInstanceData");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new java.lang.RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		if (result != null) {
			results = (Boolean) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return results;
	}

	/**
	 * The field called name holds the typeDesignation argument.
	 */
	class PrivilegedAction_201 implements PrivilegedAction {
		String name;
		DReadInfo readInfo;


		PrivilegedAction_201(String name, DReadInfo readInfo) {
			this.name = name;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			Boolean withSL = null;
			try {
				// Boxed so the boolean fits in EJBMethodResult.
				withSL = new Boolean(bean.hasSTAInstanceData(name, readInfo));

			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(withSL, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(withSL);
		}
	}

	/**
	 * Same flow, for a downstream check between two keyed, typed objects.
	 */
	@Override
	public boolean isDownstreamFrom(long fromObjKey, short fromObjType, long toObjKey, short toObjType, DReadInfo readInfo)
			throws AlleviaServerException {

		if (!loggedIn) {
			throw new java.lang.RuntimeException("Not logged in");
		}

		// Execute the remote business method using the bean the rmi impl has.
		PrivilegedAction action = new PrivilegedAction_202(fromObjKey, fromObjType, toObjKey, toObjType, readInfo);

		EJBMethodResult result = null;
		Boolean results = null;

		try {
			// The action runs under the stored subject through the callback.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Password failures are rethrown at once and not retried.
			if (e instanceof AlleviaServerException &&
					"0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") ||
							message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) e;
					}
				}
			}
			// Any server exception other than 0022 or 0050 goes straight to the caller.
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method isDownstreamFrom");
			EventLog.logException(e, this, "isDownstreamFrom");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new java.lang.RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		if (result != null) {
			results = (Boolean) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return results;
	}

	/**
	 * The argument order is from key, from type, to key, to type, and it is passed on unchanged.
	 */
	class PrivilegedAction_202 implements PrivilegedAction {
		long fromKey;
		short fromType;
		long toKey;
		short toType;
		DReadInfo readInfo;

		PrivilegedAction_202(long fromKey, short fromType, long toKey, short toType, DReadInfo readInfo) {
			this.fromKey = fromKey;
			this.fromType = fromType;
			this.toKey = toKey;
			this.toType = toType;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			Boolean evResult = null;
			try {
				// Boxed so the boolean fits in EJBMethodResult.
				evResult = new Boolean(bean.isDownstreamFrom(fromKey, fromType, toKey, toType, readInfo));
			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(evResult, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(evResult);
		}
	}

	/**
	 * Mirror of isDownstreamFrom, calling the bean's isUpstreamFrom.
	 */
	@Override
	public boolean isUpstreamFrom(long fromKey, short fromType, long toKey, short toType, DReadInfo readInfo)
			throws AlleviaServerException {

		if (!loggedIn) {
			throw new java.lang.RuntimeException("Not logged in");
		}

		// Execute the remote business method using the bean the rmi impl has.
		PrivilegedAction action = new PrivilegedAction_203(fromKey, fromType, toKey, toType, readInfo);

		EJBMethodResult result = null;
		Boolean results = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Password failures are rethrown at once and not retried.
			if (e instanceof AlleviaServerException &&
					"0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null) {
					if (message.contains("Password check failed for user") ||
							message.contains("checkPassword failed for user")) {
						throw (AlleviaServerException) e;
					}
				}
			}
			// Any server exception other than 0022 or 0050 goes straight to the caller.
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method isUpstreamFrom");
			EventLog.logException(e, this, "isUpstreamFrom");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new java.lang.RuntimeException("Failed re-lookup.", e1);
			}

			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		if (result != null) {
			results = (Boolean) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return results;
	}

	/**
	 * Captures the same five arguments as the downstream action.
	 */
	class PrivilegedAction_203 implements PrivilegedAction {
		long fromKey;
		short fromType;
		long toKey;
		short toType;
		DReadInfo readInfo;

		PrivilegedAction_203(long fromKey, short fromType, long toKey, short toType, DReadInfo readInfo) {
			this.fromKey = fromKey;
			this.fromType = fromType;
			this.toKey = toKey;
			this.toType = toType;
			this.readInfo = readInfo;
		}

		@Override
		public Object run() {
			Boolean evResult = null;
			try {
				// Boxed so the boolean fits in EJBMethodResult.
				evResult = new Boolean(bean.isUpstreamFrom(fromKey, fromType, toKey, toType, readInfo));
			} catch (AlleviaServerException e) {
				//set the exception but return the result
				e.printStackTrace();
				return new EJBMethodResult(evResult, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new java.lang.RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(evResult);
		}
	}
}
