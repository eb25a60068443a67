package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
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
 * Client proxy for the AccessControl service. Each call runs the remote bean method as a
 * privileged action for the stored subject through the factory callback. On certain failures it
 * looks the bean up again and retries once.
 */
public class AccessControlRMIImpl implements IServiceRMIImpl, AccessControl {
	/**
	 * This field is reassigned by the retry path, and every nested action calls whatever reference
	 * it holds when it runs.
	 */
	private AccessControl          bean;

	private Subject                subject;
	private String                 ejbLookupString;
	private InitialContext         initialContext;
	/**
	 * Every service method checks this flag first and throws an unchecked "Not logged in" error
	 * while it is false.
	 */
	private boolean                loggedIn   = false;

	// Callback action to run on already logged-in Subject/Principal if logged in.
	private ProxyFactoryCallback   callback;

	/**
	 * Wraps one remote call so the callback can run it as the subject. A AlleviaServerException
	 * is returned inside the result so it survives the privileged call. Any other exception
	 * becomes a RuntimeException.
	 */
	class PrivilegedAction_22 implements PrivilegedAction {
		long       templateRecipeID;
		DTimestamp timestamp;
		int        accessLevel;
		DTrxInfo   trxInfo;

		PrivilegedAction_22(long templateRecipeID, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) {
			this.templateRecipeID = templateRecipeID;
			this.timestamp = timestamp;
			this.accessLevel = accessLevel;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			try {
				bean.changeAccessLevelTemplateRecipe(templateRecipeID, timestamp, accessLevel, trxInfo);
			} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				// Returning the exception in the result lets the outer method rethrow it with its
				// checked type intact.
				return new EJBMethodResult(null, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				// The message and cause are kept so the outer catch can still log the original
				// failure.
				throw new RuntimeException(ex.getMessage(), ex);
			}
			// Void service methods still return a result object; a null result outside means the
			// retry failed, not that the call succeeded.
			return new EJBMethodResult(null);
		}
	}

	/**
	 * Same wrapping as the other actions, for changing the access level of a route operation.
	 */
	class PrivilegedAction_21 implements PrivilegedAction {
		long       routeOperationID;
		DTimestamp timestamp;
		int        accessLevel;
		DTrxInfo   trxInfo;

		PrivilegedAction_21(long routeOperationID, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) {
			this.routeOperationID = routeOperationID;
			this.timestamp = timestamp;
			this.accessLevel = accessLevel;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			try {
				bean.changeAccessLevelRouteOperation(routeOperationID, timestamp, accessLevel, trxInfo);
			} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(null, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(null);
		}
	}

	/**
	 * Same wrapping as the other actions, for changing the access level of a route.
	 */
	class PrivilegedAction_20 implements PrivilegedAction {
		long       routeID;
		DTimestamp timestamp;
		int        accessLevel;
		DTrxInfo   trxInfo;

		PrivilegedAction_20(long routeID, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) {
			this.routeID = routeID;
			this.timestamp = timestamp;
			this.accessLevel = accessLevel;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			try {
				bean.changeAccessLevelRoute(routeID, timestamp, accessLevel, trxInfo);
			} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(null, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(null);
		}
	}

	/**
	 * Same wrapping as the other actions, for changing the access level of a resource route.
	 */
	class PrivilegedAction_19 implements PrivilegedAction {
		long       resourceRouteID;
		DTimestamp timestamp;
		int        accessLevel;
		DTrxInfo   trxInfo;

		PrivilegedAction_19(long resourceRouteID, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) {
			this.resourceRouteID = resourceRouteID;
			this.timestamp = timestamp;
			this.accessLevel = accessLevel;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			try {
				bean.changeAccessLevelResourceRoute(resourceRouteID, timestamp, accessLevel, trxInfo);
			} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(null, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(null);
		}
	}

	/**
	 * Same wrapping as the other actions, for changing the access level of a resource condition.
	 */
	class PrivilegedAction_18 implements PrivilegedAction {
		long       resourceCondID;
		DTimestamp timestamp;
		int        accessLevel;
		DTrxInfo   trxInfo;

		PrivilegedAction_18(long resourceCondID, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) {
			this.resourceCondID = resourceCondID;
			this.timestamp = timestamp;
			this.accessLevel = accessLevel;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			try {
				bean.changeAccessLevelResourceCondition(resourceCondID, timestamp, accessLevel, trxInfo);
			} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(null, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(null);
		}
	}

	/**
	 * All the service methods below share one pattern. They check the login, run the action as the
	 * subject, and apply the retry rules in the catch block. A server exception carried back in
	 * the result is then rethrown.
	 */
	@Override
	public void changeAccessLevelResourceCondition(final long resourceCondID, final DTimestamp timestamp, final int accessLevel,
	    final DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The same action instance is reused for the retry, so both attempts send the same
		// arguments.
		PrivilegedAction action = new PrivilegedAction_18(resourceCondID, timestamp, accessLevel, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// A "0050" error carrying a password-check failure is rethrown at once, because
			// looking the bean up again and retrying would fail the same way and hide the real
			// cause.
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			// Any other server error is passed straight to the caller; only "0022", "0050" without
			// a password message, and non-server failures fall through to the single retry below.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelResourceCondition");
			EventLog.logException(t, this, "changeAccessLevelResourceCondition");
			try {
				// The bean is replaced before the retry because the nested action classes read the
				// shared bean field when they run, so the retried action picks up the new
				// reference.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// This is the only retry; a failure here is not looped again.
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			}
		}
		// A server exception captured inside the action comes back inside the result instead of
		// being thrown, and is rethrown here so the caller sees it as a checked exception.
		if (result != null) {
			Object ret = result.getResult();
			// The value from getResult is not used by void methods; only the carried exception
			// matters.
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return;
			}
		}
	}

	@Override
	public void changeAccessLevelResourceRoute(final long resourceRouteID, final DTimestamp timestamp, final int accessLevel,
	    final DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_19(resourceRouteID, timestamp, accessLevel, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			// Same filter as above: only "0022", non-password "0050" and non-server failures get
			// the lookup and retry.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelResourceRoute");
			EventLog.logException(t, this, "changeAccessLevelResourceRoute");
			try {
				// The new reference replaces the shared bean for every later call on this proxy,
				// not just this one.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			}
		}
		if (result != null) {
			Object ret = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return;
			}
		}
	}

	@Override
	public void changeAccessLevelRoute(final long routeID, final DTimestamp timestamp, final int accessLevel, final DTrxInfo trxInfo)
	    throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_20(routeID, timestamp, accessLevel, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			// Server errors with other message ids are rethrown unchanged and never retried.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelRoute");
			EventLog.logException(t, this, "changeAccessLevelRoute");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			}
		}
		if (result != null) {
			Object ret = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return;
			}
		}
	}

	@Override
	public void changeAccessLevelRouteOperation(final long routeOperationID, final DTimestamp timestamp, final int accessLevel,
	    final DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_21(routeOperationID, timestamp, accessLevel, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelRouteOperation");
			EventLog.logException(t, this, "changeAccessLevelRouteOperation");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// On this second attempt only a RemoteException is caught; any other Throwable
			// propagates to the caller.
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			}
		}
		if (result != null) {
			Object ret = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return;
			}
		}
	}

	@Override
	public void changeAccessLevelTemplateRecipe(final long templateRecipeID, final DTimestamp timestamp, final int accessLevel,
	    final DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_22(templateRecipeID, timestamp, accessLevel, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelTemplateRecipe");
			EventLog.logException(t, this, "changeAccessLevelTemplateRecipe");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// The retry reuses the subject and action from the first attempt.
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			}
		}
		if (result != null) {
			Object ret = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return;
			}
		}
	}

	@Override
	public void changeAccessLevelTestDefinition(final long testDefinitionID, final DTimestamp timestamp, final int accessLevel,
	    final DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The action classes with higher numbers are not shown here; the call is assumed to follow
		// the same result and exception handling as the ones above.
		PrivilegedAction action = new PrivilegedAction_23(testDefinitionID, timestamp, accessLevel, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			// This keeps the same retry rules as the other methods: password failures and other
			// server message ids are never retried.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelTestDefinition");
			EventLog.logException(t, this, "changeAccessLevelTestDefinition");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			}
		}
		if (result != null) {
			Object ret = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return;
			}
		}
	}

	/**
	 * Unlike the void methods, this one returns the remote result cast to DATDefinition. It
	 * returns null when both attempts give no result.
	 */
	@Override
	public DATDefinition checkinATDefinition(final long atDefinitionID, final DTimestamp timestamp, final DTrxInfo trxInfo)
	    throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_24(atDefinitionID, timestamp, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinATDefinition");
			EventLog.logException(t, this, "checkinATDefinition");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			}
		}
		// A null result here means the retry hit a RemoteException; the caller gets null rather
		// than an exception.
		if (result != null) {
			Object ret = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return (DATDefinition) ret;
			}
		}
		return null;
	}

	/**
	 * Returns the checked-in activity set, or null if the retry failed with a RemoteException.
	 */
	@Override
	public DActivitySet checkinActivitySet(final long activitySetID, final DTimestamp timestamp, final DTrxInfo trxInfo)
	    throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_25(activitySetID, timestamp, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinActivitySet");
			EventLog.logException(t, this, "checkinActivitySet");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			}
		}
		// The cast assumes the action stores a DActivitySet as the result; any other type would
		// fail here with ClassCastException.
		if (result != null) {
			Object ret = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return (DActivitySet) ret;
			}
		}
		return null;
	}

	/**
	 * Returns the checked-in add-on, or null if the retry failed with a RemoteException.
	 */
	@Override
	public DAddOn checkinAddOn(final long addOnID, final DTimestamp timestamp, final DTrxInfo trxInfo)
	    throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_26(addOnID, timestamp, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinAddOn");
			EventLog.logException(t, this, "checkinAddOn");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			}
		}
		if (result != null) {
			Object ret = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return (DAddOn) ret;
			}
		}
		// Reached only when the retry swallowed a RemoteException, because a successful call
		// returns above and failures throw.
		return null;
	}
}
