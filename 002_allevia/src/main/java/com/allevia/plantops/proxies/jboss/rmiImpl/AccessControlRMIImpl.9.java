package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DReadInfo;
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
 * Client-side proxy for AccessControl. Every call runs its bean method as a PrivilegedAction under
 * subject through callback. If that first attempt fails for a reason other than a server error,
 * the proxy looks up the bean again and tries once more.
 */
public class AccessControlRMIImpl implements IServiceRMIImpl, AccessControl {
	private AccessControl bean;
	private boolean loggedIn = false;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	private ProxyFactoryCallback callback;

	/**
	 * Wraps bean.isPrivilegeEffective for callback.run. A AlleviaServerException is returned
	 * inside EJBMethodResult so the caller can rethrow it as-is. Any other exception becomes a
	 * RuntimeException, which sends the caller into its re-lookup and retry path.
	 */
	class PrivilegedAction_72 implements PrivilegedAction {
		long actorId;
		DReadInfo read_info;

		PrivilegedAction_72(long actorId, DReadInfo read_info) {
			this.actorId = actorId;
			this.read_info = read_info;
		}

		@Override
		public Object run() {
			Boolean retval = null;
			try {
				// The primitive result is boxed because EJBMethodResult carries an Object. The
				// caller unboxes it again.
				retval = new Boolean(bean.isPrivilegeEffective(actorId, read_info));
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}

	/**
	 * Same pattern as PrivilegedAction_72, for undoCheckoutATDefinition. A server error travels
	 * back inside the result, and anything else is wrapped in RuntimeException.
	 */
	class PrivilegedAction_73 implements PrivilegedAction {
		long actor_id;
		DTimestamp last_modified_timestamp;
		DTrxInfo trx_info;

		PrivilegedAction_73(long actor_id, DTimestamp last_modified_timestamp, DTrxInfo trx_info) {
			this.actor_id = actor_id;
			this.last_modified_timestamp = last_modified_timestamp;
			this.trx_info = trx_info;
		}

		@Override
		public Object run() {
			DATDefinition retval = null;
			try {
				retval = bean.undoCheckoutATDefinition(actor_id, last_modified_timestamp, trx_info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}

	/**
	 * Same pattern as PrivilegedAction_72, for undoCheckoutActivitySet.
	 */
	class PrivilegedAction_74 implements PrivilegedAction {
		long actor_id;
		DTimestamp last_modified_timestamp;
		DTrxInfo trx_info;

		PrivilegedAction_74(long actor_id, DTimestamp last_modified_timestamp, DTrxInfo trx_info) {
			this.actor_id = actor_id;
			this.last_modified_timestamp = last_modified_timestamp;
			this.trx_info = trx_info;
		}

		@Override
		public Object run() {
			DActivitySet retval = null;
			try {
				retval = bean.undoCheckoutActivitySet(actor_id, last_modified_timestamp, trx_info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}

	/**
	 * Same pattern as PrivilegedAction_72, for undoCheckoutAddOn.
	 */
	class PrivilegedAction_75 implements PrivilegedAction {
		long actor_id;
		DTimestamp last_modified_timestamp;
		DTrxInfo trx_info;

		PrivilegedAction_75(long actor_id, DTimestamp last_modified_timestamp, DTrxInfo trx_info) {
			this.actor_id = actor_id;
			this.last_modified_timestamp = last_modified_timestamp;
			this.trx_info = trx_info;
		}

		@Override
		public Object run() {
			DAddOn retval = null;
			try {
				retval = bean.undoCheckoutAddOn(actor_id, last_modified_timestamp, trx_info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}

	/**
	 * Same pattern as PrivilegedAction_72, for undoCheckoutApplication.
	 */
	class PrivilegedAction_76 implements PrivilegedAction {
		long actor_id;
		DTimestamp last_modified_timestamp;
		DTrxInfo trx_info;

		PrivilegedAction_76(long actor_id, DTimestamp last_modified_timestamp, DTrxInfo trx_info) {
			this.actor_id = actor_id;
			this.last_modified_timestamp = last_modified_timestamp;
			this.trx_info = trx_info;
		}

		@Override
		public Object run() {
			DApplication retval = null;
			try {
				retval = bean.undoCheckoutApplication(actor_id, last_modified_timestamp, trx_info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}

	@Override
	public boolean isPrivilegeEffective(final long actorId, final DReadInfo read_info) throws AlleviaServerException {
		// Calls are refused until loggedIn is set. The refusal is an unchecked RuntimeException,
		// not a AlleviaServerException.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// The same action instance is reused by the retry, so both attempts send identical
		// arguments.
		PrivilegedAction_72 action = new PrivilegedAction_72(actorId, read_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// A 0050 error whose text reports a failed password check is passed straight to the
			// caller. Retrying with the same subject would only fail the same way.
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			// Any other server error is rethrown unchanged. Only 0022, 0050 without the password
			// text, and throwables that are not AlleviaServerException fall through to the
			// single retry below.
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			// Logged before the re-lookup, so the first failure is recorded even when the retry
			// succeeds.
			EventLog.writeError("Error executing EJB method.  Re-executing method isPrivilegeEffective");
			EventLog.logException(t, this, "isPrivilegeEffective");
			try {
				// This replaces the shared bean field for every later call. The inner action reads
				// bean when run() executes, so the retry below uses the new reference.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A failed JNDI lookup ends the call at once with no further attempt. The bean
				// field keeps its old reference.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// The retry happens exactly once. Only RemoteException is caught here, so any
				// other throwable from the second attempt reaches the caller. After a
				// RemoteException, result stays null.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result != null) {
			retval = result.getResult();
			// A server error raised inside the action comes back wrapped in the result instead of
			// thrown. It therefore never reaches the catch above, so it is never retried and is
			// rethrown here.
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// If the retry ended in a RemoteException, retval is still null and unboxing it throws
		// NullPointerException instead of returning a boolean.
		return ((Boolean) retval).booleanValue();
	}

	/**
	 * Runs undoCheckoutATDefinition remotely with the same error rules as isPrivilegeEffective.
	 * The result can be null when the retry ended in a RemoteException.
	 */
	@Override
	public DATDefinition undoCheckoutATDefinition(final long actor_id, final DTimestamp last_modified_timestamp,
			final DTrxInfo trx_info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_73 action = new PrivilegedAction_73(actor_id, last_modified_timestamp, trx_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// A 0050 error with the password-failure text goes straight to the caller without a
			// retry.
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			// Only 0022, 0050 without that text, and throwables that are not server errors get the
			// re-lookup and one retry.
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutATDefinition");
			EventLog.logException(t, this, "undoCheckoutATDefinition");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// Second and last attempt. Only RemoteException is swallowed, which leaves result
				// null and makes this method return null.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result != null) {
			retval = result.getResult();
			// Server errors from inside the action skip the retry and are rethrown here.
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DATDefinition) retval;
	}

	/**
	 * Runs undoCheckoutActivitySet remotely with the same error and retry rules as
	 * undoCheckoutATDefinition. It returns null if the retry ended in a RemoteException.
	 */
	@Override
	public DActivitySet undoCheckoutActivitySet(final long actor_id, final DTimestamp last_modified_timestamp,
			final DTrxInfo trx_info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_74 action = new PrivilegedAction_74(actor_id, last_modified_timestamp, trx_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutActivitySet");
			EventLog.logException(t, this, "undoCheckoutActivitySet");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DActivitySet) retval;
	}

	/**
	 * Runs undoCheckoutAddOn remotely with the same error and retry rules as
	 * undoCheckoutATDefinition. It returns null if the retry ended in a RemoteException.
	 */
	@Override
	public DAddOn undoCheckoutAddOn(final long actor_id, final DTimestamp last_modified_timestamp,
			final DTrxInfo trx_info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_75 action = new PrivilegedAction_75(actor_id, last_modified_timestamp, trx_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutAddOn");
			EventLog.logException(t, this, "undoCheckoutAddOn");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DAddOn) retval;
	}

	/**
	 * Runs undoCheckoutApplication remotely with the same error and retry rules as
	 * undoCheckoutATDefinition. It returns null if the retry ended in a RemoteException.
	 */
	@Override
	public DApplication undoCheckoutApplication(final long actor_id, final DTimestamp last_modified_timestamp,
			final DTrxInfo trx_info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_76 action = new PrivilegedAction_76(actor_id, last_modified_timestamp, trx_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutApplication");
			EventLog.logException(t, this, "undoCheckoutApplication");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DApplication) retval;
	}

	/**
	 * Runs undoCheckoutChecklist through PrivilegedAction_77 with the same error and retry rules
	 * as undoCheckoutATDefinition.
	 */
	@Override
	public DChecklistDefinition undoCheckoutChecklist(final long actor_id, final DTimestamp last_modified_timestamp,
			final DTrxInfo trx_info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_77 action = new PrivilegedAction_77(actor_id, last_modified_timestamp, trx_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutChecklist");
			EventLog.logException(t, this, "undoCheckoutChecklist");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DChecklistDefinition) retval;
	}

	/**
	 * Runs undoCheckoutDCSDefinition through PrivilegedAction_78 with the same error and retry
	 * rules as undoCheckoutATDefinition.
	 */
	@Override
	public DDCSDefinition undoCheckoutDCSDefinition(final long actor_id, final DTimestamp last_modified_timestamp,
			final DTrxInfo trx_info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_78 action = new PrivilegedAction_78(actor_id, last_modified_timestamp, trx_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutDCSDefinition");
			EventLog.logException(t, this, "undoCheckoutDCSDefinition");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DDCSDefinition) retval;
	}

	/**
	 * Runs undoCheckoutDataDictionaryClass through PrivilegedAction_79 with the same error and
	 * retry rules as undoCheckoutATDefinition.
	 */
	@Override
	public DDataDictionaryClass undoCheckoutDataDictionaryClass(final long actor_id,
			final DTimestamp last_modified_timestamp, final DTrxInfo trx_info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_79 action = new PrivilegedAction_79(actor_id, last_modified_timestamp, trx_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutDataDictionaryClass");
			EventLog.logException(t, this, "undoCheckoutDataDictionaryClass");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DDataDictionaryClass) retval;
	}

	/**
	 * Runs undoCheckoutForm through PrivilegedAction_80 with the same error and retry rules as
	 * undoCheckoutATDefinition.
	 */
	@Override
	public DForm undoCheckoutForm(final long actor_id, final DTimestamp last_modified_timestamp, final DTrxInfo trx_info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_80 action = new PrivilegedAction_80(actor_id, last_modified_timestamp, trx_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutForm");
			EventLog.logException(t, this, "undoCheckoutForm");
			try {
				// Every method reassigns the same bean field here, so one method's re-lookup also
				// changes the bean that all the other methods use afterwards.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DForm) retval;
	}

}
