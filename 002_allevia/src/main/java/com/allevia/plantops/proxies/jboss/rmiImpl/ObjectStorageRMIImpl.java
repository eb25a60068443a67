/*
 * Client-side proxy for the ObjectStorage service: every service method forwards its arguments to
 * a bean obtained by JNDI lookup and runs the call through a ProxyFactoryCallback under a stored
 * Subject. Each service method follows the same path: refuse when not logged in, wrap the
 * arguments in a PrivilegedAction_N inner class whose run() calls the bean method of the same
 * name, and hand that action to callback.run. The action returns an EJBMethodResult that carries
 * either the bean's value or the AlleviaServerException the bean threw, and it wraps any other
 * exception in a RuntimeException. When callback.run throws, the method uses the exception type,
 * message id and formatted message to decide between rethrowing and re-looking up the bean to run
 * the same action once more. All calls share the fields bean, subject, loggedIn and the lookup
 * string; the constructor makes the proxy usable, and after _logout every call fails with "Not
 * logged in".
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DTemplateBom;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DConsumptionSet;
import com.allevia.plantops.common.dataobjects.DConsumptionSetReturnData;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPersistentObject;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;

/**
 * Implements both ObjectStorage and IServiceRMIImpl, so one object can stand in for the remote
 * bean and also receive the _login and _logout calls. Each ObjectStorage method here is a thin
 * wrapper, and the bean call itself happens inside a PrivilegedAction_N inner class that reads
 * this object's bean field.
 */
public class ObjectStorageRMIImpl implements IServiceRMIImpl, ObjectStorage {

	/**
	 * The remote reference that every action calls. The constructor sets it, each retry's
	 * re-lookup replaces it, and _logout sets it to null. Actions read the field when they run,
	 * not when they are built, so a retry reaches whatever reference is stored at that moment.
	 */
	private ObjectStorage bean;
	/**
	 * Passed as the first argument of every callback.run call. The constructor does not assign it,
	 * and _logout sets it to null.
	 */
	private Subject subject;
	/**
	 * JNDI name built once in the constructor. Every re-lookup reuses it, so retries always ask
	 * the same context for the same name.
	 */
	private String ejbLookupString;
	/**
	 * Naming context supplied by the creator. It is kept after construction because every retry
	 * looks the bean up in it again.
	 */
	private InitialContext initialContext;
	/**
	 * Guard that every service method checks first. It becomes true when the constructor's lookup
	 * returns and false in _logout, and it is the only state that separates a usable proxy from
	 * one that refuses calls.
	 */
	private boolean loggedIn = false;
	/**
	 * Runs each action with the subject. The exceptions it throws, not the server errors the bean
	 * reports through the result, decide whether a call is retried.
	 */
	private ProxyFactoryCallback callback;

	/**
	 * Looks the bean up eagerly, so a naming failure throws out of the constructor instead of on
	 * the first service call. The name joins the prefix from ProxyFactoryAbstract, then
	 * "ObjectStorageBean!", then the fully qualified interface name. With a prefix P that gives P
	 * + "ObjectStorageBean!com.allevia.plantops.common.services.ObjectStorage".
	 */
	public ObjectStorageRMIImpl(InitialContext initialContext, String jndiPrefex, ProxyFactoryCallback callback) throws Exception {
		super();
		this.initialContext = initialContext;
		ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "ObjectStorageBean!"
				+ ObjectStorage.class.getName();
		// If this lookup throws, the constructor throws and no proxy exists, so loggedIn is never
		// set on a proxy without a bean.
		this.bean = (ObjectStorage) this.initialContext.lookup(ejbLookupString);
		this.callback = callback;
		// Set right after the lookup, so service calls are accepted at once without a separate
		// _login call.
		loggedIn = true;
	}

	/**
	 * Changes no field. The constructor has already left the proxy ready for calls.
	 */
	public void _login(Subject subject) throws Exception {
	}

	/**
	 * After this, every service method throws "Not logged in" before it could reach the null bean.
	 * Nothing in this class sets loggedIn back to true, so a new proxy is needed to make calls
	 * again.
	 */
	public void _logout() throws Exception {
		this.subject = null;
		bean = null;
		loggedIn = false;
	}

	
	/**
	 * Holds the arguments of changeUserSequenceTag so callback.run can call the bean later. The
	 * same instance runs again on a retry, so both attempts use identical values.
	 */
	class PrivilegedAction_0 implements PrivilegedAction {
		DUserSequence sequence;
		String tag;
		String value;
		DTrxInfo info;
		
		PrivilegedAction_0(DUserSequence sequence
				, String tag
				, String value
				, DTrxInfo info) {
			super();
			this.sequence = sequence;
			this.tag = tag;
			this.value = value;
			this.info = info;
		}

		/**
		 * A AlleviaServerException is returned inside the result instead of thrown, so the
		 * caller's catch block does not treat it as a reason to retry. Any other exception is
		 * wrapped in a RuntimeException, which does reach the caller's catch and so triggers the
		 * re-lookup and retry.
		 */
		public Object run() {
			Object o = null;
			try {
				// Reads the outer instance's bean field when run() executes rather than a copy
				// made at construction, so a retry after a re-lookup reaches the new reference.
				ObjectStorageRMIImpl.this.bean.changeUserSequenceTag(this.sequence
						, this.tag
						, this.value
						, this.info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// o is still null, so the result carries only the server exception, which the
				// outer method rethrows after its retry handling.
				return new EJBMethodResult(o, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Any other checked or runtime exception from the bean leaves run() as a
				// RuntimeException with the original as its cause. Errors are not caught here and
				// leave unchanged.
				throw new RuntimeException(e.getMessage(), e);
			}
			// The bean method returns nothing, so a successful result carries null.
			return new EJBMethodResult(o);
		}
	}
	
	/**
	 * Sets the retry rules that the other service methods repeat. Cases by what callback.run
	 * throws: nothing, and then the result's server exception, if any, is thrown; id "0050" with a
	 * failed-password message is rethrown; id "0022" is retried; id "0050" with any other text is
	 * retried; any other id is rethrown; a RuntimeException or other throwable that is not a
	 * server exception is retried. A retry means one log entry, one fresh JNDI lookup and one more
	 * run of the same action.
	 */
	public void changeUserSequenceTag(DUserSequence sequence, String tag,
			String value, DTrxInfo info) throws AlleviaServerException {

		// Checked before any work, so after _logout the call throws unchecked instead of calling a
		// null bean.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// One instance serves both attempts, so the retry resends exactly these arguments.
		PrivilegedAction_0 action_ = new PrivilegedAction_0(sequence
				, tag
				, value
				, info);
		
		EJBMethodResult result = null;
		Object o = null;
		
		try {
			// On a normal return, result holds the action's EJBMethodResult. A server error from
			// the bean arrives inside it and is not thrown at this point.
			result = (EJBMethodResult) callback.run(
				subject, action_);
		} catch (Throwable e ) {		
			// This test must come before the next one. The next test treats "0050" as retryable,
			// so without this check a failed password check would be repeated under the same
			// subject. Either of two phrasings counts as a password failure. A null formatted
			// message counts as neither, and the exception then goes on to the retry test.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String s = ((AlleviaServerException) e).getFormattedMessage();

				if ((s != null && s.contains("Password check failed for user"))
						|| (s != null && s
								.contains("checkPassword failed for user"))) {

					// This means we had a password problem
					throw (AlleviaServerException) e;
				}
			}

			// A null message id equals neither "0022" nor "0050", so it is rethrown here.
			// Throwables that are not AlleviaServerException skip this test and are retried,
			// including the RuntimeException a failing action throws.
			if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}

			// Look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method changeUserSequenceTag");
			// Logged before the re-lookup, so the first failure stays on record even when the
			// retry succeeds and the caller sees no error.
			EventLog.logException(e, this, "changeUserSequenceTag");
			try {
				// Overwrites the shared bean field. Later calls on this proxy also use the new
				// reference, not only this retry.
				this.bean = (ObjectStorage) this.initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// The original throwable is not in this exception's cause chain. It survives only
				// in the event log written above.
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
 
			// The second attempt catches only RemoteException, and rethrows it unchecked. Any other
			// Throwable from the retry, including a server exception, propagates to the caller
			// unchanged.
			try {
				result = (EJBMethodResult) callback.run(
						subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				// Only the second failure is attached as the cause. The first one was logged
				// before the re-lookup.
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		// result is still null only when callback.run returned null, and the method then returns
		// without error.
		if (result != null) {
			// Read before the exception check. It has no further use in a method with no return
			// value.
			o = result.getResult();
			// Server errors carried as data surface here after any retry, as the checked exception
			// the interface declares.
			if (result.getServerException() != null)
				throw result.getServerException();	
		}

	}

	
	/**
	 * Arguments for createOrGetTemplateBomByBomKey. bomKey is a primitive held by value; amount
	 * and info are held as the references the caller passed.
	 */
	class PrivilegedAction_1 implements PrivilegedAction {
		long bomKey;
		BigDecimal amount;
		DTrxInfo info;
		
		PrivilegedAction_1(long bomKey
				, BigDecimal amount
				, DTrxInfo info) {
			super();
			this.bomKey = bomKey;
			this.amount = amount;
			this.info = info;
		}

		/**
		 * On success the result holds the bean's DTemplateBom, which may itself be null. On a
		 * server error the result holds a null value together with the exception.
		 */
		public Object run() {
			DTemplateBom o = null;
			try {
				// Resolves bean through the enclosing proxy on every run, so the second attempt
				// after a re-lookup does not reuse the failed reference.
				o = ObjectStorageRMIImpl.this.bean.createOrGetTemplateBomByBomKey(this.bomKey
							, this.amount
							, this.info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// The assignment never completed, so o is null next to the exception.
				return new EJBMethodResult(o, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Wrapped unchecked because PrivilegedAction.run declares no checked exceptions.
				// The outer method treats this wrapper as retryable.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(o);
		}
	}

	
	/**
	 * Follows the same retry and error rules as changeUserSequenceTag. Returns null when the bean
	 * itself returned null.
	 */
	public DTemplateBom createOrGetTemplateBomByBomKey(long bomKey
			, BigDecimal amount
			, DTrxInfo info) throws AlleviaServerException {

		// Throws before the action exists, so nothing is sent once loggedIn is false.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}	

		// Reused on the retry, so a second attempt repeats the create-or-get call with the same
		// key, amount and transaction info.
		PrivilegedAction_1 action_ = new PrivilegedAction_1(bomKey
				, amount
				, info);
		EJBMethodResult result = null;
		Object o = null;
		
		try {
			// The action puts any server error the bean raised into the returned result. Only
			// failures of the call path itself reach the catch below.
			result = (EJBMethodResult) callback.run(
			subject, action_);
		} catch (Throwable e ) {						
			// "0050" together with either password phrase goes straight back to the caller. Other
			// "0050" messages are handled like "0022" below.
			if (((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))) {
				String s = ((AlleviaServerException) e).getFormattedMessage();

				if ((s != null && s.contains("Password check failed for user"))
						|| (s != null && s
								.contains("checkPassword failed for user"))) {

					// This means we had a password problem
					throw (AlleviaServerException) e;
				}
			}

			// Example: id "0022" passes, id "0050" passes, and any other id throws the original
			// exception without writing a log entry.
			if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}

			// Look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method createOrGetTemplateBomByBomKey");
			// Logged with this proxy and the method name, so the event log shows which wrapper
			// retried.
			EventLog.logException(e, this, "createOrGetTemplateBomByBomKey");
			try {
				// The new reference goes into the shared field, and the pending action reads it on
				// its second run.
				this.bean = (ObjectStorage) this.initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A lookup failure here ends the call unchecked, before the second attempt, with
				// the NamingException as the cause.
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
 
			// Only RemoteException is caught on the retry. It is rethrown unchecked.
			try {
				result = (EJBMethodResult) callback.run(
						subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				// No third attempt is made. The unchecked wrapper replaces the declared server
				// exception type.
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		// The value is taken before the exception check. When the action recorded a server error,
		// that value is null anyway.
		if (result != null) {
			// Cast from the untyped result; the action only ever stores a DTemplateBom or null
			// there.
			o = (DTemplateBom) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();	
		}

		// Also null when callback.run returned null and result stayed null.
		return (DTemplateBom) o;
		
	}

	
	/**
	 * Arguments for createOrGetTemplateBomByBomName, kept so the identical call can run twice.
	 */
	class PrivilegedAction_2 implements PrivilegedAction {
		String bomName;
		String revision;
		BigDecimal amount;
		DTrxInfo info;
		
		PrivilegedAction_2(String bomName
				, String revision
				, BigDecimal amount
				, DTrxInfo info) {
			super();
			this.bomName = bomName;
			this.revision = revision;
			this.amount = amount;
			this.info = info;
		}

		/**
		 * Returns the bean's template BOM in the result on success. A server error comes back as
		 * data with a null value; anything else is thrown unchecked.
		 */
		public Object run() {
			DTemplateBom o = null;
			try {
				// Reads bean through the outer instance at run time, so a re-lookup done between
				// the two attempts takes effect.
				o = ObjectStorageRMIImpl.this.bean.createOrGetTemplateBomByBomName(this.bomName
						, this.revision
						, this.amount
						, this.info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// o is null because the bean call did not return.
				return new EJBMethodResult(o, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Keeps the message and cause, then becomes a retry trigger in the outer catch.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(o);
		}
	}
	
	/**
	 * Follows the same retry and error rules as changeUserSequenceTag.
	 */
	public DTemplateBom createOrGetTemplateBomByBomName(String bomName
			, String revision
			, BigDecimal amount
			, DTrxInfo info) throws AlleviaServerException {

		// Refuses the call unchecked once _logout has cleared the bean.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}	

		// The name, revision, amount and info go to the bean in the same order the caller gave
		// them.
		PrivilegedAction_2 action_ = new PrivilegedAction_2(bomName
				, revision
				, amount
				, info);
		
		EJBMethodResult result = null;
		Object o = null;
		
		try {
			// The callback decides how the action runs under the subject. Its throwables feed the
			// rules below, and its return value is the action's result.
			result = (EJBMethodResult) callback.run(
			subject, action_);
		} catch (Throwable e ) {						
			// Password failures carry id "0050" and are singled out here first, because the
			// general test below would otherwise retry every "0050".
			if (((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))) {
				String s = ((AlleviaServerException) e).getFormattedMessage();

				// A null formatted message skips both substring checks, so such a "0050" is
				// retried.
				if ((s != null && s.contains("Password check failed for user"))
						|| (s != null && s
								.contains("checkPassword failed for user"))) {

					// This means we had a password problem
					throw (AlleviaServerException) e;
				}
			}

			// Non-server throwables fall past this test. That includes Errors and the action's
			// RuntimeException wrapper.
			if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}

			// Look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method createOrGetTemplateBomByBomName");
			// Records the first throwable with its stack before anything is retried.
			EventLog.logException(e, this, "createOrGetTemplateBomByBomName");
			try {
				// A successful lookup changes the field for every later call on this proxy as
				// well.
				this.bean = (ObjectStorage) this.initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// The first failure is left only in the log; the cause here is the naming failure.
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
 
			try {
				// Second and last attempt with the same action. Any throwable other than
				// RemoteException propagates from here unchanged.
				result = (EJBMethodResult) callback.run(
						subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				// Converted to unchecked. The caller cannot tell it apart from other runtime
				// failures except by the message "Failed retry.".
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		// A null result from the callback skips this block, and the method returns null.
		if (result != null) {
			o = (DTemplateBom) result.getResult();
			// Throws the bean's own server exception, whether it came from the first or the second
			// attempt.
			if (result.getServerException() != null)
				throw result.getServerException();	
		}

		// Returns the bean's BOM, or null when the bean or the callback gave none.
		return (DTemplateBom) o;
		
	}

	
	/**
	 * Arguments for createOrGetTemplateBomByPartNumber. Each one goes unchanged to the bean call
	 * of the same name.
	 */
	class PrivilegedAction_3 implements PrivilegedAction {
		String partNumber;
		String revision;
		BigDecimal amount;
		DTrxInfo info;
		
		PrivilegedAction_3(String partNumber
				, String revision
				, BigDecimal amount
				, DTrxInfo info) {
			super();
			this.partNumber = partNumber;
			this.revision = revision;
			this.amount = amount;
			this.info = info;
		}

		/**
		 * Follows the shared result rules: the bean's value on success, a null value plus the
		 * exception on a server error, and an unchecked wrapper otherwise.
		 */
		public Object run() {
			DTemplateBom o = null;
			try {
				// bean is read through the outer instance when run() executes, not when the action
				// was built.
				o = ObjectStorageRMIImpl.this.bean.createOrGetTemplateBomByPartNumber(this.partNumber
						, this.revision
						, this.amount
						, this.info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// Returned instead of thrown, so the outer catch never sees this server error and
				// does not retry it.
				return new EJBMethodResult(o, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// The wrapper keeps the original exception as its cause for the outer log entry.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(o);
		}
	}
	
	/**
	 * Follows the same retry and error rules as changeUserSequenceTag.
	 */
	public DTemplateBom createOrGetTemplateBomByPartNumber(String partNumber
			, String revision
			, BigDecimal amount
			, DTrxInfo info) throws AlleviaServerException {

		// Fails unchecked before any remote work when the proxy is logged out.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}	

		// Built once; a retry runs this same object.
		PrivilegedAction_3 action_ = new PrivilegedAction_3(partNumber
				, revision
				, amount
				, info);
		
		EJBMethodResult result = null;
		Object o = null;
		
		try {
			// The returned EJBMethodResult holds the template BOM or the bean's server exception.
			result = (EJBMethodResult) callback.run(
			subject, action_);
		} catch (Throwable e ) {						
			// The first "0050" filter. Only a formatted message naming a failed password check is
			// rethrown here.
			if (((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))) {
				String s = ((AlleviaServerException) e).getFormattedMessage();
	
				if ((s != null && s.contains("Password check failed for user"))
						|| (s != null && s
								.contains("checkPassword failed for user"))) {
	
					// This means we had a password problem
					throw (AlleviaServerException) e;
				}
			}
	
			// Every server exception id except "0022" and "0050" is final and is rethrown without
			// a retry.
			if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
	
			// Look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method createOrGetTemplateBomByPartNumber");
			// Writes the stack of the throwable that triggered the retry.
			EventLog.logException(e, this, "createOrGetTemplateBomByPartNumber");
			try {
				// Fresh lookup under the same JNDI name; the pending action reads this new
				// reference.
				this.bean = (ObjectStorage) this.initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// Naming failures end the call here, and the bean field keeps its old reference.
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
	 
			try {
				// The single retry. Its server errors come back inside the result like the first
				// attempt's.
				result = (EJBMethodResult) callback.run(
						subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				// Printed and rethrown unchecked, so the method's checked signature does not grow.
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		// Skipped only when the callback returned null.
		if (result != null) {
			// The action stores a DTemplateBom or null here.
			o = (DTemplateBom) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();	
		}
	
		// Null when the bean returned null, when the callback returned null, or never at all when
		// a server exception was thrown first.
		return (DTemplateBom) o;
	}

	
	/**
	 * Arguments for duplicateProductionLine: the line's key, a timestamp, a description and the
	 * transaction info.
	 */
	class PrivilegedAction_4 implements PrivilegedAction {
		long lineKey;
		DTimestamp timestamp;
		String description;
		DTrxInfo info;
		
		PrivilegedAction_4(long lineKey
				, DTimestamp timestamp
				, String description
				, DTrxInfo info) {
			super();
			this.lineKey = lineKey;
			this.timestamp = timestamp;
			this.description = description;
			this.info = info;
		}

		/**
		 * Returns the new DProductionLine from the bean on success, or a null value with the
		 * server exception.
		 */
		public Object run() {
			DProductionLine o = null;
			try {
				// The bean call runs against whatever reference the outer field holds at this
				// moment.
				o = ObjectStorageRMIImpl.this.bean.duplicateProductionLine(this.lineKey
						, this.timestamp
						, this.description
						, this.info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// A server error leaves o null, so the caller receives no partial line.
				return new EJBMethodResult(o, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Wrapped unchecked, so the outer method retries the duplication once.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(o);
		}
	}
	
	/**
	 * Follows the same retry and error rules as changeUserSequenceTag. A retry runs the duplicate
	 * call a second time with the same arguments.
	 */
	public DProductionLine duplicateProductionLine(long lineKey
			, DTimestamp timestamp
			, String description
			, DTrxInfo info) throws AlleviaServerException {

		// Nothing is duplicated when loggedIn is false; the call fails unchecked.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}	

		// The same action serves the retry, so the second attempt sends the same line key and
		// description.
		PrivilegedAction_4 action_ = new PrivilegedAction_4(lineKey
				, timestamp
				, description
				, info);
		EJBMethodResult result = null;
		Object o = null;
		
		try {
			// Server errors from the bean arrive inside the returned result, not as a throwable
			// here.
			result = (EJBMethodResult) callback.run(
			subject, action_);
		} catch (Throwable e ) {						
			// A failed password check under "0050" is rethrown at once. Duplicating under bad
			// credentials is never retried.
			if (((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))) {
				String s = ((AlleviaServerException) e).getFormattedMessage();

				if ((s != null && s.contains("Password check failed for user"))
						|| (s != null && s
								.contains("checkPassword failed for user"))) {

					// This means we had a password problem
					throw (AlleviaServerException) e;
				}
			}

			// Ids other than "0022" and "0050" are rethrown without logging.
			if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}

			// Look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method duplicateProductionLine");
			// Logged before the second attempt, which is the only record of the first failure if
			// the retry succeeds.
			EventLog.logException(e, this, "duplicateProductionLine");
			try {
				// The re-lookup replaces the shared bean field, so later calls on this proxy use
				// it too.
				this.bean = (ObjectStorage) this.initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// The call ends unchecked if the name no longer resolves.
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
 
			try {
				// Repeats the duplicate request with the same action.
				result = (EJBMethodResult) callback.run(
						subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				// A second RemoteException ends the call; no third attempt is made.
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		// A null result from the callback skips this block and the method returns null.
		if (result != null) {
			// Read before the check; when the action recorded a server error this value is null.
			o = (DProductionLine) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();	
		}
		
		// The duplicated line as the bean returned it, or null.
		return (DProductionLine) o;
		
	}

	/**
	 * Follows the same retry and error rules as changeUserSequenceTag, using PrivilegedAction_5.
	 */
	public void removeATDefinition(long key, DTimestamp timestamp,
			String description, DTrxInfo info) throws AlleviaServerException {

		// Throws unchecked before building the action when the proxy is logged out.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}	

		// PrivilegedAction_5 keeps key, timestamp, description and info in the same order for the
		// bean's removeATDefinition.
		PrivilegedAction_5 action_ = new PrivilegedAction_5(key
				, timestamp
				, description
				, info);
		
		EJBMethodResult result = null;
		Object o = null;
		
		try {
			// The removal result carries no value, only a possible server exception.
			result = (EJBMethodResult) callback.run(
			subject, action_);
		} catch (Throwable e ) {
			// Password failures reported as "0050" are rethrown before the retry filter could
			// accept them.
			if (((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))) {
				String s = ((AlleviaServerException) e).getFormattedMessage();

				if ((s != null && s.contains("Password check failed for user"))
						|| (s != null && s
								.contains("checkPassword failed for user"))) {

					// This means we had a password problem
					throw (AlleviaServerException) e;
				}
			}

			// Server exceptions whose id is neither "0022" nor "0050" stop here unchanged.
			if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}

			// Look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method removeATDefinition");
			// The log names removeATDefinition, so retried removals can be traced.
			EventLog.logException(e, this, "removeATDefinition");
			try {
				// The new reference replaces the field for this retry and for later calls.
				this.bean = (ObjectStorage) this.initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A lookup failure stops the removal before the second attempt.
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
 
			try {
				// A second removal attempt with the same key. A server error it reports comes back
				// in the result.
				result = (EJBMethodResult) callback.run(
						subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				// Only a RemoteException is converted. Other throwables from this attempt
				// propagate.
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		// No result means the callback returned null, and the removal is reported as done.
		if (result != null) {
			// Holds null for this void operation.
			o = result.getResult();
			// Rethrows the server exception the bean raised during the removal.
			if (result.getServerException() != null)
				throw result.getServerException();
		}
			
	}

	/**
	 * Follows the same retry and error rules as changeUserSequenceTag, using PrivilegedAction_6.
	 */
	public void removeAccount(long key, DTimestamp timestamp, String description,
			DTrxInfo info) throws AlleviaServerException {

		// Calls made after logout fail unchecked here.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}	

		// PrivilegedAction_6 passes the four values to the bean's removeAccount in the order
		// given.
		PrivilegedAction_6 action_ = new PrivilegedAction_6(key
				, timestamp
				, description
				, info);
		
		EJBMethodResult result = null;
		Object o = null;
		
		try {
			// Runs the removal under the stored subject through the callback.
			result = (EJBMethodResult) callback.run(
			subject, action_);
		} catch (Throwable e ) {
			// "0050" is rethrown only when the formatted message names a failed password check.
			if (((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))) {
				String s = ((AlleviaServerException) e).getFormattedMessage();

				if ((s != null && s.contains("Password check failed for user"))
						|| (s != null && s
								.contains("checkPassword failed for user"))) {

					// This means we had a password problem
					throw (AlleviaServerException) e;
				}
			}

			// Non-retryable server ids go back to the caller without a log entry.
			if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}

			// Look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method removeAccount");
			// The first failure is written to the event log with its stack.
			EventLog.logException(e, this, "removeAccount");
			try {
				// The re-lookup uses the JNDI name fixed at construction.
				this.bean = (ObjectStorage) this.initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// The naming failure becomes the cause of the unchecked exception.
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
 
			try {
				// The retry reuses the action, so the same account key is removed again.
				result = (EJBMethodResult) callback.run(
						subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				// No third attempt; the RemoteException is the cause of the wrapper.
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		// A server error inside the result is rethrown only when the result exists.
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		
	}

	/**
	 * Follows the same retry and error rules as changeUserSequenceTag, using PrivilegedAction_7.
	 */
	public void removeBOM(long key, DTimestamp timestamp, String description,
			DTrxInfo info) throws AlleviaServerException {

		// Refuses the call before any remote work when logged out.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}	

		// PrivilegedAction_7 carries the BOM key and the other values to the bean's removeBOM.
		PrivilegedAction_7 action_ = new PrivilegedAction_7(key
				, timestamp
				, description
				, info);
		
		EJBMethodResult result = null;
		Object o = null;
		
		try {
			// A normal return yields the action's result, which holds null or the bean's server
			// error.
			result = (EJBMethodResult) callback.run(
			subject, action_);			
		} catch (Throwable e ) {
			// A password failure under "0050" is passed back unchanged and is not retried.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String s = ((AlleviaServerException) e).getFormattedMessage();

				if ((s != null && s.contains("Password check failed for user"))
						|| (s != null && s
								.contains("checkPassword failed for user"))) {

					// This means we had a password problem
					throw (AlleviaServerException) e;
				}
			}

			// Only "0022" and "0050" ids reach the retry; every other server id is rethrown.
			if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}

			// Look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method removeBOM");
			// The stack of the triggering throwable is logged under removeBOM.
			EventLog.logException(e, this, "removeBOM");
			try {
				// The bean field is replaced, so later calls on this proxy use the same new
				// reference.
				this.bean = (ObjectStorage) this.initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A failed re-lookup throws unchecked with the NamingException as cause.
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
 
			try {
				// The second and final run of the removal.
				result = (EJBMethodResult) callback.run(
						subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				// A second remote failure is reported unchecked as "Failed retry.".
				throw new RuntimeException("Failed retry.", e1);
			}
		}

		// An empty result from the callback means the removal is reported as done.
		if (result != null) {
			o = result.getResult();
			// Throws the bean's server error after any retry.
			if (result.getServerException() != null)
				throw result.getServerException();
		}		
	}

    /**
     * Arguments for removeForm. The field order matches the bean call, and the string field named
     * key is the third bean argument.
     */
    class PrivilegedAction_12 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String key;
        DTrxInfo trxInfo;
        
        PrivilegedAction_12 (long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.key = key;
            this.trxInfo = trxInfo;
        }

        /**
         * Reaches bean through the enclosing proxy, so a retry after a re-lookup uses the new
         * reference.
         */
        public Object run() {
            try {
                bean.removeForm (id, timestamp, key, trxInfo);
            } catch (AlleviaServerException ex) {
                ex.printStackTrace ();
                // The cast to Object selects the constructor that takes a value and an exception.
                return new EJBMethodResult((Object) null, ex);
            } catch (Exception ex) {
                ex.printStackTrace ();
                // Any other exception becomes an unchecked wrapper, which the outer method
                // retries.
                throw new RuntimeException (ex.getMessage (), ex);
            }
            // The value is null because removeForm returns nothing.
            return new EJBMethodResult((Object) null);            
        }
    }
    /**
     * see Objectstorage.removeForm
     * {@inheritDoc}
     */
    public void removeForm(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        // Uses the negated field check; otherwise the same guard as the other methods.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            // Built once and passed to both attempts.
            PrivilegedAction_12 action = new PrivilegedAction_12 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                // Any throwable from the callback goes to the catch below; a server error the bean
                // raised comes back inside the result.
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // Same password-failure exception as in changeUserSequenceTag, written as one
                // combined condition.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    // A null formatted message fails the first test, so the exception goes on to
                    // the retry decision.
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // Three kinds of failure get one re-lookup and a single retry: anything that is
                // not a AlleviaServerException (remote, naming or wrapped runtime errors), and
                // server exceptions with message id 0022 or 0050. Any other server exception goes
                // straight back to the caller.
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    // Logs before the re-lookup, so the first failure is kept even if the retry
                    // succeeds.
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeForm");
                    EventLog.logException(e, this, "removeForm");
                    try {
                        // Replaces the shared reference; PrivilegedAction_12 reads it on its
                        // second run.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        // The call ends unchecked with the naming failure as cause.
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        // Second run of the same action; no further attempt follows.
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        // Only a RemoteException is converted; anything else from this attempt
                        // propagates.
                        throw new RuntimeException("Failed retry.", e1);
                    }
                } else {
                    // Reached for server exceptions with any id other than "0022" and "0050".
                    throw (AlleviaServerException)e;
                }
            }
            // The result stays null only when the callback returned null. In that case the method
            // returns without throwing.
            if (result != null) {
                result.getResult();
                if (result.getServerException() != null) {
                    // Surfaces the server exception the bean raised during the removal.
                    throw result.getServerException();
                }
            }
        }
    }
    /**
     * Arguments for removeEquipment, kept in the order the bean method takes them.
     */
    class PrivilegedAction_11 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String key;
        DTrxInfo trxInfo;
        
        PrivilegedAction_11 (long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.key = key;
            this.trxInfo = trxInfo;
        }

        /**
         * Same contract as PrivilegedAction_12: a null value on success, a null value plus the
         * exception on a server error, and an unchecked wrapper otherwise.
         */
        public Object run() {
            try {
                // Calls the bean field through the outer instance when the action runs.
                bean.removeEquipment (id, timestamp, key, trxInfo);
            } catch (AlleviaServerException ex) {
                ex.printStackTrace ();
                // Returned as data, so this server error does not trigger the outer retry.
                return new EJBMethodResult((Object) null, ex);
            } catch (Exception ex) {
                ex.printStackTrace ();
                // Keeps the message and cause; the outer method treats the wrapper as retryable.
                throw new RuntimeException (ex.getMessage (), ex);
            }
            return new EJBMethodResult((Object) null);            
        }
    }
    /**
     * see Objectstorage.removeEquipment
     * {@inheritDoc}
     */
    public void removeEquipment(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        // A logged-out proxy throws here without calling the bean.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            // The same action is reused if the first attempt throws.
            PrivilegedAction_11 action = new PrivilegedAction_11 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                // The callback returns the action's result on a normal run.
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // Password failures reported under "0050" go straight back to the caller.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // Retries for non-server throwables and for ids "0022" and "0050"; the else branch
                // rethrows every other server exception.
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeEquipment");
                    // Records the first failure under removeEquipment.
                    EventLog.logException(e, this, "removeEquipment");
                    try {
                        // A fresh reference for the retry and for later calls.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        // A failed lookup becomes an unchecked error, and the bean field is left
                        // unchanged.
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        // One more run; a server error from it comes back in the result.
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        // Ends the call after the second remote failure.
                        throw new RuntimeException("Failed retry.", e1);
                    }
                } else {
                    // Ids other than "0022" and "0050" are final.
                    throw (AlleviaServerException)e;
                }
            }
            // Null only when the callback returned null; the removal is then treated as done.
            if (result != null) {
                result.getResult();
                if (result.getServerException() != null) {
                    // The bean's own server error, rethrown after any retry.
                    throw result.getServerException();
                }
            }
        }
    }
    /**
     * Arguments for removeDCSDefinition, passed to the bean in the same order.
     */
    class PrivilegedAction_10 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String key;
        DTrxInfo trxInfo;
        
        PrivilegedAction_10 (long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.key = key;
            this.trxInfo = trxInfo;
        }

        /**
         * Returns a value-less result, or the server exception as data, or throws an unchecked
         * wrapper.
         */
        public Object run() {
            try {
                // Uses the bean field as it stands when the action runs.
                bean.removeDCSDefinition (id, timestamp, key, trxInfo);
            } catch (AlleviaServerException ex) {
                ex.printStackTrace ();
                // Server errors are data here, so the outer method never retries them.
                return new EJBMethodResult((Object) null, ex);
            } catch (Exception ex) {
                ex.printStackTrace ();
                // The wrapper makes a non-server failure retryable in the outer catch.
                throw new RuntimeException (ex.getMessage (), ex);
            }
            return new EJBMethodResult((Object) null);            
        }
    }
    /**
     * see Objectstorage.removeDCSDefinition
     * {@inheritDoc}
     */
    public void removeDCSDefinition(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        // Guard: throws unchecked after _logout.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            // One action instance for both attempts.
            PrivilegedAction_10 action = new PrivilegedAction_10 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                // A normal return gives the result that the checks at the end read.
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // "0050" with a failed-password message is rethrown without a retry.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    // Either phrasing counts; a null message counts as neither.
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // The combined test sends non-server throwables, "0022" and "0050" to the retry.
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeDCSDefinition");
                    // Logs the triggering throwable before any state changes.
                    EventLog.logException(e, this, "removeDCSDefinition");
                    try {
                        // The re-lookup replaces the shared bean reference.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        // Ends with the naming failure as the cause.
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        // The second and final attempt.
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        // Converted to unchecked after the second remote failure.
                        throw new RuntimeException("Failed retry.", e1);
                    }
                } else {
                    // All other server ids are passed back unchanged.
                    throw (AlleviaServerException)e;
                }
            }
            // A null result means the callback returned nothing; no error is raised.
            if (result != null) {
                result.getResult();
                if (result.getServerException() != null) {
                    // Rethrows the server exception the bean reported.
                    throw result.getServerException();
                }
            }
        }
    }
    /**
     * Arguments for removeChecklistDefinition.
     */
    class PrivilegedAction_9 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String key;
        DTrxInfo trxInfo;
        
        PrivilegedAction_9 (long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.key = key;
            this.trxInfo = trxInfo;
        }

        /**
         * Follows the shared action contract: value-less success, a server error as data, or an
         * unchecked wrapper.
         */
        public Object run() {
            try {
                // Called through the outer bean field, so a re-lookup affects the retry.
                bean.removeChecklistDefinition (id, timestamp, key, trxInfo);
            } catch (AlleviaServerException ex) {
                ex.printStackTrace ();
                // Returned rather than thrown, so the outer method rethrows it after the retry
                // logic.
                return new EJBMethodResult((Object) null, ex);
            } catch (Exception ex) {
                ex.printStackTrace ();
                // Becomes a retry trigger in the outer method.
                throw new RuntimeException (ex.getMessage (), ex);
            }
            return new EJBMethodResult((Object) null);            
        }
    }
    /**
     * see Objectstorage.removeChecklistDefinition
     * {@inheritDoc}
     */
    public void removeChecklistDefinition(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        // Refuses unchecked when loggedIn is false.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            // Reused on the retry with the same values.
            PrivilegedAction_9 action = new PrivilegedAction_9 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                // Any server error the bean raised is inside the returned result.
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // Password failures under "0050" skip the retry.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // The retry path takes non-server throwables and ids "0022" and "0050".
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeChecklistDefinition");
                    // Writes the stack under removeChecklistDefinition.
                    EventLog.logException(e, this, "removeChecklistDefinition");
                    try {
                        // Fresh lookup under the stored name; the field is shared by all calls.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        // A naming failure ends the call before the second attempt.
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        // The last attempt; its RemoteException is the only type caught.
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        // No third attempt is made.
                        throw new RuntimeException("Failed retry.", e1);
                    }
                } else {
                    // Server exceptions with other ids are rethrown as they are.
                    throw (AlleviaServerException)e;
                }
            }
            // Skipped when the callback returned null.
            if (result != null) {
                result.getResult();
                if (result.getServerException() != null) {
                    // Surfaces the bean's server error after any retry.
                    throw result.getServerException();
                }
            }
        }
    }
    /**
     * Arguments for removeCarrier.
     */
    class PrivilegedAction_8 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String key;
        DTrxInfo trxInfo;
        
        PrivilegedAction_8 (long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.key = key;
            this.trxInfo = trxInfo;
        }

        /**
         * Shared contract: a null value, a server error as data, or an unchecked wrapper.
         */
        public Object run() {
            try {
                // Uses the outer instance's current bean.
                bean.removeCarrier (id, timestamp, key, trxInfo);
            } catch (AlleviaServerException ex) {
                ex.printStackTrace ();
                // Returned as data and rethrown later by removeCarrier.
                return new EJBMethodResult((Object) null, ex);
            } catch (Exception ex) {
                ex.printStackTrace ();
                // The outer method retries once on this wrapper.
                throw new RuntimeException (ex.getMessage (), ex);
            }
            return new EJBMethodResult((Object) null);            
        }
    }
    /**
     * see Objectstorage.removeCarrier
     * {@inheritDoc}
     */
    public void removeCarrier(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        // Throws unchecked after _logout.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            // The same action serves both attempts.
            PrivilegedAction_8 action = new PrivilegedAction_8 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                // The callback runs the action under the subject.
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // A password failure under "0050" is final.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // Non-server throwables and ids "0022" and "0050" are retried once.
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeCarrier");
                    // The first failure is kept in the event log.
                    EventLog.logException(e, this, "removeCarrier");
                    try {
                        // The new reference replaces the field for later calls too.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        // Lookup failure ends the call unchecked.
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        // Second run with the same carrier key.
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        // A second remote failure ends the call.
                        throw new RuntimeException("Failed retry.", e1);
                    }
                } else {
                    // Other server ids go back unchanged.
                    throw (AlleviaServerException)e;
                }
            }
            // A null result means no error is raised.
            if (result != null) {
                result.getResult();
                if (result.getServerException() != null) {
                    // Rethrows the carried server exception.
                    throw result.getServerException();
                }
            }
        }
    }
    /**
     * see Objectstorage.removeGeneric
     * {@inheritDoc}
     */
    public void removeGeneric(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        // Throws unchecked after _logout; PrivilegedAction_13 is built only after this check.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            // PrivilegedAction_13 passes the values to the bean's removeGeneric in the same order.
            PrivilegedAction_13 action = new PrivilegedAction_13 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                // A server error the bean raised comes back in the result, not as a throwable.
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // The password-failure check for "0050", placed first so those failures are not
                // retried.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // Anything that is not a server exception is retried, as are ids "0022" and
                // "0050".
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeGeneric");
                    // Logged under removeGeneric before the re-lookup.
                    EventLog.logException(e, this, "removeGeneric");
                    try {
                        // Replaces the bean field shared by all methods.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        // A naming failure becomes the cause of an unchecked exception.
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        // The one retry of this removal.
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        // Printed, then rethrown unchecked.
                        throw new RuntimeException("Failed retry.", e1);
                    }
                } else {
                    // Every other server id is final.
                    throw (AlleviaServerException)e;
                }
            }
            // Null only when the callback returned null.
            if (result != null) {
                result.getResult();
                if (result.getServerException() != null) {
                    // The bean's server error surfaces here.
                    throw result.getServerException();
                }
            }
        }
    }
    /**
     * see Objectstorage.removeHierarchy
     * {@inheritDoc}
     */
    public void removeHierarchy(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        // Guard for removeHierarchy; no action exists yet when it throws.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            // PrivilegedAction_14 carries the arguments to the bean's removeHierarchy.
            PrivilegedAction_14 action = new PrivilegedAction_14 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                // A normal return yields the action's result.
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // Password failures under "0050" are not retried.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // The retry set: non-server throwables and ids "0022" and "0050".
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeHierarchy");
                    // Records the stack under removeHierarchy.
                    EventLog.logException(e, this, "removeHierarchy");
                    try {
                        // The re-lookup takes effect for this retry and for every later call.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        // Ends the call if the name no longer resolves.
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        // Final attempt with the same arguments.
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        // Converted to unchecked; the first failure is only in the log.
                        throw new RuntimeException("Failed retry.", e1);
                    }
                } else {
                    // Other server ids pass through unchanged.
                    throw (AlleviaServerException)e;
                }
            }
            // A null result is treated as success.
            if (result != null) {
                result.getResult();
                if (result.getServerException() != null) {
                    // Throws the server exception returned as data.
                    throw result.getServerException();
                }
            }
        }
    }
    /**
     * see Objectstorage.removeLibrary
     * {@inheritDoc}
     */
    public void removeLibrary(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        // Fails unchecked when logged out.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            // PrivilegedAction_15 forwards to the bean's removeLibrary.
            PrivilegedAction_15 action = new PrivilegedAction_15 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                // The returned result carries any server error from the bean.
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // Checks "0050" for a failed-password message before the retry filter.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // Non-server throwables and the two retryable ids take the retry branch.
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeLibrary");
                    // Logs under removeLibrary.
                    EventLog.logException(e, this, "removeLibrary");
                    try {
                        // Stores a fresh reference in the shared field.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        // A naming failure is the cause of the unchecked exception.
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        // The second run of PrivilegedAction_15.
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        // No further attempt after this.
                        throw new RuntimeException("Failed retry.", e1);
                    }
                } else {
                    // Rethrows server exceptions with other ids.
                    throw (AlleviaServerException)e;
                }
            }
            // Skipped when the callback returned null.
            if (result != null) {
                result.getResult();
                if (result.getServerException() != null) {
                    // Rethrows the bean's error after any retry.
                    throw result.getServerException();
                }
            }
        }
    }
    /**
     * see Objectstorage.removeList
     * {@inheritDoc}
     */
    public void removeList(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        // Guard before PrivilegedAction_16 is built.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            // PrivilegedAction_16 forwards to the bean's removeList with the same argument order.
            PrivilegedAction_16 action = new PrivilegedAction_16 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                // Only failures of the callback path itself are caught below.
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // "0050" with a failed password check is final.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // Retries non-server throwables and ids "0022" and "0050".
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeList");
                    // The log names removeList.
                    EventLog.logException(e, this, "removeList");
                    try {
                        // The re-lookup changes the field for all later calls.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        // Ends the call with the naming failure as cause.
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        // One more attempt with the same list key.
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        // Unchecked after the second remote failure.
                        throw new RuntimeException("Failed retry.", e1);
                    }
                } else {
                    // Other ids are rethrown.
                    throw (AlleviaServerException)e;
                }
            }
            // A null result from the callback counts as success.
            if (result != null) {
                result.getResult();
                if (result.getServerException() != null) {
                    // Rethrows the server error carried in the result.
                    throw result.getServerException();
                }
            }
        }
    }
    /**
     * Arguments go to the bean by position, whatever their names: userId is the bean's first
     * argument, tag its timestamp and filterName its string argument. Same retry rules as
     * changeUserSequenceTag, with the id tests written as an if-else chain.
     */
    public void removeLocation(long userId, DTimestamp tag, String filterName,
            DTrxInfo trxInfo) throws AlleviaServerException {
    
        // Throws unchecked before any remote work after _logout.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        // Held as the raw PrivilegedAction type; both attempts run this one object.
        PrivilegedAction pa = new PrivilegedAction_17(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            // On a normal return, r holds the action's EJBMethodResult.
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            // The password test is nested here: only an "0050" whose formatted message names a
            // failed password check is rethrown.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    // A null formatted message makes this condition false, so the exception moves
                    // on to the id tests.
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            // Only AlleviaServerExceptions with message id "0022" or "0050" fall through to the
            // retry. Any other AlleviaServerException is rethrown unchanged. A Throwable of any
            // other type always reaches the retry, including the RuntimeException that the
            // action's run() throws.
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            // Reached for ids "0022" and "0050" and for every throwable that is not a server
            // exception.
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removeLocation");
            // Logs the stack under removeLocation.
            EventLog.logException(t, this, "removeLocation");
            try {
                // Replaces the shared reference; PrivilegedAction_17 reads it when it runs again.
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                // Ends the call if the name cannot be resolved.
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // The second attempt reuses the same pa with the same arguments. Only a
                // RemoteException is caught here. Anything else, including a
                // AlleviaServerException, propagates to the caller unfiltered.
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
                // The second remote failure becomes the cause of the unchecked exception.
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // r stays null only if the callback returned null. In that case the method returns
        // normally.
        if (r == null) {
        } else {
            // Holds null for this void call.
            result = r.getResult();
            // A server-side failure comes back as data inside the result rather than as a thrown
            // exception. It is rethrown here so the caller sees the bean's own
            // AlleviaServerException. Failures carried this way never trigger the retry.
            if (r.getServerException() != null) {
                // Throws the server exception from whichever attempt produced the result.
                throw r.getServerException();
            }
        }
    }
    /**
     * Arguments for removeLocation. The field name holds the string the caller passed as
     * filterName.
     */
    class PrivilegedAction_17 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_17(long id, DTimestamp timestamp, String name,
                DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        /**
         * Follows the shared action contract: a null value on success, a null value plus the
         * exception on a server error, and an unchecked wrapper otherwise.
         */
        public Object run() {
            Object result = null;
            try {
                // Calls the bean field of the enclosing proxy as it stands at run time.
                bean.removeLocation(id, timestamp, name, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                // Returned as data; removeLocation rethrows it after its retry logic.
                return new EJBMethodResult(result, dse);
            } catch (Exception e) {
                e.printStackTrace();
                // Wrapped unchecked, which the outer method treats as retryable.
                throw new RuntimeException(e.getMessage(), e);
            }

            // result stays null because the bean method returns nothing.
            return new EJBMethodResult(result);
        }
    }
    /**
     * Same if-else retry chain as removeLocation, through PrivilegedAction_18. The parameters are
     * passed to the bean by position.
     */
    public void removeMessagePack(long userId, DTimestamp tag,
            String filterName, DTrxInfo trxInfo)
            throws AlleviaServerException {
    
        // Fails unchecked while logged out.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        // The action object reused on a retry.
        PrivilegedAction pa = new PrivilegedAction_18(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            // Any server error from the bean arrives inside r.
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            // Only an "0050" carrying a failed-password message is rethrown here.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            // The empty branches for "0022" and "0050" fall through to the retry; any other server
            // id is rethrown.
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            // Logged only on the retry path.
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removeMessagePack");
            // Records the stack under removeMessagePack.
            EventLog.logException(t, this, "removeMessagePack");
            try {
                // The new reference is stored for the retry and for later calls.
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                // A naming failure ends the call.
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // The final attempt; non-remote throwables propagate unchanged.
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
                // Printed, then rethrown unchecked.
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // A null r means the callback returned null. The call then returns without signalling
        // failure.
        if (r == null) {
        } else {
            // Holds null for this void removal.
            result = r.getResult();
            if (r.getServerException() != null) {
                // Rethrows the bean's own server exception.
                throw r.getServerException();
            }
        }
    }
    /**
     * Arguments for removeMessagePack, stored by position.
     */
    class PrivilegedAction_18 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_18(long id, DTimestamp timestamp, String name,
                DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        /**
         * Shared action contract: a null value, the server error as data, or an unchecked wrapper.
         */
        public Object run() {
            Object result = null;
            try {
                // Uses the current bean field of the enclosing proxy.
                bean.removeMessagePack(id, timestamp, name, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                // Returned, not thrown, so it never triggers the outer retry.
                return new EJBMethodResult(result, dse);
            } catch (Exception e) {
                e.printStackTrace();
                // The outer method retries once on this wrapper.
                throw new RuntimeException(e.getMessage(), e);
            }

            // A null value marks success for the void removal.
            return new EJBMethodResult(result);
        }
    }
    /**
     * Same if-else retry chain as removeLocation, through PrivilegedAction_19.
     */
    public void removeNamedFilter(long userId, DTimestamp tag,
            String filterName, DTrxInfo trxInfo)
            throws AlleviaServerException {
    
        // Throws unchecked when logged out.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        // Built once; the retry reuses it.
        PrivilegedAction pa = new PrivilegedAction_19(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            // The callback runs the action under the subject.
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            // A password failure under "0050" is final.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            // "0022" and "0050" reach the retry through the empty branches; the last branch
            // rethrows other server ids.
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            // Logged once, before the second attempt.
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removeNamedFilter");
            // Records the stack under removeNamedFilter.
            EventLog.logException(t, this, "removeNamedFilter");
            try {
                // Fresh lookup under the stored name.
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                // A lookup failure becomes an unchecked exception.
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // The second and last attempt.
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
                // Converted to unchecked after the second remote failure.
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // If the callback returned null, r is null and this returns normally.
        if (r == null) {
        } else {
            // Holds null for this void call.
            result = r.getResult();
            if (r.getServerException() != null) {
                // Surfaces the server error carried in r.
                throw r.getServerException();
            }
        }
    }
    /**
     * Arguments for removeNamedFilter.
     */
    class PrivilegedAction_19 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_19(long id, DTimestamp timestamp, String name,
                DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        /**
         * Shared action contract, with no value on success.
         */
        public Object run() {
            Object result = null;
            try {
                // Calls the bean field through the enclosing instance.
                bean.removeNamedFilter(id, timestamp, name, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                // The server error travels as data inside the result.
                return new EJBMethodResult(result, dse);
            } catch (Exception e) {
                e.printStackTrace();
                // Converted to unchecked and retried once by the outer method.
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }
    /**
     * Same retry chain as removeLocation, through PrivilegedAction_20. The arguments reach
     * removePart by position.
     */
    public void removePart(long userId, DTimestamp tag, String filterName,
            DTrxInfo trxInfo) throws AlleviaServerException {
    
        // Throws unchecked after _logout.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        // One action object for both attempts.
        PrivilegedAction pa = new PrivilegedAction_20(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            // A normal return puts the action's result in r.
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            // Rethrows "0050" only when the message names a failed password check.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            // Empty branches mean the retry; other server ids are rethrown.
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            // Written only when a retry is about to happen.
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removePart");
            // Logs the stack under removePart.
            EventLog.logException(t, this, "removePart");
            try {
                // Replaces the shared bean reference.
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                // Ends the call with the naming failure as cause.
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // Second run of the same action.
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
                // The second RemoteException ends the call.
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // A null r from the callback returns normally.
        if (r == null) {
        } else {
            // Holds null for this void removal.
            result = r.getResult();
            if (r.getServerException() != null) {
                // Rethrows the bean's server error.
                throw r.getServerException();
            }
        }
    }
    /**
     * Arguments for removePart, stored in bean call order.
     */
    class PrivilegedAction_20 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_20(long id, DTimestamp timestamp, String name,
                DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        /**
         * Shared action contract: a null value on success.
         */
        public Object run() {
            Object result = null;
            try {
                // The bean reference is read from the outer field at run time.
                bean.removePart(id, timestamp, name, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                // Returned with a null value so the outer method can rethrow it.
                return new EJBMethodResult(result, dse);
            } catch (Exception e) {
                e.printStackTrace();
                // Becomes a retryable failure in the outer catch.
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }
    /**
     * Same retry chain as removeLocation, through PrivilegedAction_21.
     */
    public void removePersistentObject(long userId, DTimestamp tag,
            String filterName, DTrxInfo trxInfo)
            throws AlleviaServerException {
    
        // Throws unchecked when logged out.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        // Reused on the retry.
        PrivilegedAction pa = new PrivilegedAction_21(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            // Server errors from the bean come back inside r.
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            // Password failures under "0050" skip the retry.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            // Ids "0022" and "0050" fall through to the retry; other ids are rethrown.
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            // Logged only on the retry path.
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removePersistentObject");
            // Records the stack under removePersistentObject.
            EventLog.logException(t, this, "removePersistentObject");
            try {
                // Fresh reference for this retry and later calls.
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                // A lookup failure ends the call unchecked.
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // The final attempt with the same arguments.
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
                // Rethrown unchecked; no third attempt.
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // A null r means the callback returned null. No exception reaches the caller.
        if (r == null) {
        } else {
            // Holds null for this void call.
            result = r.getResult();
            if (r.getServerException() != null) {
                // Surfaces the carried server exception.
                throw r.getServerException();
            }
        }
    }
    /**
     * Arguments for removePersistentObject.
     */
    class PrivilegedAction_21 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_21(long id, DTimestamp timestamp, String name,
                DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        /**
         * Shared action contract: a null value, the server error as data, or an unchecked wrapper.
         */
        public Object run() {
            Object result = null;
            try {
                // Calls the enclosing proxy's current bean.
                bean.removePersistentObject(id, timestamp, name, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                // Server errors are returned, not thrown.
                return new EJBMethodResult(result, dse);
            } catch (Exception e) {
                e.printStackTrace();
                // The outer method retries once on this wrapper.
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }
    /**
     * Same retry chain as removeLocation, through PrivilegedAction_22.
     */
    public void removeProductionLine(long userId, DTimestamp tag,
            String filterName, DTrxInfo trxInfo)
            throws AlleviaServerException {
    
        // Throws unchecked after _logout.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        // The same action serves both attempts.
        PrivilegedAction pa = new PrivilegedAction_22(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            // The callback returns the action's EJBMethodResult.
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            // A password failure under "0050" is final.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            // The chain retries "0022" and "0050" and rethrows other server ids.
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            // Logged before the re-lookup.
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removeProductionLine");
            // Records the stack under removeProductionLine.
            EventLog.logException(t, this, "removeProductionLine");
            try {
                // The new reference replaces the shared field.
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                // Ends the call if the lookup fails.
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // The second run of PrivilegedAction_22.
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
                // The final remote failure, wrapped unchecked.
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // A null r from the callback returns normally.
        if (r == null) {
        } else {
            // Holds null for this void removal.
            result = r.getResult();
            if (r.getServerException() != null) {
                // Rethrows the bean's error from the result.
                throw r.getServerException();
            }
        }
    }
    /**
     * Same retry chain as removeLocation, through PrivilegedAction_23.
     */
    public void removeProductionQueue(long userId, DTimestamp tag,
            String filterName, DTrxInfo trxInfo)
            throws AlleviaServerException {
    
        // Refuses the call unchecked when logged out.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        // Built once for both attempts.
        PrivilegedAction pa = new PrivilegedAction_23(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            // A server error from the bean comes back inside r.
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            // Only an "0050" naming a failed password check is rethrown here.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            // Any other server id is rethrown by the last branch; "0022" and "0050" go on to the
            // retry.
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            // Written only on the retry path.
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removeProductionQueue");
            // Logs under removeProductionQueue.
            EventLog.logException(t, this, "removeProductionQueue");
            try {
                // Replaces the bean field for all later calls.
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                // Ends the call with the naming failure as cause.
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // Second and last attempt.
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
                // Printed, then rethrown unchecked.
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // A null r from the callback returns normally.
        if (r == null) {
        } else {
            // Holds null for this void call.
            result = r.getResult();
            if (r.getServerException() != null) {
                // Surfaces the bean's server exception.
                throw r.getServerException();
            }
        }
    }
    /**
     * Same retry chain as removeLocation, through PrivilegedAction_24.
     */
    public void removeResourceCondition(long userId, DTimestamp tag,
            String filterName, DTrxInfo trxInfo)
            throws AlleviaServerException {
    
        // Fails unchecked when logged out.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        // Reused on the retry.
        PrivilegedAction pa = new PrivilegedAction_24(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            // The callback runs the action under the stored subject.
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            // Password failures under "0050" are not retried.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            // "0022" and "0050" continue to the retry; other ids are rethrown.
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            // Logged once per retried call.
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removeResourceCondition");
            // Records the stack under removeResourceCondition.
            EventLog.logException(t, this, "removeResourceCondition");
            try {
                // Fresh lookup under the fixed name.
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                // A lookup failure ends the call.
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // The final attempt with the same arguments.
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
                // The second remote failure is converted to unchecked.
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // A null r from the callback returns normally.
        if (r == null) {
        } else {
            // Holds null for this void removal.
            result = r.getResult();
            if (r.getServerException() != null) {
                // Rethrows the server error from the result.
                throw r.getServerException();
            }
        }
    }
    /**
     * Same retry chain as removeLocation, through PrivilegedAction_25.
     */
    public void removeResourceRoute(long userId, DTimestamp tag,
            String filterName, DTrxInfo trxInfo)
            throws AlleviaServerException {
    
        // Throws unchecked after _logout.
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        // One action object for both runs.
        PrivilegedAction pa = new PrivilegedAction_25(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            // Any server error the bean raised is inside r.
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            // A failed password check under "0050" is final.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            // Retries "0022" and "0050" and rethrows every other server id.
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            // Logged just before the re-lookup.
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removeResourceRoute");
            // Records the stack under removeResourceRoute.
            EventLog.logException(t, this, "removeResourceRoute");
            try {
                // The shared field receives the new reference.
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                // Ends the call unchecked with the naming failure as cause.
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // Second run of PrivilegedAction_25.
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
                // Ends the call after the second remote failure.
                throw new RuntimeException("Failed retry.", re);
            }
        }
        // A null r from the callback returns normally.
        if (r == null) {
        } else {
            // Holds null for this void call.
            result = r.getResult();
            if (r.getServerException() != null) {
                // Surfaces the carried server exception.
                throw r.getServerException();
            }
        }
    }
    /**
     * Arguments for removeRoute.
     */
    class PrivilegedAction_26 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_26(long id, DTimestamp timestamp, String name, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        /**
         * Returns a value-less result, or the server error as data, or throws an unchecked
         * wrapper.
         */
        @Override
        public Object run() {
            Object obj = null;
            try {
                // Names the outer instance explicitly, so the call reaches the current bean field.
                ObjectStorageRMIImpl.this.bean.removeRoute(id, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // obj is still null, so the result carries only the exception.
                return new EJBMethodResult(obj, e);
            } catch (Exception e) {
                e.printStackTrace();
                // Wrapped unchecked; removeRoute retries once on it.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(obj);
        }
    }
    /**
     * Implements ObjectStorage.removeRoute. Its rules match changeUserSequenceTag, with the two
     * password phrasings checked in separate branches.
     */
    @Override
    public void removeRoute(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
        // A logged-out proxy throws here before building the action.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // The same action is reused if the first attempt throws.
        PrivilegedAction_26 action = new PrivilegedAction_26(id, timestamp, name, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            // The callback runs the action as the stored subject. What it throws, including a
            // AlleviaServerException, decides whether the call is retried below.
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // Both password phrasings lead to the same rethrow; other "0050" messages go on to
                // the retry test.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    // A null message skips both phrase checks.
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException)e;
            }
            // Logged only when a retry follows.
            EventLog.writeError("Error executing EJB method.  Re-executing method removeRoute");
            // Records the stack under removeRoute.
            EventLog.logException(e,this,"removeRoute");
            try {
                // Replaces the shared bean reference.
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // A naming failure ends the call unchecked.
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                // The single retry with the same route key.
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
                // The second remote failure ends the call.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // Skipped when the callback returned null; the removal then counts as done.
        if (retVal != null) {
            // Holds null for this void call.
            currentResult = retVal.getResult();
            // Server errors caught inside the action surface here, after any retry, as a checked
            // AlleviaServerException.
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }
    /**
     * Arguments for removeRouteOperation.
     */
    class PrivilegedAction_27 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_27(long id, DTimestamp timestamp, String name, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        /**
         * Shared action contract: a null value on success.
         */
        @Override
        public Object run() {
            Object obj = null;
            try {
                // Calls the enclosing proxy's current bean.
                ObjectStorageRMIImpl.this.bean.removeRouteOperation(id, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // The server error is returned with a null value.
                return new EJBMethodResult(obj, e);
            } catch (Exception e) {
                e.printStackTrace();
                // The outer method retries once on this wrapper.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(obj);
        }
    }
    /**
     * Implements ObjectStorage.removeRouteOperation with the same password, id and retry rules as
     * removeRoute.
     */
    @Override
    public void removeRouteOperation(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
        // Throws unchecked when logged out.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // Built once; the retry runs it again.
        PrivilegedAction_27 action = new PrivilegedAction_27(id, timestamp, name, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            // A normal return gives the action's result.
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // Password failures are isolated under id "0050".
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    // Without a formatted message, an "0050" goes on to be retried.
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                // Reached for every server id except "0022" and "0050".
                throw (AlleviaServerException)e;
            }
            // Logged only on the retry path.
            EventLog.writeError("Error executing EJB method.  Re-executing method removeRouteOperation");
            // Records the stack under removeRouteOperation.
            EventLog.logException(e,this,"removeRouteOperation");
            try {
                // Fresh lookup under the name fixed at construction.
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // A lookup failure ends the call.
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                // Second and last run.
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
                // Printed, then rethrown unchecked.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // A null result from the callback counts as success.
        if (retVal != null) {
            currentResult = retVal.getResult();
            // Rethrows the bean's server error from the result.
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }
    /**
     * Arguments for removeStation.
     */
    class PrivilegedAction_28 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_28(long id, DTimestamp timestamp, String name, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        /**
         * Shared action contract for a void bean method.
         */
        @Override
        public Object run() {
            Object obj = null;
            try {
                // Reads the bean field through the outer instance at run time.
                ObjectStorageRMIImpl.this.bean.removeStation(id, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Returned as data; removeStation rethrows it at the end.
                return new EJBMethodResult(obj, e);
            } catch (Exception e) {
                e.printStackTrace();
                // Converted to unchecked and retried once by the caller.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(obj);
        }
    }
    /**
     * Implements ObjectStorage.removeStation with the same rules as removeRoute.
     */
    @Override
    public void removeStation(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
        // Fails unchecked after _logout.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // One action for both attempts.
        PrivilegedAction_28 action = new PrivilegedAction_28(id, timestamp, name, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            // A server error the bean raised arrives inside retVal.
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // Only "0050" is searched for a password failure.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    // A null message means the exception is not treated as a password failure.
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                // Ids other than the two retryable ones are final.
                throw (AlleviaServerException)e;
            }
            // Logged only when a retry follows.
            EventLog.writeError("Error executing EJB method.  Re-executing method removeStation");
            // Records the stack under removeStation.
            EventLog.logException(e,this,"removeStation");
            try {
                // The new reference replaces the field shared by all methods.
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Ends the call with the naming failure as cause.
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                // The single retry.
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
                // Unchecked after the second remote failure.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // Null only when the callback returned null.
        if (retVal != null) {
            currentResult = retVal.getResult();
            // Surfaces the server error carried in the result.
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }
    /**
     * Arguments for removeTestDefinition.
     */
    class PrivilegedAction_29 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_29(long id, DTimestamp timestamp, String name, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        /**
         * Returns a null value on success, or the server error as data.
         */
        @Override
        public Object run() {
            Object obj = null;
            try {
                // Uses the bean field as it stands when the action runs.
                ObjectStorageRMIImpl.this.bean.removeTestDefinition(id, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // obj is null alongside the exception.
                return new EJBMethodResult(obj, e);
            } catch (Exception e) {
                e.printStackTrace();
                // The wrapper is retryable in the outer method.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(obj);
        }
    }
    /**
     * Implements ObjectStorage.removeTestDefinition with the same rules as removeRoute.
     */
    @Override
    public void removeTestDefinition(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
        // Throws unchecked when logged out.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // The retry reuses this action.
        PrivilegedAction_29 action = new PrivilegedAction_29(id, timestamp, name, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            // The callback runs the action under the subject.
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // A password failure is recognised only under id "0050".
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    // A null formatted message skips the password checks.
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                // Non-retryable server ids are rethrown here.
                throw (AlleviaServerException)e;
            }
            // Logged before the re-lookup.
            EventLog.writeError("Error executing EJB method.  Re-executing method removeTestDefinition");
            // Records the stack under removeTestDefinition.
            EventLog.logException(e,this,"removeTestDefinition");
            try {
                // Fresh reference for the retry and for later calls.
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // A lookup failure ends the call unchecked.
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                // Final attempt with the same arguments.
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
                // No third attempt is made.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // Skipped when the callback returned null.
        if (retVal != null) {
            currentResult = retVal.getResult();
            // Rethrows the bean's error.
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }
    /**
     * Arguments for removeUserSequence.
     */
    class PrivilegedAction_30 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_30(long id, DTimestamp timestamp, String name, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        /**
         * Shared contract: a null value, the server error as data, or an unchecked wrapper.
         */
        @Override
        public Object run() {
            Object obj = null;
            try {
                // Names the outer instance so the current bean field is used.
                ObjectStorageRMIImpl.this.bean.removeUserSequence(id, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Returned rather than thrown, so it does not cause a retry.
                return new EJBMethodResult(obj, e);
            } catch (Exception e) {
                e.printStackTrace();
                // Retried once by removeUserSequence.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(obj);
        }
    }
    /**
     * Implements ObjectStorage.removeUserSequence with the same rules as removeRoute.
     */
    @Override
    public void removeUserSequence(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
        // Fails unchecked after _logout.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // One action for both runs.
        PrivilegedAction_30 action = new PrivilegedAction_30(id, timestamp, name, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            // A normal return gives the action's result.
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // Password failures are identified under "0050" only.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    // A null message leads to the id test instead.
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                // Reached for server ids other than "0022" and "0050".
                throw (AlleviaServerException)e;
            }
            // Logged only on the retry path.
            EventLog.writeError("Error executing EJB method.  Re-executing method removeUserSequence");
            // Records the stack under removeUserSequence.
            EventLog.logException(e,this,"removeUserSequence");
            try {
                // The shared field receives the new reference.
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Ends the call if the name cannot be resolved.
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                // The second run of PrivilegedAction_30.
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
                // The final remote failure, wrapped unchecked.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // A null result from the callback counts as success.
        if (retVal != null) {
            currentResult = retVal.getResult();
            // Surfaces the carried server exception.
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }
    /**
     * Implements ObjectStorage.removeWorkCenter through PrivilegedAction_31, with the same rules
     * as removeRoute.
     */
    @Override
    public void removeWorkCenter(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
        // Throws unchecked when logged out.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // The id, timestamp, name and info are passed to PrivilegedAction_31 in bean call order.
        PrivilegedAction_31 action = new PrivilegedAction_31(id, timestamp, name, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            // A server error from the bean comes back inside retVal.
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // A failed password check under "0050" is not retried.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    // Without a message, an "0050" goes on to be retried.
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                // Every other server id is rethrown unchanged.
                throw (AlleviaServerException)e;
            }
            // Logged only when a retry follows.
            EventLog.writeError("Error executing EJB method.  Re-executing method removeWorkCenter");
            // Records the stack under removeWorkCenter.
            EventLog.logException(e,this,"removeWorkCenter");
            try {
                // The new reference replaces the shared field.
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // A lookup failure ends the call unchecked.
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                // The single retry of this removal.
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
                // Printed, then rethrown unchecked.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // Null only when the callback returned null.
        if (retVal != null) {
            currentResult = retVal.getResult();
            // Rethrows the bean's server error.
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }
    /**
     * Implements ObjectStorage.removeWorkFlow through PrivilegedAction_32, with the same rules as
     * removeRoute.
     */
    @Override
    public void removeWorkFlow(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
        // Fails unchecked when logged out.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // The action reused by the retry.
        PrivilegedAction_32 action = new PrivilegedAction_32(id, timestamp, name, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            // The callback runs the action under the stored subject.
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // Password failures are isolated under "0050".
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    // A null message skips both phrase checks.
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                // Non-retryable server exceptions are final.
                throw (AlleviaServerException)e;
            }
            // Logged just before the re-lookup.
            EventLog.writeError("Error executing EJB method.  Re-executing method removeWorkFlow");
            // Records the stack under removeWorkFlow.
            EventLog.logException(e,this,"removeWorkFlow");
            try {
                // Fresh lookup; the field changes for later calls too.
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Ends with the naming failure as cause.
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                // Second and last attempt.
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
                // The second remote failure ends the call.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // Skipped when the callback returned null.
        if (retVal != null) {
            currentResult = retVal.getResult();
            // Surfaces the bean's error from the result.
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }
    /**
     * Implements ObjectStorage.removeWorkInstruction through PrivilegedAction_33, with the same
     * rules as removeRoute.
     */
    @Override
    public void removeWorkInstruction(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
        // Throws unchecked after _logout.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // Built once for both attempts.
        PrivilegedAction_33 action = new PrivilegedAction_33(id, timestamp, name, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            // Any server error the bean raised is inside retVal.
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // Only "0050" is examined for a password failure.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    // A null message means no password failure is assumed.
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                // All server ids except "0022" and "0050" are rethrown.
                throw (AlleviaServerException)e;
            }
            // Written only when a retry follows.
            EventLog.writeError("Error executing EJB method.  Re-executing method removeWorkInstruction");
            // Records the stack under removeWorkInstruction.
            EventLog.logException(e,this,"removeWorkInstruction");
            try {
                // Stores the re-looked-up bean in the shared field.
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // A naming failure ends the call unchecked.
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                // The final attempt.
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
                // Unchecked after the second remote failure.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // A null result counts as success.
        if (retVal != null) {
            currentResult = retVal.getResult();
            // Rethrows the carried server exception.
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }
    /**
     * Implements ObjectStorage.resetUserSequence through PrivilegedAction_34, with the same rules
     * as removeRoute. The user and password strings reach the bean as its second and third
     * arguments.
     */
    @Override
    public void resetUserSequence(DUserSequence sequence, String user, String password, DTrxInfo info) throws AlleviaServerException {
        // Throws unchecked when logged out, before the credentials are placed in any action.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        // The same action, holding the same user and password, is run again on a retry.
        PrivilegedAction_34 action = new PrivilegedAction_34(sequence, user, password, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            // A normal return gives the action's result, which carries any server error.
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // A password failure raised here is rethrown at once, so the same credentials are
                // not sent a second time.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    // A null message skips the password checks, and such an "0050" is retried.
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                // Other server ids are final.
                throw (AlleviaServerException)e;
            }
            // Logged only when the reset is about to be retried.
            EventLog.writeError("Error executing EJB method.  Re-executing method resetUserSequence");
            // Records the stack under resetUserSequence.
            EventLog.logException(e,this,"resetUserSequence");
            try {
                // The re-lookup replaces the shared bean reference.
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Ends the call if the lookup fails.
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                // Runs the reset a second time with the same arguments.
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
                // No third attempt is made.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // Null only when the callback returned null.
        if (retVal != null) {
            currentResult = retVal.getResult();
            // Surfaces the bean's server exception after any retry.
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }
    /**
     * Implements ObjectStorage.saveATDefinition and returns the long the bean produced, boxed by
     * PrivilegedAction_35 and unboxed at the end.
     */
    @Override
    public long saveATDefinition(DATDefinition def, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo) throws AlleviaServerException {
        // Throws unchecked before any remote work when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // build the privileged action
        PrivilegedAction_35 action_ = new PrivilegedAction_35(def, timestamp, verLabel, trxInfo);
        // Filled by the callback on a normal return, or by the retry.
        EJBMethodResult res = null;
        Object retval = null;
        try {
            // A AlleviaServerException thrown by the bean does not reach the catch below. The
            // action returns it inside the result, and it is rethrown after the retry logic. Only
            // throwables from the callback path itself decide whether a retry happens.
            res = (EJBMethodResult) callback.run(subject, action_);
        }
        catch (Throwable e) {
            // retry only on message ids 0022 and 0050, but never on a failed password check
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                // The formatted message is checked for either password phrasing.
                String detail = ((AlleviaServerException) e).getFormattedMessage();
                // A null detail means no password failure, so the exception goes on to the id
                // test.
                if (detail != null && (detail.contains("Password check failed for user") || detail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Any other AlleviaServerException is rethrown unless its id is 0022 or 0050.
            // Throwables of any other type fall through and are always retried once.
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) e).getMessageId()))
                    && (!"0050".equals(((AlleviaServerException) e).getMessageId()))) {
                throw (AlleviaServerException) e;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method saveATDefinition");
            // write out stack trace
            EventLog.logException(e, this, "saveATDefinition");
            // look up the bean again, then execute again
            try {
                // The cast names the interface in full, which is the same type as the bean field.
                bean = (com.allevia.plantops.common.services.ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // A lookup failure ends the call unchecked; the original throwable is only in the
                // log.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // The retry runs the same action instance with the same arguments against the
                // newly looked-up bean. A RemoteException here is printed and rethrown unchecked.
                // Any other throwable from this second run propagates to the caller.
                res = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                // Printed first, then rethrown unchecked with the remote failure as cause.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        // res is null only when the callback returned null. In that case retval stays null.
        if (res != null) {
            // Holds the boxed id on success, or null when the action recorded a server error.
            retval = res.getResult();
            // handle any App Server Exceptions
            if (res.getServerException() != null) {
                // Thrown before the return, so the unboxing below never sees the null value that
                // comes with a server error.
                throw res.getServerException();
            }
        }
        // Unboxes the Long the action built with new Long. On the normal path the action always
        // stores a non-null Long, and its error path has already thrown above.
        return (Long) retval;
    }
    /**
     * Arguments for saveATDefinition, kept so the identical save can run twice.
     */
    class PrivilegedAction_35 implements PrivilegedAction {
        DATDefinition def;
        DTimestamp timestamp;
        String verLabel;
        DTrxInfo trxInfo;

        PrivilegedAction_35(DATDefinition def, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo) {
            this.def = def;
            this.timestamp = timestamp;
            this.verLabel = verLabel;
            this.trxInfo = trxInfo;
        }

        /**
         * Boxes the bean's long so it fits the Object-based EJBMethodResult; on a server error the
         * Long stays null.
         */
        @Override
        public Object run() {
            Long retval = null;
            try {
                // The new Long is created only when the bean call returns, so a failed call leaves
                // retval null.
                retval = new Long(bean.saveATDefinition(def, timestamp, verLabel, trxInfo));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Returned as data; saveATDefinition rethrows it after its retry logic.
                return new EJBMethodResult(retval, e);
            } catch (Exception e) {
                e.printStackTrace();
                // The wrapper is what makes a non-server failure retryable outside.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(retval);
        }
    }
    /**
     * Implements ObjectStorage.saveATRows and returns the bean's long array unchanged.
     */
    @Override
    public long[] saveATRows(DATRow[] rows, String fltr, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo) throws AlleviaServerException {
        // Throws unchecked when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // build the privileged action
        PrivilegedAction_36 action_ = new PrivilegedAction_36(rows, fltr, timestamp, verLabel, trxInfo);
        // Set by the first attempt, or overwritten by the retry.
        EJBMethodResult res = null;
        Object retval = null;
        try {
            // Same flow as saveATDefinition. A AlleviaServerException from the bean comes back
            // inside the result. Only throwables from callback.run go through the retry rules.
            res = (EJBMethodResult) callback.run(subject, action_);
        }
        catch (Throwable e) {
            // retry only on message ids 0022 and 0050, but never on a failed password check
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                // Checks for a password failure only under id "0050".
                String detail = ((AlleviaServerException) e).getFormattedMessage();
                // Either phrasing makes the exception final; otherwise it goes on to the id test.
                if (detail != null && (detail.contains("Password check failed for user") || detail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Rethrows server ids other than "0022" and "0050"; the rest continue to the retry.
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) e).getMessageId()))
                    && (!"0050".equals(((AlleviaServerException) e).getMessageId()))) {
                throw (AlleviaServerException) e;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method saveATRows");
            // write out stack trace
            EventLog.logException(e, this, "saveATRows");
            // look up the bean again, then execute again
            try {
                // Replaces the shared bean reference before the second attempt.
                bean = (com.allevia.plantops.common.services.ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Ends the call unchecked when the lookup fails.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // On a second failure, only a RemoteException is caught. It is printed and rethrown
                // unchecked.
                res = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                // No third attempt is made.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        if (res != null) {
            // The action's long array, or null when the bean raised a server error.
            retval = res.getResult();
            // handle any App Server Exceptions
            if (res.getServerException() != null) {
                // Thrown before the cast, so a server error never reaches the caller as a null
                // array.
                throw res.getServerException();
            }
        }
        // The array as the bean returned it; null when the bean or the callback returned null.
        return (long[]) retval;
    }
    /**
     * Arguments for saveATRows; rows is held as the caller's array reference.
     */
    class PrivilegedAction_36 implements PrivilegedAction {
        DATRow[] rows;
        String fltr;
        DTimestamp timestamp;
        String verLabel;
        DTrxInfo trxInfo;

        PrivilegedAction_36(DATRow[] rows, String fltr, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo) {
            this.rows = rows;
            this.fltr = fltr;
            this.timestamp = timestamp;
            this.verLabel = verLabel;
            this.trxInfo = trxInfo;
        }

        /**
         * Returns the bean's array unchanged in the result, or a null value plus the server error.
         */
        @Override
        public Object run() {
            long[] retval = null;
            try {
                // Calls the bean field through the enclosing proxy as it stands at run time.
                retval = bean.saveATRows(rows, fltr, timestamp, verLabel, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // retval is still null here.
                return new EJBMethodResult(retval, e);
            } catch (Exception e) {
                e.printStackTrace();
                // Wrapped unchecked and retried once by the outer method.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(retval);
        }
    }
    /**
     * Implements ObjectStorage.saveATRows2 and returns the bean's DKeySet. linkType goes to
     * PrivilegedAction_37 as its short argument.
     */
    @Override
    public DKeySet saveATRows2(DATRow[] rows, String fltr, DTimestamp now, String lb, DTrxInfo ti, short linkType) throws AlleviaServerException {
        // Throws unchecked when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // build the privileged action
        PrivilegedAction_37 action_ = new PrivilegedAction_37(rows, fltr, now, lb, ti, linkType);
        EJBMethodResult res = null;
        Object retval = null;
        try {
            // A server error from the bean arrives inside res, not here.
            res = (EJBMethodResult) callback.run(subject, action_);
        }
        catch (Throwable e) {
            // retry only on message ids 0022 and 0050, but never on a failed password check
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                // Either password phrasing under "0050" is final.
                String detail = ((AlleviaServerException) e).getFormattedMessage();
                if (detail != null && (detail.contains("Password check failed for user") || detail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Rethrows every other server id; "0022" and "0050" continue to the retry.
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) e).getMessageId()))
                    && (!"0050".equals(((AlleviaServerException) e).getMessageId()))) {
                throw (AlleviaServerException) e;
            }

            // Logged only when a retry follows.
            EventLog.writeError("Error executing EJB method.  Re-executing method saveATRows2");
            // write out stack trace
            EventLog.logException(e, this, "saveATRows2");
            // look up the bean again, then execute again
            try {
                // The new reference replaces the shared field for later calls too.
                bean = (com.allevia.plantops.common.services.ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // A naming failure ends the call.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // A RemoteException on this retry is rethrown unchecked.
                res = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                // The second remote failure ends the call.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        if (res != null) {
            // The key set, or null when the bean raised a server error.
            retval = res.getResult();
            // handle any App Server Exceptions
            if (res.getServerException() != null) {
                // Rethrows the bean's server exception after any retry.
                throw res.getServerException();
            }
        }

        // Null when the bean or the callback returned null.
        return (DKeySet) retval;
    }
    /**
     * Implements ObjectStorage.saveATRows3. It takes the same path as saveATRows2 through
     * PrivilegedAction_38, which passes silentMode as its short argument.
     */
    @Override
    public DKeySet saveATRows3(DATRow[] rows, String startingAtCode, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo, short silentMode) throws AlleviaServerException {
        // Refuses the call unchecked after _logout.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // build the privileged action
        PrivilegedAction_38 action_ = new PrivilegedAction_38(rows, startingAtCode, timestamp, verLabel, trxInfo, silentMode);
        EJBMethodResult res = null;
        Object retval = null;
        try {
            // The callback runs the action under the stored subject.
            res = (EJBMethodResult) callback.run(subject, action_);
        }
        catch (Throwable e) {
            // retry only on message ids 0022 and 0050, but never on a failed password check
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                // A failed-password message under "0050" makes the exception final.
                String detail = ((AlleviaServerException) e).getFormattedMessage();
                if (detail != null && (detail.contains("Password check failed for user") || detail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only ids 0022 and 0050 from a AlleviaServerException are retryable. Every other id
            // is rethrown at once.
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) e).getMessageId()))
                    && (!"0050".equals(((AlleviaServerException) e).getMessageId()))) {
                throw (AlleviaServerException) e;
            }

            // Logged only on the retry path.
            EventLog.writeError("Error executing EJB method.  Re-executing method saveATRows3");
            // write out stack trace
            EventLog.logException(e, this, "saveATRows3");
            // look up the bean again, then execute again
            try {
                // Fresh lookup under the name fixed at construction.
                bean = (com.allevia.plantops.common.services.ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Ends the call unchecked if the lookup fails.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Second and last attempt with the same rows.
                res = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                // No third attempt is made.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        if (res != null) {
            // Holds the key set, or null when a server error was recorded.
            retval = res.getResult();
            // handle any App Server Exceptions
            if (res.getServerException() != null) {
                // Surfaces the bean's server exception.
                throw res.getServerException();
            }
        }
        // This can be null if the callback returned null.
        return (DKeySet) retval;
    }
    /**
     * Implements ObjectStorage.saveATRows4 through PrivilegedAction_39 and returns the row array
     * the bean produced. shouldReturnUpdatedRows is passed through as the action's boolean
     * argument.
     */
    @Override
    public DATRow[] saveATRows4(DATRow[] rows, String startingAtCode, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo, short silentMode, boolean shouldReturnUpdatedRows)
            throws AlleviaServerException {
        // Throws unchecked when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // build the privileged action
        PrivilegedAction_39 action_ = new PrivilegedAction_39(rows, startingAtCode, timestamp, verLabel, trxInfo, silentMode, shouldReturnUpdatedRows);
        EJBMethodResult res = null;
        Object retval = null;
        try {
            // A server error from the bean is carried inside res.
            res = (EJBMethodResult) callback.run(subject, action_);
        }
        catch (Throwable e) {
            // retry only on message ids 0022 and 0050, but never on a failed password check
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                // Only an "0050" naming a failed password check is rethrown here.
                String detail = ((AlleviaServerException) e).getFormattedMessage();
                if (detail != null && (detail.contains("Password check failed for user") || detail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Throwables that are not AlleviaServerException skip this check and are always
            // retried once.
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) e).getMessageId()))
                    && (!"0050".equals(((AlleviaServerException) e).getMessageId()))) {
                throw (AlleviaServerException) e;
            }

            // Logged only when a retry follows.
            EventLog.writeError("Error executing EJB method.  Re-executing method saveATRows4");
            // write out stack trace
            EventLog.logException(e, this, "saveATRows4");
            // look up the bean again, then execute again
            try {
                // Replaces the shared bean reference.
                bean = (com.allevia.plantops.common.services.ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // A lookup failure ends the call unchecked.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // The single retry with the same rows and flags.
                res = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                // The second remote failure becomes the cause of the unchecked exception.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        if (res != null) {
            // The bean's returned rows, or null when it raised a server error.
            retval = res.getResult();
            // handle any App Server Exceptions
            if (res.getServerException() != null) {
                // Thrown before the cast, so callers never get null rows for a failed save.
                throw res.getServerException();
            }
        }
        // Returns null if the bean itself returned null.
        return (DATRow[]) retval;
    }
    /**
     * Implements ObjectStorage.saveAccount through PrivilegedAction_40 and returns the long the
     * bean produced.
     */
    @Override
    public long saveAccount(DAccount act, DTimestamp ts, String l, DTrxInfo ti) throws AlleviaServerException {
        // Throws unchecked when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // build the privileged action
        PrivilegedAction_40 action_ = new PrivilegedAction_40(act, ts, l, ti);
        EJBMethodResult res = null;
        Object retval = null;
        try {
            // A normal return gives the action's result, holding a boxed id or a server error.
            res = (EJBMethodResult) callback.run(subject, action_);
        }
        catch (Throwable e) {
            // retry only on message ids 0022 and 0050, but never on a failed password check
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                // Checks the formatted message only for id "0050".
                String detail = ((AlleviaServerException) e).getFormattedMessage();
                // Either phrasing makes the password failure final.
                if (detail != null && (detail.contains("Password check failed for user") || detail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Server ids other than "0022" and "0050" are rethrown without logging.
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) e).getMessageId()))
                    && (!"0050".equals(((AlleviaServerException) e).getMessageId()))) {
                throw (AlleviaServerException) e;
            }

            // Logged only on the retry path.
            EventLog.writeError("Error executing EJB method.  Re-executing method saveAccount");
            // write out stack trace
            EventLog.logException(e, this, "saveAccount");
            // look up the bean again, then execute again
            try {
                // The new reference replaces the shared field.
                bean = (com.allevia.plantops.common.services.ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Ends the call if the lookup fails.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // A RemoteException here is rethrown unchecked.
                res = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                // No third attempt is made.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        if (res != null) {
            // The boxed id, or null when a server error was recorded.
            retval = res.getResult();
            // handle any App Server Exceptions
            if (res.getServerException() != null) {
                // Thrown before the unboxing below could see a null.
                throw res.getServerException();
            }
        }
        // Unboxes the id; on success PrivilegedAction_40 always stores a non-null Long.
        return (Long) retval;
    }
    /**
     * Arguments for saveAccount, held in bean call order.
     */
    class PrivilegedAction_40 implements PrivilegedAction {
        DAccount act;
        DTimestamp ts;
        String l;
        DTrxInfo ti;

        PrivilegedAction_40(DAccount act, DTimestamp ts, String l, DTrxInfo ti) {
            this.act = act;
            this.ts = ts;
            this.l = l;
            this.ti = ti;
        }

        /**
         * Boxes the bean's long into a Long for the result; a server error leaves it null.
         */
        @Override
        public Object run() {
            Long retval = null;
            try {
                // The Long is created only after the bean call returns.
                retval = new Long(bean.saveAccount(act, ts, l, ti));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Returned with a null value; saveAccount rethrows it.
                return new EJBMethodResult(retval, e);
            } catch (Exception e) {
                e.printStackTrace();
                // The outer method retries once on this wrapper.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(retval);
        }
    }
    /**
     * Implements ObjectStorage.saveBOM through PrivilegedAction_41 and returns the DKeySet the
     * bean produced.
     */
    @Override
    public DKeySet saveBOM(DBom bom, DTimestamp tstamp, String lbl, DTrxInfo trxinfo) throws AlleviaServerException {
        // Throws unchecked when logged out.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // build the privileged action
        PrivilegedAction_41 action_ = new PrivilegedAction_41(bom, tstamp, lbl, trxinfo);
        EJBMethodResult res = null;
        Object retval = null;
        try {
            // A server error from the bean arrives inside res.
            res = (EJBMethodResult) callback.run(subject, action_);
        }
        catch (Throwable e) {
            // retry only on message ids 0022 and 0050, but never on a failed password check
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                // A password failure is looked for only under "0050".
                String detail = ((AlleviaServerException) e).getFormattedMessage();
                // Either phrasing is final; a null detail goes on to the id test.
                if (detail != null && (detail.contains("Password check failed for user") || detail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Rethrows server ids other than the two retryable ones.
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) e).getMessageId()))
                    && (!"0050".equals(((AlleviaServerException) e).getMessageId()))) {
                throw (AlleviaServerException) e;
            }

            // Logged only when a retry follows.
            EventLog.writeError("Error executing EJB method.  Re-executing method saveBOM");
            // write out stack trace
            EventLog.logException(e, this, "saveBOM");
            // look up the bean again, then execute again
            try {
                // Fresh lookup; later calls on this proxy use the new reference too.
                bean = (com.allevia.plantops.common.services.ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // A naming failure ends the call unchecked.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // The second and last save attempt.
                res = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                // Printed, then rethrown unchecked.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        if (res != null) {
            // The key set, or null when the bean raised a server error.
            retval = res.getResult();
            // handle any App Server Exceptions
            if (res.getServerException() != null) {
                // Surfaces the bean's server exception.
                throw res.getServerException();
            }
        }
        // Null when the callback returned null.
        return (DKeySet) retval;
    }
    /**
     * Arguments for saveBOM.
     */
    class PrivilegedAction_41 implements PrivilegedAction {
        DBom bom;
        DTimestamp tstamp;
        String lbl;
        DTrxInfo trxinfo;

        PrivilegedAction_41(DBom bom, DTimestamp tstamp, String lbl, DTrxInfo trxinfo) {
            this.bom = bom;
            this.tstamp = tstamp;
            this.lbl = lbl;
            this.trxinfo = trxinfo;
        }

        /**
         * Returns the bean's DKeySet in the result, or a null value plus the server error.
         */
        @Override
        public Object run() {
            DKeySet retval = null;
            try {
                // Reads the enclosing proxy's current bean field.
                retval = bean.saveBOM(bom, tstamp, lbl, trxinfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // retval is null, since the assignment did not complete.
                return new EJBMethodResult(retval, e);
            } catch (Exception e) {
                e.printStackTrace();
                // Converted to unchecked and retried once by saveBOM.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(retval);
        }
    }
    /**
     * Implements ObjectStorage.saveCarrier through PrivilegedAction_42 and returns the long the
     * bean produced.
     */
    @Override
    public long saveCarrier(DCarrier crr, DTimestamp ts, String lbl, DTrxInfo trxinfo) throws AlleviaServerException {
        // Throws unchecked after _logout.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // build the privileged action
        PrivilegedAction_42 action_ = new PrivilegedAction_42(crr, ts, lbl, trxinfo);
        EJBMethodResult res = null;
        Object retval = null;
        try {
            // The callback runs the action under the stored subject.
            res = (EJBMethodResult) callback.run(subject, action_);
        }
        catch (Throwable e) {
            // retry only on message ids 0022 and 0050, but never on a failed password check
            if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                // Only "0050" is checked for a failed-password message.
                String detail = ((AlleviaServerException) e).getFormattedMessage();
                // A match is final; otherwise the exception goes on to the id test.
                if (detail != null && (detail.contains("Password check failed for user") || detail.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Other server ids are rethrown unchanged.
            if (e instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) e).getMessageId()))
                    && (!"0050".equals(((AlleviaServerException) e).getMessageId()))) {
                throw (AlleviaServerException) e;
            }

            // Logged only when a retry follows.
            EventLog.writeError("Error executing EJB method.  Re-executing method saveCarrier");
            // write out stack trace
            EventLog.logException(e, this, "saveCarrier");
            // look up the bean again, then execute again
            try {
                // The re-looked-up bean is stored in the shared field.
                bean = (com.allevia.plantops.common.services.ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // Ends the call if the lookup fails.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // Second run of the same action.
                res = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e1) {
                e1.printStackTrace();
                // The second remote failure ends the call.
                throw new RuntimeException("Failed retry.", e1);
            }
        }
        if (res != null) {
            // The boxed id, or null with a server error.
            retval = res.getResult();
            // handle any App Server Exceptions
            if (res.getServerException() != null) {
                // Thrown before the unboxing.
                throw res.getServerException();
            }
        }
        // Unboxes the id; a successful action always stores a non-null Long.
        return (Long) retval;
    }
    /**
     * Arguments for saveCarrier.
     */
    class PrivilegedAction_42 implements PrivilegedAction {
        DCarrier crr;
        DTimestamp ts;
        String lbl;
        DTrxInfo trxinfo;

        PrivilegedAction_42(DCarrier crr, DTimestamp ts, String lbl, DTrxInfo trxinfo) {
            this.crr = crr;
            this.ts = ts;
            this.lbl = lbl;
            this.trxinfo = trxinfo;
        }

        /**
         * Boxes the bean's long; on a server error the result carries null and the exception.
         */
        @Override
        public Object run() {
            Long retval = null;
            try {
                // The Long exists only when the bean call returned.
                retval = new Long(bean.saveCarrier(crr, ts, lbl, trxinfo));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Returned as data and rethrown by saveCarrier.
                return new EJBMethodResult(retval, e);
            } catch (Exception e) {
                e.printStackTrace();
                // Wrapped unchecked so the outer method can retry.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(retval);
        }
    }
	/**
	 * Arguments for saveChecklistDefinition.
	 */
	class PrivilegedAction_43 implements PrivilegedAction {
		DChecklistDefinition definition;
		DTimestamp timestamp;
		String label;
		DTrxInfo info;

		PrivilegedAction_43(DChecklistDefinition definition, DTimestamp timestamp, String label, DTrxInfo info) {
			this.definition = definition;
			this.timestamp = timestamp;
			this.label = label;
			this.info = info;
		}

		/**
		 * Boxes the bean's long for the Object-based result; a server error leaves it null.
		 */
		@Override
		public Object run() {
			Long temp = null;
			try {
				// Reads bean through the outer instance at run time.
				temp = new Long(bean.saveChecklistDefinition(definition, timestamp, label, info));
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// temp is null alongside the exception.
				return new EJBMethodResult(temp, e);
			} catch (Exception e) {
				e.printStackTrace();
				// Becomes a retryable failure in saveChecklistDefinition.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(temp);
		}
	}
	/**
	 * Implements ObjectStorage.saveChecklistDefinition with the combined retry test used by
	 * removeForm, and returns the long id.
	 */
	@Override
	public long saveChecklistDefinition(DChecklistDefinition definition, DTimestamp timestamp, String label, DTrxInfo info) throws AlleviaServerException {
		// Throws unchecked when logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Written by the first attempt or by the retry.
		EJBMethodResult results = null;

		// One action serves both attempts.
		PrivilegedAction_43 action = new PrivilegedAction_43(definition, timestamp, label, info);

		try {
			// A server error the bean raised comes back inside results.
			results = (EJBMethodResult) this.callback.run(subject, action);
		} catch (Throwable remE) {
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if (remE instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// The formatted message is read only for id "0050".
				String msg = ((AlleviaServerException) remE).getFormattedMessage();
				if (msg != null) {
					// Either phrasing is final; a null message moves on to the retry test.
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))
						throw (AlleviaServerException) remE;
				}
			}
			// A retry happens for anything that is not a AlleviaServerException, and for message
			// ids "0022" and "0050". Any other server exception is rethrown unchanged.
			if (!(remE instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) remE).getMessageId()) || "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// Logged before the re-lookup, so the first failure is kept.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "saveChecklistDefinition");
				// Records the stack under saveChecklistDefinition.
				EventLog.logException(remE, this, "saveChecklistDefinition");
				try {
					// The new reference replaces the shared field.
					this.bean = (ObjectStorage) this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException nE) {
					// A lookup failure ends the call unchecked.
					throw new RuntimeException("Failed re-lookup.", nE);
				}
				try {
					// The single retry with the same definition.
					results = (EJBMethodResult) this.callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					// No third attempt is made.
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				// Server ids other than "0022" and "0050" are final.
				throw (AlleviaServerException) remE;
			}
		}

		// Stays null if the callback returned null.
		Object theReturn = null;
		if (results != null) {
			// The boxed id, or null when a server error was recorded.
			theReturn = results.getResult();
			if (results.getServerException() != null) {
				// Thrown before the unboxing below.
				throw results.getServerException();
			}
		}

		// Unboxes the Long the action built; on a normal run it is non-null by then.
		return ((Long) theReturn).longValue();
	}
	/**
	 * Arguments for saveChecklistInstance. The label comes second, matching the bean call.
	 */
	class PrivilegedAction_44 implements PrivilegedAction {
		DChecklistInstance instance;
		String label;
		DTimestamp timestamp;
		String note;
		DTrxInfo info;

		PrivilegedAction_44(DChecklistInstance instance, String label, DTimestamp timestamp, String note, DTrxInfo info) {
			this.instance = instance;
			this.label = label;
			this.timestamp = timestamp;
			this.note = note;
			this.info = info;
		}

		/**
		 * Returns the bean's DKeySet, or a null value plus the server error.
		 */
		@Override
		public Object run() {
			DKeySet temp = null;
			try {
				// Passes label before timestamp, in the same order the outer method received them.
				temp = bean.saveChecklistInstance(instance, label, timestamp, note, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// temp is null with the exception.
				return new EJBMethodResult(temp, e);
			} catch (Exception e) {
				e.printStackTrace();
				// The outer method retries once on this wrapper.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(temp);
		}
	}
	/**
	 * Implements ObjectStorage.saveChecklistInstance, using the same combined retry test as
	 * saveChecklistDefinition and returning a DKeySet.
	 */
	@Override
	public DKeySet saveChecklistInstance(DChecklistInstance instance, String label, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException {
		// Refuses the call unchecked when logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Set by either attempt.
		EJBMethodResult results = null;

		// The argument order matches PrivilegedAction_44: instance, label, timestamp, note, info.
		PrivilegedAction_44 action = new PrivilegedAction_44(instance, label, timestamp, note, info);

		try {
			// Any server error from the bean is inside results.
			results = (EJBMethodResult) this.callback.run(subject, action);
		} catch (Throwable remE) {
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if (remE instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// Only "0050" is checked for a password failure.
				String msg = ((AlleviaServerException) remE).getFormattedMessage();
				if (msg != null) {
					// A match is final and is not retried.
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))
						throw (AlleviaServerException) remE;
				}
			}
			// Non-server throwables and ids "0022" and "0050" take the retry branch.
			if (!(remE instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) remE).getMessageId()) || "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// Logged only on the retry path.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "saveChecklistInstance");
				// Records the stack under saveChecklistInstance.
				EventLog.logException(remE, this, "saveChecklistInstance");
				try {
					// Fresh lookup stored in the shared field.
					this.bean = (ObjectStorage) this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException nE) {
					// A naming failure ends the call.
					throw new RuntimeException("Failed re-lookup.", nE);
				}
				try {
					// Second and last attempt.
					results = (EJBMethodResult) this.callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					// The second remote failure ends the call.
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				// Other server ids are rethrown unchanged.
				throw (AlleviaServerException) remE;
			}
		}

		// Stays null when the callback returned null.
		Object theReturn = null;
		if (results != null) {
			// The key set, or null when the bean raised a server error.
			theReturn = results.getResult();
			if (results.getServerException() != null) {
				// Surfaces the bean's error after any retry.
				throw results.getServerException();
			}
		}

		// Null when the bean or the callback returned null.
		return (DKeySet) theReturn;
	}
	/**
	 * Implements ObjectStorage.saveConsumptionSet through PrivilegedAction_45 and returns its
	 * DConsumptionSetReturnData. mode is passed through as the action's short argument.
	 */
	@Override
	public DConsumptionSetReturnData saveConsumptionSet(DConsumptionSet set, DTimestamp timestamp, String label, short mode, DTrxInfo info) throws AlleviaServerException {
		// Throws unchecked when logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Written by the first attempt or by the retry.
		EJBMethodResult results = null;

		// Arguments keep their order: set, timestamp, label, mode, info.
		PrivilegedAction_45 action = new PrivilegedAction_45(set, timestamp, label, mode, info);

		try {
			// A server error from the bean is carried inside results.
			results = (EJBMethodResult) this.callback.run(subject, action);
		} catch (Throwable remE) {
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if (remE instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// A password failure is recognised only under "0050".
				String msg = ((AlleviaServerException) remE).getFormattedMessage();
				if (msg != null) {
					// Either phrasing is final.
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))
						throw (AlleviaServerException) remE;
				}
			}
			// The retry branch covers non-server throwables and the two retryable ids.
			if (!(remE instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) remE).getMessageId()) || "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// Logged before the second attempt.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "saveConsumptionSet");
				// Records the stack under saveConsumptionSet.
				EventLog.logException(remE, this, "saveConsumptionSet");
				try {
					// The shared field receives the new reference.
					this.bean = (ObjectStorage) this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException nE) {
					// A lookup failure ends the call unchecked.
					throw new RuntimeException("Failed re-lookup.", nE);
				}
				try {
					// Runs the same consumption save a second time.
					results = (EJBMethodResult) this.callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					// No third attempt is made.
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				// Other server ids are final.
				throw (AlleviaServerException) remE;
			}
		}

		// Stays null when the callback returned null.
		Object theReturn = null;
		if (results != null) {
			// The return data, or null when a server error was recorded.
			theReturn = results.getResult();
			if (results.getServerException() != null) {
				// Rethrows the bean's server exception.
				throw results.getServerException();
			}
		}

		// Null when the bean or the callback returned null.
		return (DConsumptionSetReturnData) theReturn;
	}
	/**
	 * Arguments for saveDCSDefinition.
	 */
	class PrivilegedAction_46 implements PrivilegedAction {
		DDCSDefinition definition;
		DTimestamp timestamp;
		String label;
		DTrxInfo info;

		PrivilegedAction_46(DDCSDefinition definition, DTimestamp timestamp, String label, DTrxInfo info) {
			this.definition = definition;
			this.timestamp = timestamp;
			this.label = label;
			this.info = info;
		}

		/**
		 * Boxes the bean's long for the result; a server error leaves it null.
		 */
		@Override
		public Object run() {
			Long temp = null;
			try {
				// The Long is built only after the bean call returns.
				temp = new Long(bean.saveDCSDefinition(definition, timestamp, label, info));
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// Returned as data; saveDCSDefinition rethrows it.
				return new EJBMethodResult(temp, e);
			} catch (Exception e) {
				e.printStackTrace();
				// Retried once by the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(temp);
		}
	}
	/**
	 * Implements ObjectStorage.saveDCSDefinition with the combined retry test, returning the long
	 * id.
	 */
	@Override
	public long saveDCSDefinition(DDCSDefinition definition, DTimestamp timestamp, String label, DTrxInfo info) throws AlleviaServerException {
		// Throws unchecked after _logout.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Set by either attempt.
		EJBMethodResult results = null;

		// Reused on the retry.
		PrivilegedAction_46 action = new PrivilegedAction_46(definition, timestamp, label, info);

		try {
			// The callback runs the action under the subject.
			results = (EJBMethodResult) this.callback.run(subject, action);
		} catch (Throwable remE) {
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if (remE instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// "0050" is the only id checked for a password failure.
				String msg = ((AlleviaServerException) remE).getFormattedMessage();
				if (msg != null) {
					// A match is rethrown without a retry.
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))
						throw (AlleviaServerException) remE;
				}
			}
			// Retries non-server throwables and ids "0022" and "0050"; other ids go to the else
			// branch.
			if (!(remE instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) remE).getMessageId()) || "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// Logged only on the retry path.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "saveDCSDefinition");
				// Records the stack under saveDCSDefinition.
				EventLog.logException(remE, this, "saveDCSDefinition");
				try {
					// The re-lookup replaces the shared reference.
					this.bean = (ObjectStorage) this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException nE) {
					// Ends the call if the lookup fails.
					throw new RuntimeException("Failed re-lookup.", nE);
				}
				try {
					// The single retry.
					results = (EJBMethodResult) this.callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					// The second remote failure ends the call.
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				// Other server ids are rethrown.
				throw (AlleviaServerException) remE;
			}
		}

		// Stays null when the callback returned null.
		Object theReturn = null;
		if (results != null) {
			// The boxed id, or null with a server error.
			theReturn = results.getResult();
			if (results.getServerException() != null) {
				// Thrown before the unboxing.
				throw results.getServerException();
			}
		}

		// Unboxes the id; a successful action always supplies a non-null Long.
		return ((Long) theReturn).longValue();
	}
	/**
	 * Implements ObjectStorage.saveDCSInstances through PrivilegedAction_47 and returns the long
	 * array the bean produced.
	 */
	@Override
	public long[] saveDCSInstances(DDCSInstance[] instances, String label, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException {
		// Throws unchecked when logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Written by the first attempt or by the retry.
		EJBMethodResult results = null;

		// Arguments go in order: instances, label, timestamp, note, info. PrivilegedAction_47
		// stores label as its user field and note as its reason field.
		PrivilegedAction_47 action = new PrivilegedAction_47(instances, label, timestamp, note, info);

		try {
			// A server error from the bean arrives inside results.
			results = (EJBMethodResult) this.callback.run(subject, action);
		} catch (Throwable remE) {
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if (remE instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// Only "0050" is checked for a failed-password message.
				String msg = ((AlleviaServerException) remE).getFormattedMessage();
				if (msg != null) {
					// Either phrasing is final.
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))
						throw (AlleviaServerException) remE;
				}
			}
			// The retry branch takes non-server throwables and the two retryable ids.
			if (!(remE instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) remE).getMessageId()) || "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// Logged only when a retry follows.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "saveDCSInstances");
				// Records the stack under saveDCSInstances.
				EventLog.logException(remE, this, "saveDCSInstances");
				try {
					// Fresh lookup stored in the shared field.
					this.bean = (ObjectStorage) this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException nE) {
					// A naming failure ends the call unchecked.
					throw new RuntimeException("Failed re-lookup.", nE);
				}
				try {
					// Saves the same instances a second time.
					results = (EJBMethodResult) this.callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					// No third attempt is made.
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				// Other server ids are final.
				throw (AlleviaServerException) remE;
			}
		}

		// Stays null when the callback returned null.
		Object theReturn = null;
		if (results != null) {
			// The id array, or null when a server error was recorded.
			theReturn = results.getResult();
			if (results.getServerException() != null) {
				// Surfaces the bean's server exception.
				throw results.getServerException();
			}
		}

		// Null when the bean or the callback returned null.
		return (long[]) theReturn;
	}
	/**
	 * Arguments for saveEquipment.
	 */
	class PrivilegedAction_48 implements PrivilegedAction {
		DEquipment equipment;
		DTimestamp timestamp;
		String label;
		DTrxInfo info;

		PrivilegedAction_48(DEquipment equipment, DTimestamp timestamp, String label, DTrxInfo info) {
			this.equipment = equipment;
			this.timestamp = timestamp;
			this.label = label;
			this.info = info;
		}

		/**
		 * Boxes the bean's long; on a server error the result carries null and the exception.
		 */
		@Override
		public Object run() {
			Long temp = null;
			try {
				// Reads bean through the enclosing proxy at run time.
				temp = new Long(bean.saveEquipment(equipment, timestamp, label, info));
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// temp is null alongside the exception.
				return new EJBMethodResult(temp, e);
			} catch (Exception e) {
				e.printStackTrace();
				// The outer method retries once on this wrapper.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(temp);
		}
	}
	/**
	 * Implements ObjectStorage.saveEquipment with the combined retry test, returning the long id.
	 */
	@Override
	public long saveEquipment(DEquipment equipment, DTimestamp timestamp, String label, DTrxInfo info) throws AlleviaServerException {
		// Throws unchecked when logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Set by either attempt.
		EJBMethodResult results = null;

		// One action for both runs.
		PrivilegedAction_48 action = new PrivilegedAction_48(equipment, timestamp, label, info);

		try {
			// Any server error from the bean is inside results.
			results = (EJBMethodResult) this.callback.run(subject, action);
		} catch (Throwable remE) {
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if (remE instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// Only "0050" is searched for a password failure.
				String msg = ((AlleviaServerException) remE).getFormattedMessage();
				if (msg != null) {
					// A match is final.
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))
						throw (AlleviaServerException) remE;
				}
			}
			// Non-server throwables and ids "0022" and "0050" are retried.
			if (!(remE instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) remE).getMessageId()) || "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// Logged only on the retry path.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "saveEquipment");
				// Records the stack under saveEquipment.
				EventLog.logException(remE, this, "saveEquipment");
				try {
					// The new reference replaces the shared field.
					this.bean = (ObjectStorage) this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException nE) {
					// A lookup failure ends the call.
					throw new RuntimeException("Failed re-lookup.", nE);
				}
				try {
					// Second and last attempt.
					results = (EJBMethodResult) this.callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					// The second remote failure ends the call.
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				// Other server ids are rethrown unchanged.
				throw (AlleviaServerException) remE;
			}
		}

		// Stays null when the callback returned null.
		Object theReturn = null;
		if (results != null) {
			// The boxed id, or null with a server error.
			theReturn = results.getResult();
			if (results.getServerException() != null) {
				// Thrown before the unboxing below.
				throw results.getServerException();
			}
		}

		// Unboxes the id from the Long the action built.
		return ((Long) theReturn).longValue();
	}
	/**
	 * Arguments for saveForm.
	 */
	class PrivilegedAction_49 implements PrivilegedAction {
		DForm form;
		DTimestamp timestamp;
		String label;
		DTrxInfo info;

		PrivilegedAction_49(DForm form, DTimestamp timestamp, String label, DTrxInfo info) {
			this.form = form;
			this.timestamp = timestamp;
			this.label = label;
			this.info = info;
		}

		/**
		 * Boxes the bean's long for the Object-based result.
		 */
		@Override
		public Object run() {
			Long temp = null;
			try {
				// The Long exists only if the bean call returned.
				temp = new Long(bean.saveForm(form, timestamp, label, info));
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// Returned with a null value; saveForm rethrows it.
				return new EJBMethodResult(temp, e);
			} catch (Exception e) {
				e.printStackTrace();
				// Converted to unchecked and retried once by saveForm.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(temp);
		}
	}
	/**
	 * Implements ObjectStorage.saveForm with the combined retry test, returning the long id.
	 */
	@Override
	public long saveForm(DForm form, DTimestamp timestamp, String label, DTrxInfo info) throws AlleviaServerException {
		// Throws unchecked after _logout.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Written by the first attempt or by the retry.
		EJBMethodResult results = null;

		// Reused on the retry.
		PrivilegedAction_49 action = new PrivilegedAction_49(form, timestamp, label, info);

		try {
			// The callback runs the action under the stored subject.
			results = (EJBMethodResult) this.callback.run(subject, action);
		} catch (Throwable remE) {
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if (remE instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// Only "0050" is checked for a password failure.
				String msg = ((AlleviaServerException) remE).getFormattedMessage();
				if (msg != null) {
					// Either phrasing is rethrown without a retry.
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))
						throw (AlleviaServerException) remE;
				}
			}
			// The retry branch: non-server throwables and ids "0022" and "0050".
			if (!(remE instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) remE).getMessageId()) || "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// Logged before the re-lookup.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "saveForm");
				// Records the stack under saveForm.
				EventLog.logException(remE, this, "saveForm");
				try {
					// Fresh lookup stored in the shared field.
					this.bean = (ObjectStorage) this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException nE) {
					// Ends the call if the lookup fails.
					throw new RuntimeException("Failed re-lookup.", nE);
				}
				try {
					// The single retry with the same form.
					results = (EJBMethodResult) this.callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					// No third attempt is made.
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				// Other server ids are final.
				throw (AlleviaServerException) remE;
			}
		}

		// Stays null when the callback returned null.
		Object theReturn = null;
		if (results != null) {
			// The boxed id, or null when a server error was recorded.
			theReturn = results.getResult();
			if (results.getServerException() != null) {
				// Surfaces the bean's server exception before the unboxing.
				throw results.getServerException();
			}
		}

		// Unboxes the id; on success the action always stores a non-null Long.
		return ((Long) theReturn).longValue();
	}
	/**
	 * Implements ObjectStorage.saveGeneric through PrivilegedAction_50 with the combined retry
	 * test, returning the long id.
	 */
	@Override
	public long saveGeneric(DGeneric generic, DTimestamp timestamp, String label, DTrxInfo info) throws AlleviaServerException {
		// Throws unchecked when logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Set by either attempt.
		EJBMethodResult results = null;

		// The generic object, timestamp, label and info are passed in bean call order.
		PrivilegedAction_50 action = new PrivilegedAction_50(generic, timestamp, label, info);

		try {
			// A server error from the bean arrives inside results.
			results = (EJBMethodResult) this.callback.run(subject, action);
		} catch (Throwable remE) {
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if (remE instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// A password failure is identified only under "0050".
				String msg = ((AlleviaServerException) remE).getFormattedMessage();
				if (msg != null) {
					// A match is final.
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))
						throw (AlleviaServerException) remE;
				}
			}
			// Retries non-server throwables and ids "0022" and "0050"; other ids go to the else
			// branch.
			if (!(remE instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) remE).getMessageId()) || "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// Logged only when a retry follows.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "saveGeneric");
				// Records the stack under saveGeneric.
				EventLog.logException(remE, this, "saveGeneric");
				try {
					// The shared field receives the new reference.
					this.bean = (ObjectStorage) this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException nE) {
					// A naming failure ends the call unchecked.
					throw new RuntimeException("Failed re-lookup.", nE);
				}
				try {
					// Second and last attempt.
					results = (EJBMethodResult) this.callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
					// The second remote failure ends the call.
					throw new RuntimeException("Failed retry.", e);
				}
			} else {
				// Other server ids are rethrown.
				throw (AlleviaServerException) remE;
			}
		}

		// Stays null when the callback returned null.
		Object theReturn = null;
		if (results != null) {
			// The boxed id, or null with a server error.
			theReturn = results.getResult();
			if (results.getServerException() != null) {
				// Thrown before the unboxing.
				throw results.getServerException();
			}
		}

		// Unboxes the id from the action's Long.
		return ((Long) theReturn).longValue();
	}
    /**
     * Arguments for saveMessagePack; the string field named source is the bean's third argument.
     */
    class PrivilegedAction_55 implements PrivilegedAction {
        DMessagePack pack;
        DTimestamp timestamp;
        String source;
        DTrxInfo trxInfo;

        PrivilegedAction_55(DMessagePack pack, DTimestamp timestamp,
                String source, DTrxInfo trxInfo) {
            this.pack = pack;
            this.timestamp = timestamp;
            this.source = source;
            this.trxInfo = trxInfo;
        }

        /**
         * Returns the bean's DKeySet, or a null value plus the server error.
         */
        public Object run() {
            DKeySet keys = null;
			try {
				// Reads bean through the enclosing proxy when the action runs.
				keys = bean.saveMessagePack(pack, timestamp, source, trxInfo);
            }
            catch (AlleviaServerException dse) {
                dse.printStackTrace();
                // keys is null alongside the exception.
                return new EJBMethodResult(keys, dse);
            } catch (Exception e) {
				e.printStackTrace();
				// Becomes a retryable failure in saveMessagePack.
				throw new RuntimeException(e.getMessage(), e);
			}
            return new EJBMethodResult(keys);
        }

    }
    /**
     * Arguments for saveLocation.
     */
    class PrivilegedAction_54 implements PrivilegedAction {
        DLocation location;
        DTimestamp timestamp;
        String source;
        DTrxInfo trxInfo;

        PrivilegedAction_54(DLocation location, DTimestamp timestamp,
                String source, DTrxInfo trxInfo) {
            this.location = location;
            this.timestamp = timestamp;
            this.source = source;
            this.trxInfo = trxInfo;
        }

        /**
         * Boxes the bean's long id; a server error leaves it null.
         */
        public Object run() {
            Long key = null;
			try {
				// The Long is created only after the bean call returns.
				key = new Long(bean.saveLocation(location, timestamp, source, trxInfo));
            }
            catch (AlleviaServerException dse) {
                dse.printStackTrace();
                // Returned as data; saveLocation rethrows it.
                return new EJBMethodResult(key,dse);
            } catch (Exception e) {
				e.printStackTrace();
				// Retried once by the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
            return new EJBMethodResult(key);
        }

    }
    /**
     * Arguments for saveList.
     */
    class PrivilegedAction_53 implements PrivilegedAction {
        DList list;
        DTimestamp timestamp;
        String source;
        DTrxInfo trxInfo;

        PrivilegedAction_53(DList list, DTimestamp timestamp, String source,
                DTrxInfo trxInfo) {
            this.list = list;
            this.timestamp = timestamp;
            this.source = source;
            this.trxInfo = trxInfo;
        }

        /**
         * Boxes the bean's long id for the result.
         */
        public Object run() {
            Long key = null;
			try {
				// Uses the bean field as it stands at run time.
				key = new Long(bean.saveList(list, timestamp, source, trxInfo));
            }
            catch (AlleviaServerException dse) {
                dse.printStackTrace();
                // key is null with the exception.
                return new EJBMethodResult(key,dse);
            } catch (Exception e) {
				e.printStackTrace();
				// The outer method retries once on this wrapper.
				throw new RuntimeException(e.getMessage(), e);
			}
            return new EJBMethodResult(key);
        }

    }
    /**
     * Arguments for saveLibrary.
     */
    class PrivilegedAction_52 implements PrivilegedAction {
        DLibrary library;
        DTimestamp timestamp;
        String source;
        DTrxInfo trxInfo;

        PrivilegedAction_52(DLibrary library, DTimestamp timestamp,
                String source, DTrxInfo trxInfo) {
            this.library = library;
            this.timestamp = timestamp;
            this.source = source;
            this.trxInfo = trxInfo;
        }

        /**
         * Boxes the bean's long id; on a server error the result holds null and the exception.
         */
        public Object run() {
            Long key = null;
			try {
				// The Long exists only if the bean call returned.
				key = new Long(bean.saveLibrary(library, timestamp, source, trxInfo));
            }
            catch (AlleviaServerException dse) {
                dse.printStackTrace();
                // Returned with a null value so saveLibrary can rethrow it.
                return new EJBMethodResult(key,dse);
            } catch (Exception e) {
				e.printStackTrace();
				// Converted to unchecked and retried once outside.
				throw new RuntimeException(e.getMessage(), e);
			}
            return new EJBMethodResult(key);
        }

    }
    /**
     * Arguments for saveHierarchy.
     */
    class PrivilegedAction_51 implements PrivilegedAction {
        DHierarchy hierarchy;
        DTimestamp timestamp;
        String source;
        DTrxInfo trxInfo;

        PrivilegedAction_51(DHierarchy hierarchy, DTimestamp timestamp,
                String source, DTrxInfo trxInfo) {
            this.hierarchy = hierarchy;
            this.timestamp = timestamp;
            this.source = source;
            this.trxInfo = trxInfo;
        }

        /**
         * Boxes the bean's long id for the Object-based result.
         */
        public Object run() {
            Long key = null;
			try {
				// Reads the enclosing proxy's current bean field.
				key = new Long(bean.saveHierarchy(hierarchy, timestamp, source, trxInfo));
            }
            catch (AlleviaServerException dse) {
                dse.printStackTrace();
                // key is null alongside the exception.
                return new EJBMethodResult(key,dse);
            } catch (Exception e) {
				e.printStackTrace();
				// Retried once by saveHierarchy.
				throw new RuntimeException(e.getMessage(), e);
			}
            return new EJBMethodResult(key);
        }

    }
	/**
	 * Implements ObjectStorage.saveHierarchy through PrivilegedAction_51 and returns the long id.
	 * The retry rules match changeUserSequenceTag.
	 */
	@Override
	public long saveHierarchy(DHierarchy hierarchy, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		// Throws unchecked when logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// The same action serves the retry.
		PrivilegedAction_51 action = new PrivilegedAction_51(hierarchy, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			// A server error from the bean arrives inside result.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// The formatted message is read only for id "0050".
				String err = ((AlleviaServerException)t).getFormattedMessage();
				// Either phrasing is final; a null message goes on to the id test.
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			// Only server exceptions with id "0022" or "0050" fall through to the retry. Any other
			// id is rethrown unchanged. Throwables that are not AlleviaServerException always
			// reach the retry.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			// Logged only on the retry path.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveHierarchy");
			// Records the stack under saveHierarchy.
			EventLog.logException(t, this, "saveHierarchy");
			try {
				// The re-lookup replaces the shared reference.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// Ends the call if the lookup fails.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// This is the single retry. A RemoteException here is printed and rethrown
				// unchecked, and no third attempt is made.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
				// The second remote failure is the cause of the unchecked exception.
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null) {
			// The boxed id, or null when a server error was recorded.
			value = result.getResult();
			if (result.getServerException() != null) {
				// Thrown before the unboxing.
				throw result.getServerException();
			}
		}

		// Unboxes the Long the action built on success.
		return ((Long) value).longValue();
	}
	/**
	 * Implements ObjectStorage.saveLibrary through PrivilegedAction_52, with the same flow and
	 * rules as saveHierarchy.
	 */
	@Override
	public long saveLibrary(DLibrary library, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		// Throws unchecked after _logout.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Reused on the retry.
		PrivilegedAction_52 action = new PrivilegedAction_52(library, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			// The callback runs the action under the subject.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Only "0050" is checked for a password failure.
				String err = ((AlleviaServerException)t).getFormattedMessage();
				// A match is rethrown without a retry.
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			// Server ids other than "0022" and "0050" are final.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			// Logged only when a retry follows.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveLibrary");
			// Records the stack under saveLibrary.
			EventLog.logException(t, this, "saveLibrary");
			try {
				// Fresh lookup stored in the shared field.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A naming failure ends the call unchecked.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// The single retry.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
				// No third attempt is made.
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null) {
			// The boxed id, or null with a server error.
			value = result.getResult();
			if (result.getServerException() != null) {
				// Surfaces the bean's server exception.
				throw result.getServerException();
			}
		}

		// Unboxes the id; a successful action always stores a non-null Long.
		return ((Long) value).longValue();
	}
	/**
	 * Implements ObjectStorage.saveList through PrivilegedAction_53, with the same flow as
	 * saveHierarchy.
	 */
	@Override
	public long saveList(DList list, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		// Throws unchecked when logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// One action for both attempts.
		PrivilegedAction_53 action = new PrivilegedAction_53(list, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			// Any server error from the bean is inside result.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// A password failure is looked for only under "0050".
				String err = ((AlleviaServerException)t).getFormattedMessage();
				// Either phrasing is final.
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			// Rethrows every server id except the two retryable ones.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveList");
			// Records the stack under saveList.
			EventLog.logException(t, this, "saveList");
			try {
				// The new reference replaces the shared field.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// Ends the call if the lookup fails.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// Second and last attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
				// The second remote failure ends the call.
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null) {
			// The boxed id, or null when a server error was recorded.
			value = result.getResult();
			if (result.getServerException() != null) {
				// Thrown before the unboxing.
				throw result.getServerException();
			}
		}

		// Unboxes the id from the action's Long.
		return ((Long) value).longValue();
	}
	/**
	 * Implements ObjectStorage.saveLocation through PrivilegedAction_54, with the same flow as
	 * saveHierarchy.
	 */
	@Override
	public long saveLocation(DLocation location, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		// Throws unchecked after _logout.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Built once for both attempts.
		PrivilegedAction_54 action = new PrivilegedAction_54(location, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			// A server error from the bean is carried inside result.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Only "0050" is examined for a password failure.
				String err = ((AlleviaServerException)t).getFormattedMessage();
				// A match is final.
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			// Other server ids are rethrown without logging.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			// Logged only on the retry path.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveLocation");
			// Records the stack under saveLocation.
			EventLog.logException(t, this, "saveLocation");
			try {
				// The shared field receives the new reference.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A lookup failure ends the call unchecked.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// The single retry with the same location.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
				// No third attempt is made.
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null) {
			// The boxed id, or null with a server error.
			value = result.getResult();
			if (result.getServerException() != null) {
				// Surfaces the bean's server exception.
				throw result.getServerException();
			}
		}

		// Unboxes the id; on success it is never null.
		return ((Long) value).longValue();
	}
	/**
	 * Implements ObjectStorage.saveMessagePack through PrivilegedAction_55 and returns a DKeySet.
	 * The retry flow matches saveHierarchy.
	 */
	@Override
	public DKeySet saveMessagePack(DMessagePack pack, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		// Throws unchecked when logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Reused on the retry.
		PrivilegedAction_55 action = new PrivilegedAction_55(pack, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			// The callback runs the action under the stored subject.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Only "0050" is checked for a failed-password message.
				String err = ((AlleviaServerException)t).getFormattedMessage();
				// Either phrasing is rethrown without a retry.
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			// Server ids other than "0022" and "0050" are final.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			// Logged only when a retry follows.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveMessagePack");
			// Records the stack under saveMessagePack.
			EventLog.logException(t, this, "saveMessagePack");
			try {
				// Fresh lookup stored in the shared field.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A naming failure ends the call.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// Second and last attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
				// The second remote failure ends the call.
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null) {
			// The key set, or null when a server error was recorded.
			value = result.getResult();
			if (result.getServerException() != null) {
				// Rethrows the bean's server exception.
				throw result.getServerException();
			}
		}

		// Null when the bean or the callback returned null.
		return (DKeySet) value;
	}
	/**
	 * Implements ObjectStorage.saveNamedFilter through PrivilegedAction_56 and returns the long
	 * id, with the same flow as saveHierarchy.
	 */
	@Override
	public long saveNamedFilter(DNamedFilter filter, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		// Throws unchecked after _logout.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// One action for both attempts.
		PrivilegedAction_56 action = new PrivilegedAction_56(filter, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			// A server error from the bean arrives inside result.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// The formatted message is read only for "0050".
				String err = ((AlleviaServerException)t).getFormattedMessage();
				// A match is final.
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			// Other server ids are rethrown unchanged.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			// Logged only on the retry path.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveNamedFilter");
			// Records the stack under saveNamedFilter.
			EventLog.logException(t, this, "saveNamedFilter");
			try {
				// The new reference replaces the shared field.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// Ends the call if the lookup fails.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// The single retry.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
				// No third attempt is made.
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null) {
			// The boxed id, or null with a server error.
			value = result.getResult();
			if (result.getServerException() != null) {
				// Thrown before the unboxing.
				throw result.getServerException();
			}
		}

		// Unboxes the Long built by PrivilegedAction_56.
		return ((Long) value).longValue();
	}
	/**
	 * Implements ObjectStorage.savePart through PrivilegedAction_57 and returns the long id, with
	 * the same flow as saveHierarchy.
	 */
	@Override
	public long savePart(DPart part, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		// Throws unchecked when logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Reused on the retry.
		PrivilegedAction_57 action = new PrivilegedAction_57(part, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			// Any server error from the bean is inside result.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Only "0050" is checked for a password failure.
				String err = ((AlleviaServerException)t).getFormattedMessage();
				// Either phrasing is final.
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			// Rethrows server ids other than the two retryable ones.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method savePart");
			// Records the stack under savePart.
			EventLog.logException(t, this, "savePart");
			try {
				// Fresh lookup stored in the shared field.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A naming failure ends the call unchecked.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// Second and last attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
				// The second remote failure ends the call.
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null) {
			// The boxed id, or null when a server error was recorded.
			value = result.getResult();
			if (result.getServerException() != null) {
				// Surfaces the bean's server exception.
				throw result.getServerException();
			}
		}

		// Unboxes the id; a successful action always supplies a Long.
		return ((Long) value).longValue();
	}
	/**
	 * Implements ObjectStorage.savePersistentObject through PrivilegedAction_58 and returns the
	 * long id.
	 */
	@Override
	public long savePersistentObject(DPersistentObject object, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		// Throws unchecked after _logout.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// One action for both runs.
		PrivilegedAction_58 action = new PrivilegedAction_58(object, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			// The callback runs the action under the subject.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// A password failure is recognised only under "0050".
				String err = ((AlleviaServerException)t).getFormattedMessage();
				// A match is rethrown without a retry.
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			// Other server ids are final.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			// Logged only when a retry follows.
			EventLog.writeError("Error executing EJB method.  Re-executing method savePersistentObject");
			// Records the stack under savePersistentObject.
			EventLog.logException(t, this, "savePersistentObject");
			try {
				// The shared field receives the new reference.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// Ends the call if the lookup fails.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// The single retry.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
				// No third attempt is made.
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null) {
			// The boxed id, or null with a server error.
			value = result.getResult();
			if (result.getServerException() != null) {
				// Thrown before the unboxing.
				throw result.getServerException();
			}
		}

		// Unboxes the id from the action's Long.
		return ((Long) value).longValue();
	}
	/**
	 * Implements ObjectStorage.saveProductionLine through PrivilegedAction_59 and returns the long
	 * id.
	 */
	@Override
	public long saveProductionLine(DProductionLine line, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		// Throws unchecked when logged out.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Built once for both attempts.
		PrivilegedAction_59 action = new PrivilegedAction_59(line, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			// A server error from the bean arrives inside result.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Only "0050" is examined for a password failure.
				String err = ((AlleviaServerException)t).getFormattedMessage();
				// Either phrasing is final.
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			// Rethrows server ids other than "0022" and "0050".
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			// Logged only on the retry path.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveProductionLine");
			// Records the stack under saveProductionLine.
			EventLog.logException(t, this, "saveProductionLine");
			try {
				// The re-lookup replaces the shared reference.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A naming failure ends the call unchecked.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// Second and last attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
				// The second remote failure ends the call.
				throw new RuntimeException("Failed retry.", e);
			}
		}
		if (result != null) {
			// The boxed id, or null when a server error was recorded.
			value = result.getResult();
			if (result.getServerException() != null) {
				// Surfaces the bean's server exception.
				throw result.getServerException();
			}
		}

		// Unboxes the Long built by PrivilegedAction_59.
		return ((Long) value).longValue();
	}
	/**
	 * Arguments for saveRouteOperation; the field note is the bean's third argument.
	 */
	class PrivilegedAction_64
		implements PrivilegedAction
	{
		DRouteOperation		operation;
		DTimestamp				timestamp;
		String					note;
		DTrxInfo				info;

		PrivilegedAction_64(DRouteOperation _operation, DTimestamp _timestamp, String _note, DTrxInfo _rtrxInfo)
		{
			this.operation = _operation;
			this.timestamp = _timestamp;
			this.note = _note;
			this.info = _rtrxInfo;
		}

		/**
		 * Boxes the bean's long id; a server error leaves it null.
		 */
		@Override
		public Object run()
		{
			Long id = null;
			try
			{
				// Reads bean through the enclosing proxy at run time.
				id = new Long(bean.saveRouteOperation(operation, timestamp, note, info));
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// id is null alongside the exception.
				return new EJBMethodResult(id, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Retried once by saveRouteOperation.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(id);
		}
	}
	/**
	 * Arguments for saveRoute.
	 */
	class PrivilegedAction_63
		implements PrivilegedAction
	{
		DRoute				route;
		DTimestamp				timestamp;
		String					note;
		DTrxInfo				info;

		PrivilegedAction_63(DRoute _route, DTimestamp _timestamp, String _note, DTrxInfo _rtrxInfo)
		{
			this.route = _route;
			this.timestamp = _timestamp;
			this.note = _note;
			this.info = _rtrxInfo;
		}

		/**
		 * Returns the bean's DKeySet, or a null value plus the server error.
		 */
		@Override
		public Object run()
		{
			DKeySet keys = null;
			try
			{
				// Uses the current bean field of the outer instance.
				keys = bean.saveRoute(route, timestamp, note, info);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// keys is null with the exception.
				return new EJBMethodResult(keys, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Becomes a retryable failure in saveRoute.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(keys);
		}
	}
	/**
	 * Arguments for saveResourceRoute.
	 */
	class PrivilegedAction_62
		implements PrivilegedAction
	{
		DResourceRoute		route;
		DTimestamp			timestamp;
		String				note;
		DTrxInfo			info;

		PrivilegedAction_62(DResourceRoute _route, DTimestamp _timestamp, String _note, DTrxInfo _rtrxInfo)
		{
			this.route = _route;
			this.timestamp = _timestamp;
			this.note = _note;
			this.info = _rtrxInfo;
		}

		/**
		 * Returns the bean's DKeySet in the result.
		 */
		@Override
		public Object run()
		{
			DKeySet keys = null;
			try
			{
				// Calls through the enclosing proxy's bean field.
				keys = bean.saveResourceRoute(route, timestamp, note, info);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// keys is null alongside the exception.
				return new EJBMethodResult(keys, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// The outer method retries once on this wrapper.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(keys);
		}
	}
	/**
	 * Arguments for saveResourceCondition.
	 */
	class PrivilegedAction_61
		implements PrivilegedAction
	{
		DResourceCondition	condition;
		DTimestamp			timestamp;
		String				note;
		DTrxInfo			info;

		PrivilegedAction_61(DResourceCondition _condition, DTimestamp _timestamp, String _note, DTrxInfo _rtrxInfo)
		{
			this.condition = _condition;
			this.timestamp = _timestamp;
			this.note = _note;
			this.info = _rtrxInfo;
		}

		/**
		 * Boxes the bean's long id for the Object-based result.
		 */
		@Override
		public Object run()
		{
			Long id = null;
			try
			{
				// The Long is built only after the bean call returns.
				id = new Long(bean.saveResourceCondition(condition, timestamp, note, info));
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// Returned as data; saveResourceCondition rethrows it.
				return new EJBMethodResult(id, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Converted to unchecked and retried once outside.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(id);
		}
	}
	/**
	 * Arguments for saveProductionQueue.
	 */
	class PrivilegedAction_60
		implements PrivilegedAction
	{
		DProductionQueue	queue;
		DTimestamp			timestamp;
		String				note;
		DTrxInfo			info;

		PrivilegedAction_60(DProductionQueue _queue, DTimestamp _timestamp, String _note, DTrxInfo _rtrxInfo)
		{
			this.queue = _queue;
			this.timestamp = _timestamp;
			this.note = _note;
			this.info = _rtrxInfo;
		}

		/**
		 * Boxes the bean's long id; on a server error the result carries null and the exception.
		 */
		@Override
		public Object run()
		{
			Long id = null;
			try
			{
				// Reads the enclosing proxy's current bean.
				id = new Long(bean.saveProductionQueue(queue, timestamp, note, info));
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// id is null with the exception.
				return new EJBMethodResult(id, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Retried once by saveProductionQueue.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(id);
		}
	}
	/**
	 * Implements ObjectStorage.saveProductionQueue through PrivilegedAction_60 and returns the
	 * long id; the final parameters only pass values to the action.
	 */
	@Override
	public long saveProductionQueue(final DProductionQueue queue, final DTimestamp timestamp, final String note, final DTrxInfo info)
		throws AlleviaServerException
	{
		// Nothing is sent to the server before login; the check throws unchecked rather than
		// AlleviaServerException.
		if (loggedIn == false)
		{
			throw new RuntimeException("Not logged in");
		}

		// Held as the raw PrivilegedAction type and reused on the retry.
		PrivilegedAction action = new PrivilegedAction_60(queue, timestamp, note, info);
		EJBMethodResult result = null;
		Object obj = null;
		try
		{
			// A server error from the bean arrives inside result.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			if (e instanceof AlleviaServerException)
			{
				// Password failures are recognised only under this id.
				if ("0050".equals(((AlleviaServerException) e).getMessageId()))
				{
					String message = ((AlleviaServerException) e).getFormattedMessage();
					// Either phrasing is final; a null message goes on to the id test.
					if (message != null && (message.contains("Password check failed for user") || (message.contains("checkPassword failed for user"))))
					{
						throw (AlleviaServerException) e;
					}
				}
			}
			// Any other AlleviaServerException is rethrown unless its id is "0022" or "0050".
			// Those two ids, and every throwable that is not a AlleviaServerException, fall
			// through to the retry below.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			// Logged only when a retry follows.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveProductionQueue");
			// Records the stack under saveProductionQueue.
			EventLog.logException(e, this, "saveProductionQueue");
			try
			{
				// The new reference replaces the shared field.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				// A lookup failure ends the call unchecked.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			// Only one retry is made. A second AlleviaServerException or runtime failure is not
			// caught here and propagates to the caller.
			try
			{
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{

				e1.printStackTrace();
				// The second remote failure becomes the cause of the unchecked exception.
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null)
		{
			// The boxed id, or null when a server error was recorded.
			obj = result.getResult();
			if (result.getServerException() != null)
			{
				// Thrown before the unboxing below.
				throw result.getServerException();
			}
		}

		// Unboxes the Long built by PrivilegedAction_60.
		return ((Long) obj).longValue();
	}
	/**
	 * Implements ObjectStorage.saveResourceCondition through PrivilegedAction_61, with the same
	 * flow as saveProductionQueue.
	 */
	@Override
	public long saveResourceCondition(final DResourceCondition condition, final DTimestamp timestamp, final String note, final DTrxInfo info)
		throws AlleviaServerException
	{
		// Throws unchecked after _logout.
		if (loggedIn == false)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// One action for both attempts.
		PrivilegedAction action = new PrivilegedAction_61(condition, timestamp, note, info);
		EJBMethodResult result = null;
		Object obj = null;
		try
		{
			// The callback runs the action under the stored subject.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			if (e instanceof AlleviaServerException)
			{
				// A password failure is looked for only under "0050".
				if ("0050".equals(((AlleviaServerException) e).getMessageId()))
				{
					String message = ((AlleviaServerException) e).getFormattedMessage();
					// A match is rethrown without a retry.
					if (message != null && (message.contains("Password check failed for user") || (message.contains("checkPassword failed for user"))))
					{
						throw (AlleviaServerException) e;
					}
				}
			}
			// Rethrows server ids other than the two retryable ones.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveResourceCondition");
			// Records the stack under saveResourceCondition.
			EventLog.logException(e, this, "saveResourceCondition");
			try
			{
				// Fresh lookup stored in the shared field.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				// Ends the call if the lookup fails.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				// Second and last attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{

				e1.printStackTrace();
				// No third attempt is made.
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null)
		{
			// The boxed id, or null with a server error.
			obj = result.getResult();
			if (result.getServerException() != null)
			{
				// Surfaces the bean's server exception.
				throw result.getServerException();
			}
		}

		// Unboxes the id; on success it is never null.
		return ((Long) obj).longValue();
	}
	/**
	 * Implements ObjectStorage.saveResourceRoute through PrivilegedAction_62, returning a DKeySet.
	 */
	@Override
	public DKeySet saveResourceRoute(final DResourceRoute route, final DTimestamp timestamp, final String note, final DTrxInfo info)
		throws AlleviaServerException
	{
		// Throws unchecked when logged out.
		if (loggedIn == false)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// Reused on the retry.
		PrivilegedAction action = new PrivilegedAction_62(route, timestamp, note, info);
		EJBMethodResult result = null;
		Object obj = null;
		try
		{
			// Any server error from the bean is inside result.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			if (e instanceof AlleviaServerException)
			{
				// Only this id is examined for a password failure.
				if ("0050".equals(((AlleviaServerException) e).getMessageId()))
				{
					String message = ((AlleviaServerException) e).getFormattedMessage();
					// Either phrasing is final.
					if (message != null && (message.contains("Password check failed for user") || (message.contains("checkPassword failed for user"))))
					{
						throw (AlleviaServerException) e;
					}
				}
			}
			// Other server ids are rethrown unchanged.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			// Logged only on the retry path.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveResourceRoute");
			// Records the stack under saveResourceRoute.
			EventLog.logException(e, this, "saveResourceRoute");
			try
			{
				// The shared field receives the new reference.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				// A naming failure ends the call.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				// The single retry.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{

				e1.printStackTrace();
				// The second remote failure ends the call.
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null)
		{
			// The key set, or null when a server error was recorded.
			obj = result.getResult();
			if (result.getServerException() != null)
			{
				// Rethrows the bean's server exception.
				throw result.getServerException();
			}
		}

		// Null when the bean or the callback returned null.
		return (DKeySet) obj;
	}
	/**
	 * Implements ObjectStorage.saveRoute through PrivilegedAction_63, returning a DKeySet.
	 */
	@Override
	public DKeySet saveRoute(final DRoute route, final DTimestamp timestamp, final String note, final DTrxInfo info)
		throws AlleviaServerException
	{
		// Throws unchecked after _logout.
		if (loggedIn == false)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// Built once for both attempts.
		PrivilegedAction action = new PrivilegedAction_63(route, timestamp, note, info);
		EJBMethodResult result = null;
		Object obj = null;
		try
		{
			// The callback runs the action under the subject.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			if (e instanceof AlleviaServerException)
			{
				// Password failures are searched for only under "0050".
				if ("0050".equals(((AlleviaServerException) e).getMessageId()))
				{
					String message = ((AlleviaServerException) e).getFormattedMessage();
					// A match is final.
					if (message != null && (message.contains("Password check failed for user") || (message.contains("checkPassword failed for user"))))
					{
						throw (AlleviaServerException) e;
					}
				}
			}
			// Rethrows every server id except "0022" and "0050".
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			// Logged only when a retry follows.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveRoute");
			// Records the stack under saveRoute.
			EventLog.logException(e, this, "saveRoute");
			try
			{
				// The re-lookup replaces the shared reference.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				// A lookup failure ends the call unchecked.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				// Second and last attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{

				e1.printStackTrace();
				// No third attempt is made.
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null)
		{
			// The key set, or null with a server error.
			obj = result.getResult();
			if (result.getServerException() != null)
			{
				// Surfaces the bean's server exception.
				throw result.getServerException();
			}
		}

		// Null when the bean or the callback returned null.
		return (DKeySet) obj;
	}
	/**
	 * Implements ObjectStorage.saveRouteOperation through PrivilegedAction_64 and returns the long
	 * id.
	 */
	@Override
	public long saveRouteOperation(final DRouteOperation operation, final DTimestamp timestamp, final String note, final DTrxInfo info)
		throws AlleviaServerException
	{
		// Throws unchecked when logged out.
		if (loggedIn == false)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// One action for both runs.
		PrivilegedAction action = new PrivilegedAction_64(operation, timestamp, note, info);
		EJBMethodResult result = null;
		Object obj = null;
		try
		{
			// A server error from the bean arrives inside result.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			if (e instanceof AlleviaServerException)
			{
				// Only this id is checked for a password failure.
				if ("0050".equals(((AlleviaServerException) e).getMessageId()))
				{
					String message = ((AlleviaServerException) e).getFormattedMessage();
					// Either phrasing is rethrown without a retry.
					if (message != null && (message.contains("Password check failed for user") || (message.contains("checkPassword failed for user"))))
					{
						throw (AlleviaServerException) e;
					}
				}
			}
			// Other server ids are final.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveRouteOperation");
			// Records the stack under saveRouteOperation.
			EventLog.logException(e, this, "saveRouteOperation");
			try
			{
				// Fresh lookup stored in the shared field.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				// Ends the call if the lookup fails.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				// The single retry.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{

				e1.printStackTrace();
				// The second remote failure ends the call.
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null)
		{
			// The boxed id, or null when a server error was recorded.
			obj = result.getResult();
			if (result.getServerException() != null)
			{
				// Thrown before the unboxing.
				throw result.getServerException();
			}
		}

		// Unboxes the Long built by PrivilegedAction_64.
		return ((Long) obj).longValue();
	}
	/**
	 * Implements ObjectStorage.saveRuntimeBom through PrivilegedAction_65 and returns the long id.
	 */
	@Override
	public long saveRuntimeBom(final DRuntimeBom bom, final DTimestamp timestamp, final String note, final DTrxInfo info)
		throws AlleviaServerException
	{
		// Throws unchecked after _logout.
		if (loggedIn == false)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// Reused on the retry.
		PrivilegedAction action = new PrivilegedAction_65(bom, timestamp, note, info);
		EJBMethodResult result = null;
		Object obj = null;
		try
		{
			// Any server error from the bean is inside result.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			if (e instanceof AlleviaServerException)
			{
				// A password failure is recognised only under "0050".
				if ("0050".equals(((AlleviaServerException) e).getMessageId()))
				{
					String message = ((AlleviaServerException) e).getFormattedMessage();
					// A match is final.
					if (message != null && (message.contains("Password check failed for user") || (message.contains("checkPassword failed for user"))))
					{
						throw (AlleviaServerException) e;
					}
				}
			}
			// Rethrows server ids other than the two retryable ones.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			// Logged only on the retry path.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveRuntimeBom");
			// Records the stack under saveRuntimeBom.
			EventLog.logException(e, this, "saveRuntimeBom");
			try
			{
				// The new reference replaces the shared field.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				// A naming failure ends the call unchecked.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				// Second and last attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{

				e1.printStackTrace();
				// No third attempt is made.
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null)
		{
			// The boxed id, or null with a server error.
			obj = result.getResult();
			if (result.getServerException() != null)
			{
				// Surfaces the bean's server exception.
				throw result.getServerException();
			}
		}

		// Unboxes the Long built by PrivilegedAction_65.
		return ((Long) obj).longValue();
	}
	/**
	 * Implements ObjectStorage.saveStation through PrivilegedAction_66 and returns the long id.
	 */
	@Override
	public long saveStation(final DStation station, final DTimestamp timestamp, final String note, final DTrxInfo info)
		throws AlleviaServerException
	{
		// Throws unchecked when logged out.
		if (loggedIn == false)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// Built once for both attempts.
		PrivilegedAction action = new PrivilegedAction_66(station, timestamp, note, info);
		EJBMethodResult result = null;
		Object obj = null;
		try
		{
			// The callback runs the action under the stored subject.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			if (e instanceof AlleviaServerException)
			{
				// Only this id is examined for a password failure.
				if ("0050".equals(((AlleviaServerException) e).getMessageId()))
				{
					String message = ((AlleviaServerException) e).getFormattedMessage();
					// Either phrasing is final.
					if (message != null && (message.contains("Password check failed for user") || (message.contains("checkPassword failed for user"))))
					{
						throw (AlleviaServerException) e;
					}
				}
			}
			// Other server ids are rethrown unchanged.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			// Logged only when a retry follows.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveStation");
			// Records the stack under saveStation.
			EventLog.logException(e, this, "saveStation");
			try
			{
				// Fresh lookup stored in the shared field.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				// Ends the call if the lookup fails.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				// The single retry.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{

				e1.printStackTrace();
				// The second remote failure ends the call.
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null)
		{
			// The boxed id, or null when a server error was recorded.
			obj = result.getResult();
			if (result.getServerException() != null)
			{
				// Thrown before the unboxing.
				throw result.getServerException();
			}
		}

		// Unboxes the Long built by PrivilegedAction_66.
		return ((Long) obj).longValue();
	}
	/**
	 * Implements ObjectStorage.saveTestDefinition through PrivilegedAction_67 and returns the long
	 * id.
	 */
	@Override
	public long saveTestDefinition(final DTestDefinition definition, final DTimestamp timestamp, final String note, final DTrxInfo info)
		throws AlleviaServerException
	{
		// Throws unchecked after _logout.
		if (loggedIn == false)
		{
			throw new RuntimeException("Not logged in");
		}
		
		// One action for both runs.
		PrivilegedAction action = new PrivilegedAction_67(definition, timestamp, note, info);
		EJBMethodResult result = null;
		Object obj = null;
		try
		{
			// A server error from the bean arrives inside result.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e)
		{
			if (e instanceof AlleviaServerException)
			{
				// Password failures are looked for only under "0050".
				if ("0050".equals(((AlleviaServerException) e).getMessageId()))
				{
					String message = ((AlleviaServerException) e).getFormattedMessage();
					// A match is rethrown without a retry.
					if (message != null && (message.contains("Password check failed for user") || (message.contains("checkPassword failed for user"))))
					{
						throw (AlleviaServerException) e;
					}
				}
			}
			// Rethrows every server id except "0022" and "0050".
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
			{
				throw (AlleviaServerException) e;
			}
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveTestDefinition");
			// Records the stack under saveTestDefinition.
			EventLog.logException(e, this, "saveTestDefinition");
			try
			{
				// The shared field receives the new reference.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e1)
			{
				// A lookup failure ends the call unchecked.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try
			{
				// Second and last attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException e1)
			{

				e1.printStackTrace();
				// No third attempt is made.
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null)
		{
			// The boxed id, or null with a server error.
			obj = result.getResult();
			if (result.getServerException() != null)
			{
				// Surfaces the bean's server exception.
				throw result.getServerException();
			}
		}

		// Unboxes the Long built by PrivilegedAction_67.
		return ((Long) obj).longValue();
	}
	/**
	 * Implements ObjectStorage.saveTestInstance through PrivilegedAction_68 and returns a DKeySet.
	 * The retry rules match changeUserSequenceTag.
	 */
	@Override
	public DKeySet saveTestInstance(DTestInstance instance, DTimestamp timestamp, String text, DTrxInfo info) throws AlleviaServerException  {
		// Throws unchecked when logged out.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		// Reused on the retry.
		PrivilegedAction_68 act = new PrivilegedAction_68(instance, timestamp, text, info);

		EJBMethodResult ret = null;
		Object o = null;
		try {
			// A server error from the bean arrives inside ret.
			ret = (EJBMethodResult)callback.run(subject, act);
		}catch(Throwable e) {
				// A failed password check is passed on as it is, without a retry
				if(e instanceof AlleviaServerException 
						&& "0050".equals(((AlleviaServerException)e).getMessageId())) {
					// The formatted message is read only for id "0050".
					String msg = ((AlleviaServerException)e).getFormattedMessage();
					// Either phrasing is final; a null message goes on to the id test.
					if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
						throw ((AlleviaServerException)e);
				}				
				// Any AlleviaServerException except 0022 and 0050 is passed on without a retry.
				// Every other Throwable, including RuntimeExceptions and Errors, falls through to
				// the retry.
				if(e instanceof AlleviaServerException && 
						!"0022".equals(((AlleviaServerException)e).getMessageId())&&
						!"0050".equals(((AlleviaServerException)e).getMessageId())) throw ((AlleviaServerException)e);			
										
			// Now we actually have to retry the method
				EventLog.writeError("Error executing EJB method.  Re-executing method saveTestInstance");
				// Records the stack under saveTestInstance.
				EventLog.logException(e,this,"saveTestInstance");
				try {
					// The re-lookup replaces the shared reference.
					bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
				}catch(NamingException nx) {throw new RuntimeException("Failed re-lookup.",nx);}
				try {
					// Second and last attempt; only a RemoteException is converted.
					ret = (EJBMethodResult)callback.run(subject, act);
				}catch(RemoteException x) {x.printStackTrace();throw new RuntimeException("Failed retry.", x);}
				
		}     		    	
		if (ret != null) {
			// The key set, or null when a server error was recorded.
			o = ret.getResult();
       		// Rethrows the bean's server exception after any retry.
       		if(ret.getServerException()!= null) throw ret.getServerException();
		}
       	// Null when the bean or the callback returned null.
       	return 
       			(com.allevia.plantops.common.dataobjects.DKeySet) o;
	}
	/**
	 * Implements ObjectStorage.saveTestInstances through PrivilegedAction_69 and returns one
	 * DKeySet array. It takes no text argument, unlike saveTestInstance.
	 */
	@Override
	public DKeySet[] saveTestInstances(DTestInstance[] instance, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException  {
		// Throws unchecked after _logout.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		// The same instances array is passed on both attempts.
		PrivilegedAction_69 act = new PrivilegedAction_69(instance, timestamp, info);

		EJBMethodResult ret = null;
		Object o = null;
		try {
			// The callback runs the action under the stored subject.
			ret = (EJBMethodResult)callback.run(subject, act);
		}catch(Throwable e) {
				// A failed password check is passed on as it is, without a retry
				if(e instanceof AlleviaServerException 
						&& "0050".equals(((AlleviaServerException)e).getMessageId())) {
					// Only "0050" is examined for a password failure.
					String msg = ((AlleviaServerException)e).getFormattedMessage();
					// A match is rethrown without a retry.
					if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
						throw ((AlleviaServerException)e);
				}				
				// Other server ids are final.
				if(e instanceof AlleviaServerException && 
						!"0022".equals(((AlleviaServerException)e).getMessageId())&&
						!"0050".equals(((AlleviaServerException)e).getMessageId())) throw ((AlleviaServerException)e);			
										
			// Now we actually have to retry the method
				EventLog.writeError("Error executing EJB method.  Re-executing method saveTestInstances");
				// Records the stack under saveTestInstances.
				EventLog.logException(e,this,"saveTestInstances");
				try {
					// Fresh lookup stored in the shared field.
					bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
				}catch(NamingException nx) {throw new RuntimeException("Failed re-lookup.",nx);}
				try {
					// The single retry of the batch save.
					ret = (EJBMethodResult)callback.run(subject, act);
				}catch(RemoteException x) {x.printStackTrace();throw new RuntimeException("Failed retry.", x);}
				
		}     		    	
		if (ret != null) {
			// The key-set array, or null with a server error.
			o = ret.getResult();
       		// Surfaces the bean's server exception.
       		if(ret.getServerException()!= null) throw ret.getServerException();
		}
       	// Null when the bean or the callback returned null.
       	return (DKeySet[]) o;
	}
	/**
	 * Implements ObjectStorage.saveUDADefinition through PrivilegedAction_70; it returns nothing.
	 */
	@Override
	public void saveUDADefinition(DUDADefinition uda, DTimestamp timestamp, String ts, DTrxInfo info) throws AlleviaServerException {
		// Throws unchecked when logged out.
		if(!loggedIn) throw new RuntimeException("Not logged in");

		// One action for both runs.
		PrivilegedAction_70 act = new PrivilegedAction_70(uda, timestamp, ts, info);
		EJBMethodResult ret = null;
		Object o = null;
		try {
			// Any server error from the bean is inside ret.
			ret = (EJBMethodResult)callback.run(subject, act);
		}catch(Throwable e) {
				// A failed password check is passed on as it is, without a retry
				if(e instanceof AlleviaServerException 
						&& "0050".equals(((AlleviaServerException)e).getMessageId())) {
					// Password failures are checked only under "0050".
					String msg = ((AlleviaServerException)e).getFormattedMessage();
					// Either phrasing is final.
					if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
						throw ((AlleviaServerException)e);
				}				
				// Rethrows server ids other than the two retryable ones.
				if(e instanceof AlleviaServerException && 
						!"0022".equals(((AlleviaServerException)e).getMessageId())&&
						!"0050".equals(((AlleviaServerException)e).getMessageId())) throw ((AlleviaServerException)e);			
										
			// Now we actually have to retry the method
				EventLog.writeError("Error executing EJB method.  Re-executing method saveUDADefinition");
				// Records the stack under saveUDADefinition.
				EventLog.logException(e,this,"saveUDADefinition");
				try {
					// The new reference replaces the shared field.
					bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
				}catch(NamingException nx) {throw new RuntimeException("Failed re-lookup.",nx);}
				try {
					// Second and last attempt.
					ret = (EJBMethodResult)callback.run(subject, act);
				}catch(RemoteException x) {x.printStackTrace();throw new RuntimeException("Failed retry.", x);}
				
		}     		    	
		// A null ret means the callback returned null and the save counts as done.
		if (ret != null) {
			o = ret.getResult();
       		// Rethrows the bean's server exception.
       		if(ret.getServerException()!= null) throw ret.getServerException();
		}
	}
	/**
	 * Implements ObjectStorage.saveUserSequence through PrivilegedAction_71 and returns the long
	 * id.
	 */
	@Override
	public long saveUserSequence(DUserSequence us, DTimestamp timestamp, String ts, DTrxInfo info) throws AlleviaServerException {
		// Throws unchecked after _logout.
		if(!loggedIn) throw new RuntimeException("Not logged in");

		// Reused on the retry.
		PrivilegedAction_71 act = new PrivilegedAction_71(us, timestamp, ts, info);

		EJBMethodResult ret = null;
		Object o = null;
		try {
			// A server error from the bean arrives inside ret.
			ret = (EJBMethodResult)callback.run(subject, act);
		}catch(Throwable e) {
				// A failed password check is passed on as it is, without a retry
				if(e instanceof AlleviaServerException 
						&& "0050".equals(((AlleviaServerException)e).getMessageId())) {
					// Only this id is checked for a failed-password message.
					String msg = ((AlleviaServerException)e).getFormattedMessage();
					// A match is final.
					if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
						throw ((AlleviaServerException)e);
				}				
				// Other server ids are rethrown unchanged.
				if(e instanceof AlleviaServerException && 
						!"0022".equals(((AlleviaServerException)e).getMessageId())&&
						!"0050".equals(((AlleviaServerException)e).getMessageId())) throw ((AlleviaServerException)e);			
										
			// Now we actually have to retry the method
				EventLog.writeError("Error executing EJB method.  Re-executing method saveUserSequence");
				// Records the stack under saveUserSequence.
				EventLog.logException(e,this,"saveUserSequence");
				try {
					// Fresh lookup stored in the shared field.
					bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
				}catch(NamingException nx) {throw new RuntimeException("Failed re-lookup.",nx);}
				try {
					// The single retry.
					ret = (EJBMethodResult)callback.run(subject, act);
				}catch(RemoteException x) {x.printStackTrace();throw new RuntimeException("Failed retry.", x);}
				
		}     		    	
		if (ret != null) {
			// The boxed id, or null when a server error was recorded.
			o = ret.getResult();
       		// Thrown before the unboxing.
       		if(ret.getServerException()!= null) throw ret.getServerException();
		}
       	// Unboxes the Long built by PrivilegedAction_71.
       	return (((Long) o)).longValue();
	}
	/**
	 * Implements ObjectStorage.saveWorkCenter through PrivilegedAction_72 and returns the long id.
	 */
	@Override
	public long saveWorkCenter(DWorkCenter wc, DTimestamp timestamp, String ts, DTrxInfo info)  throws AlleviaServerException {
		// Throws unchecked when logged out.
		if(!loggedIn) throw new RuntimeException("Not logged in");

		// One action for both attempts.
		PrivilegedAction_72 act = new PrivilegedAction_72(wc, timestamp, ts, info);

		EJBMethodResult ret = null;
		Object o = null;
		try {
			// The callback runs the action under the stored subject.
			ret = (EJBMethodResult)callback.run(subject, act);
		}catch(Throwable e) {
				// A failed password check is passed on as it is, without a retry
				if(e instanceof AlleviaServerException 
						&& "0050".equals(((AlleviaServerException)e).getMessageId())) {
					// A password failure is recognised only under "0050".
					String msg = ((AlleviaServerException)e).getFormattedMessage();
					// Either phrasing is rethrown without a retry.
					if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
						throw ((AlleviaServerException)e);
				}				
				// Rethrows server ids other than "0022" and "0050".
				if(e instanceof AlleviaServerException && 
						!"0022".equals(((AlleviaServerException)e).getMessageId())&&
						!"0050".equals(((AlleviaServerException)e).getMessageId())) throw ((AlleviaServerException)e);			
										
			// Now we actually have to retry the method
				EventLog.writeError("Error executing EJB method.  Re-executing method saveWorkCenter");
				// Records the stack under saveWorkCenter.
				EventLog.logException(e,this,"saveWorkCenter");
				try {
					// The shared field receives the new reference.
					bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
				}catch(NamingException nx) {throw new RuntimeException("Failed re-lookup.",nx);}
				try {
					// Second and last attempt.
					ret = (EJBMethodResult)callback.run(subject, act);
				}catch(RemoteException x) {x.printStackTrace();throw new RuntimeException("Failed retry.", x);}
				
		}     		    	
		if (ret != null) {
			// The boxed id, or null with a server error.
			o = ret.getResult();
       		// Surfaces the bean's server exception.
       		if(ret.getServerException()!= null) throw ret.getServerException();
		}
       	// Unboxes the Long built by PrivilegedAction_72.
       	return (((Long) o)).longValue();
	}
	/**
	 * Implements ObjectStorage.saveWorkFlow through PrivilegedAction_73 and returns the long id.
	 */
	@Override
	public long saveWorkFlow(DWorkFlow wf, DTimestamp timestamp, String ts, DTrxInfo info) throws AlleviaServerException {
		// Throws unchecked after _logout.
		if(!loggedIn) throw new RuntimeException("Not logged in");
		// Reused on the retry.
		PrivilegedAction_73 act = new PrivilegedAction_73(wf, timestamp, ts, info);

		EJBMethodResult ret = null;
		Object o = null;
		try {
			// Any server error from the bean is inside ret.
			ret = (EJBMethodResult)callback.run(subject, act);
		}catch(Throwable e) {
				// A failed password check is passed on as it is, without a retry
				if(e instanceof AlleviaServerException 
						&& "0050".equals(((AlleviaServerException)e).getMessageId())) {
					// Only "0050" is examined for a password failure.
					String msg = ((AlleviaServerException)e).getFormattedMessage();
					// A match is final.
					if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
						throw ((AlleviaServerException)e);
				}				
				// Other server ids are rethrown.
				if(e instanceof AlleviaServerException && 
						!"0022".equals(((AlleviaServerException)e).getMessageId())&&
						!"0050".equals(((AlleviaServerException)e).getMessageId())) throw ((AlleviaServerException)e);			
										
			// Now we actually have to retry the method
				EventLog.writeError("Error executing EJB method.  Re-executing method saveWorkFlow");
				// Records the stack under saveWorkFlow.
				EventLog.logException(e,this,"saveWorkFlow");
				try {
					// The re-lookup replaces the shared reference.
					bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
				}catch(NamingException nx) {throw new RuntimeException("Failed re-lookup.",nx);}
				try {
					// The single retry.
					ret = (EJBMethodResult)callback.run(subject, act);
				}catch(RemoteException x) {x.printStackTrace();throw new RuntimeException("Failed retry.", x);}
				
		}     		    	
		if (ret != null) {
			// The boxed id, or null when a server error was recorded.
			o = ret.getResult();
       		// Thrown before the unboxing.
       		if(ret.getServerException()!= null) throw ret.getServerException();
		}
       	// Unboxes the Long built by PrivilegedAction_73.
       	return (((Long) o)).longValue();
	}
	/**
	 * Implements ObjectStorage.saveWorkInstruction through PrivilegedAction_74 and returns the
	 * long id.
	 */
	@Override
	public long saveWorkInstruction(DWorkInstruction wi, DTimestamp timestamp, String ts, DTrxInfo info) throws AlleviaServerException {
		// Throws unchecked when logged out.
		if(!loggedIn) throw new RuntimeException("Not logged in");

		// One action for both runs.
		PrivilegedAction_74 act = new PrivilegedAction_74(wi, timestamp, ts, info);

		EJBMethodResult ret = null;
		Object o = null;
		try {
			// A server error from the bean arrives inside ret.
			ret = (EJBMethodResult)callback.run(subject, act);
		}catch(Throwable e) {
				// A failed password check is passed on as it is, without a retry
				if(e instanceof AlleviaServerException 
						&& "0050".equals(((AlleviaServerException)e).getMessageId())) {
					// Password failures are searched for only under "0050".
					String msg = ((AlleviaServerException)e).getFormattedMessage();
					// Either phrasing is final.
					if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
						throw ((AlleviaServerException)e);
				}				
				// Rethrows every server id except the two retryable ones.
				if(e instanceof AlleviaServerException && 
						!"0022".equals(((AlleviaServerException)e).getMessageId())&&
						!"0050".equals(((AlleviaServerException)e).getMessageId())) throw ((AlleviaServerException)e);			
										
			// Now we actually have to retry the method
				EventLog.writeError("Error executing EJB method.  Re-executing method saveWorkInstruction");
				// Records the stack under saveWorkInstruction.
				EventLog.logException(e,this,"saveWorkInstruction");
				try {
					// Fresh lookup stored in the shared field.
					bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
				}catch(NamingException nx) {throw new RuntimeException("Failed re-lookup.",nx);}
				try {
					// Second and last attempt.
					ret = (EJBMethodResult)callback.run(subject, act);
				}catch(RemoteException x) {x.printStackTrace();throw new RuntimeException("Failed retry.", x);}
				
		}     		    	
		if (ret != null) {
			// The boxed id, or null with a server error.
			o = ret.getResult();
       		// Surfaces the bean's server exception.
       		if(ret.getServerException()!= null) throw ret.getServerException();
		}
       	// Unboxes the Long built by PrivilegedAction_74.
       	return (((Long) o)).longValue();
	}
	/**
	 * Arguments for saveTestDefinition.
	 */
	class PrivilegedAction_67 implements PrivilegedAction{
		DTestDefinition definition;
		DTimestamp timestamp;
		String text;
		DTrxInfo info;

		PrivilegedAction_67(DTestDefinition definition, DTimestamp timestamp, String text, DTrxInfo info) {
			this.definition = definition;
			this.timestamp = timestamp;
			this.text = text;
			this.info = info; 
		}
		
		/**
		 * Boxes the bean's long id; a server error leaves it null.
		 */
		@Override
		public Object run() {
			Long lng = null;		
			try {
				// Reads bean through the enclosing proxy at run time.
				lng = new Long(bean.saveTestDefinition(definition, timestamp, text, info));
			}catch(AlleviaServerException x) {
				x.printStackTrace();
				// lng is null alongside the exception.
				return new EJBMethodResult(lng,x); 
			}catch(Exception x) {		
				x.printStackTrace();
				// Retried once by saveTestDefinition.
				throw new RuntimeException(x.getMessage(),x);
			}
			return new EJBMethodResult(lng);
		}
	}
	/**
	 * Arguments for saveTestInstance.
	 */
	class PrivilegedAction_68 implements PrivilegedAction{
		DTestInstance instance;
		DTimestamp timestamp;
		String text;
		DTrxInfo info;

		PrivilegedAction_68(DTestInstance instance, DTimestamp timestamp, String text, DTrxInfo info) {
			this.instance = instance;
			this.timestamp = timestamp;
			this.text = text;
			this.info = info; 
		}
		
		/**
		 * Returns the bean's DKeySet, or a null value plus the server error.
		 */
		@Override
		public Object run() {
			DKeySet ret = null;		
			try {
				// Uses the outer instance's current bean.
				ret = bean.saveTestInstance(instance, timestamp, text, info);
			}catch(AlleviaServerException x) {
				x.printStackTrace();
				// ret is null with the exception.
				return new EJBMethodResult(ret,x); 
			}catch(Exception x) {		
				x.printStackTrace();
				// Becomes a retryable failure in saveTestInstance.
				throw new RuntimeException(x.getMessage(),x);
			}
			return new EJBMethodResult(ret);
		}
	}
	/**
	 * Arguments for saveTestInstances: the array, a timestamp and the transaction info, with no
	 * text field.
	 */
	class PrivilegedAction_69 implements PrivilegedAction{
		DTestInstance[] instances;
		DTimestamp timestamp;
		DTrxInfo info;

		PrivilegedAction_69(DTestInstance[] instances, DTimestamp timestamp, DTrxInfo info) {
			this.instances = instances;
			this.timestamp = timestamp;
			this.info = info; 
		}
		
		/**
		 * Returns the bean's DKeySet array in the result.
		 */
		@Override
		public Object run() {
			DKeySet[] ret = null;		
			try {
				// The bean receives the caller's array reference as passed.
				ret = bean.saveTestInstances(instances, timestamp, info);
			}catch(AlleviaServerException x) {
				x.printStackTrace();
				// ret is null alongside the exception.
				return new EJBMethodResult(ret,x); 
			}catch(Exception x) {		
				x.printStackTrace();
				// The outer method retries once on this wrapper.
				throw new RuntimeException(x.getMessage(),x);
			}
			return new EJBMethodResult(ret);
		}
	}
	/**
	 * Arguments for saveUDADefinition.
	 */
	class PrivilegedAction_70 implements PrivilegedAction{
		DUDADefinition definition;
		DTimestamp timestamp;
		String text;
		DTrxInfo info;

		PrivilegedAction_70(DUDADefinition definition, DTimestamp timestamp, String text, DTrxInfo info) {
			this.definition = definition;
			this.timestamp = timestamp;
			this.text = text;
			this.info = info; 
		}
		
		/**
		 * Returns a null value on success, since the bean method returns nothing.
		 */
		@Override
		public Object run() {
			Object ret = null;		
			try {
				// Reads the enclosing proxy's bean field at run time.
				bean.saveUDADefinition(definition, timestamp, text, info);
			}catch(AlleviaServerException x) {
				x.printStackTrace();
				// Returned as data; saveUDADefinition rethrows it.
				return new EJBMethodResult(ret,x); 
			}catch(Exception x) {		
				x.printStackTrace();
				// Converted to unchecked and retried once outside.
				throw new RuntimeException(x.getMessage(),x);
			}
			return new EJBMethodResult(ret);
		}
	}
	/**
	 * Arguments for saveUserSequence.
	 */
	class PrivilegedAction_71 implements PrivilegedAction{
		DUserSequence sequence;
		DTimestamp timestamp;
		String text;
		DTrxInfo info;

		PrivilegedAction_71(DUserSequence sequence, DTimestamp timestamp, String text, DTrxInfo info) {
			this.sequence = sequence;
			this.timestamp = timestamp;
			this.text = text;
			this.info = info; 
		}
		
		/**
		 * Boxes the bean's long id for the Object-based result.
		 */
		@Override
		public Object run() {
			Long lng = null;		
			try {
				// The Long exists only if the bean call returned.
				lng = new Long(bean.saveUserSequence(sequence, timestamp, text, info));
			}catch(AlleviaServerException x) {
				x.printStackTrace();
				// lng is null with the exception.
				return new EJBMethodResult(lng,x); 
			}catch(Exception x) {		
				x.printStackTrace();
				// Retried once by saveUserSequence.
				throw new RuntimeException(x.getMessage(),x);
			}
			return new EJBMethodResult(lng);
		}
	}
	/**
	 * Arguments for saveWorkCenter.
	 */
	class PrivilegedAction_72 implements PrivilegedAction{
		DWorkCenter center;
		DTimestamp timestamp;
		String text;
		DTrxInfo info;

		PrivilegedAction_72(DWorkCenter center, DTimestamp timestamp, String text, DTrxInfo info) {
			this.center = center;
			this.timestamp = timestamp;
			this.text = text;
			this.info = info; 
		}
		
		/**
		 * Boxes the bean's long id; on a server error the result carries null and the exception.
		 */
		@Override
		public Object run() {
			Long lng = null;		
			try {
				// Calls through the enclosing proxy's bean field.
				lng = new Long(bean.saveWorkCenter(center, timestamp, text, info));
			}catch(AlleviaServerException x) {
				x.printStackTrace();
				// lng is null alongside the exception.
				return new EJBMethodResult(lng,x); 
			}catch(Exception x) {		
				x.printStackTrace();
				// The outer method retries once on this wrapper.
				throw new RuntimeException(x.getMessage(),x);
			}
			return new EJBMethodResult(lng);
		}
	}
	/**
	 * Arguments for saveWorkFlow.
	 */
	class PrivilegedAction_73 implements PrivilegedAction{
		DWorkFlow flow;
		DTimestamp timestamp;
		String text;
		DTrxInfo info;

		PrivilegedAction_73(DWorkFlow flow, DTimestamp timestamp, String text, DTrxInfo info) {
			this.flow = flow;
			this.timestamp = timestamp;
			this.text = text;
			this.info = info; 
		}
		
		/**
		 * Boxes the bean's long id for the result.
		 */
		@Override
		public Object run() {
			Long lng = null;		
			try {
				// Reads bean through the outer instance when run.
				lng = new Long(bean.saveWorkFlow(flow, timestamp, text, info));
			}catch(AlleviaServerException x) {
				x.printStackTrace();
				// Returned with a null value so saveWorkFlow can rethrow it.
				return new EJBMethodResult(lng,x); 
			}catch(Exception x) {		
				x.printStackTrace();
				// Becomes a retryable failure outside.
				throw new RuntimeException(x.getMessage(),x);
			}
			return new EJBMethodResult(lng);
		}
	}
	/**
	 * Arguments for saveWorkInstruction.
	 */
	class PrivilegedAction_74 implements PrivilegedAction{
		DWorkInstruction instruction;
		DTimestamp timestamp;
		String text;
		DTrxInfo info;

		PrivilegedAction_74(DWorkInstruction instruction, DTimestamp timestamp, String text, DTrxInfo info) {
			this.instruction = instruction;
			this.timestamp = timestamp;
			this.text = text;
			this.info = info; 
		}
		
		/**
		 * Boxes the bean's long id; a server error leaves it null.
		 */
		@Override
		public Object run() {
			Long lng = null;		
			try {
			  // The Long is built only after the bean call returns.
			  lng = new Long(bean.saveWorkInstruction(instruction, timestamp, text, info));
								
			}catch(AlleviaServerException x) {
				x.printStackTrace();
				// lng is null with the exception.
				return new EJBMethodResult(lng,x); 
			}catch(Exception x) {		
				x.printStackTrace();
				// Retried once by saveWorkInstruction.
				throw new RuntimeException(x.getMessage(),x);
			}
			return new EJBMethodResult(lng);
		}
	}
/**
 * Arguments for saveStation. The field named user holds the note string the outer method passed.
 */
class PrivilegedAction_66 implements PrivilegedAction
{
    DStation station;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_66(DStation station, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.station=station;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    /**
     * Result contract shared by all actions here: on success, EJBMethodResult(value); on
     * AlleviaServerException, EJBMethodResult(null, e) so the checked server error reaches the
     * caller as data; on any other exception, a RuntimeException wrapping it.
     */
    public Object run()
    {
        // Stays null unless the bean call returns.
        Long retVal = null;
        try 
        {
            // Reads bean through the enclosing proxy at run time.
            retVal = new Long(bean.saveStation(station, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            // retVal is null alongside the exception.
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Retried once by saveStation.
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}
/**
 * Arguments for saveRuntimeBom. The field user holds the outer method's note argument.
 */
class PrivilegedAction_65 implements PrivilegedAction
{
    DRuntimeBom bom;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_65(DRuntimeBom bom, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.bom=bom;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    /**
     * Boxes the bean's long id; a server error leaves it null.
     */
    public Object run()
    {
        Long retVal = null;
        try 
        {
            // Uses the current bean field of the outer instance.
            retVal = new Long(bean.saveRuntimeBom(bom, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            // Returned as data and rethrown by saveRuntimeBom.
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Converted to unchecked and retried once outside.
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}
/**
 * Arguments for saveProductionLine, in bean call order.
 */
class PrivilegedAction_59 implements PrivilegedAction
{
    DProductionLine line;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_59(DProductionLine line, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.line=line;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    /**
     * Boxes the bean's long id for the Object-based result.
     */
    public Object run()
    {
        Long retVal = null;
        try 
        {
            // Calls through the enclosing proxy's bean.
            retVal = new Long(bean.saveProductionLine(line, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            // retVal is null with the exception.
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The outer method retries once on this wrapper.
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}
/**
 * Arguments for savePersistentObject.
 */
class PrivilegedAction_58 implements PrivilegedAction
{
    DPersistentObject object;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_58(DPersistentObject object, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.object=object;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    /**
     * Boxes the bean's long id; on a server error the result carries null and the exception.
     */
    public Object run()
    {
        Long retVal = null;
        try 
        {
            // Reads bean at run time, so a retry uses the re-looked-up reference.
            retVal = new Long(bean.savePersistentObject(object, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            // Returned with a null value; savePersistentObject rethrows it.
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Becomes a retryable failure outside.
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}
/**
 * Arguments for savePart.
 */
class PrivilegedAction_57 implements PrivilegedAction
{
    DPart part;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_57(DPart part, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.part=part;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    /**
     * Boxes the bean's long id for the result.
     */
    public Object run()
    {
        Long retVal = null;
        try 
        {
            // Uses the bean field of the outer instance.
            retVal = new Long(bean.savePart(part, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            // retVal is null alongside the exception.
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Retried once by savePart.
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}
/**
 * Arguments for saveNamedFilter.
 */
class PrivilegedAction_56 implements PrivilegedAction
{
    DNamedFilter filter;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_56(DNamedFilter filter, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.filter=filter;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    /**
     * Boxes the bean's long id; a server error leaves it null.
     */
    public Object run()
    {
        Long retVal = null;
        try 
        {
            // Calls the enclosing proxy's current bean.
            retVal = new Long(bean.saveNamedFilter(filter, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            // Returned as data and rethrown by saveNamedFilter.
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Converted to unchecked and retried once outside.
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}
/**
 * Arguments for saveGeneric.
 */
class PrivilegedAction_50 implements PrivilegedAction
{
    DGeneric generic;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_50(DGeneric generic, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.generic=generic;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    /**
     * Boxes the bean's long id for the Object-based result.
     */
    public Object run()
    {
        Long retVal = null;
        try 
        {
            // Reads bean through the enclosing proxy when run.
            retVal = new Long(bean.saveGeneric(generic, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            // retVal is null with the exception.
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The outer method retries once on this wrapper.
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}
/**
 * Arguments for saveDCSInstances. Its second and fourth fields receive the outer label and note by
 * position.
 */
class PrivilegedAction_47 implements PrivilegedAction
{
    DDCSInstance[] instances;
    String user;
    DTimestamp timestamp;
    String reason;
	DTrxInfo info;

  
    PrivilegedAction_47(DDCSInstance[] instances, String user, DTimestamp timestamp, String reason, DTrxInfo info)
    {
        this.instances=instances;
        this.user=user;
        this.timestamp=timestamp;
        this.reason=reason;
		this.info=info;
    }

    /**
     * Returns the bean's long array, or a null value plus the server error.
     */
    public Object run()
    {
        long[] retVal = null;
        try 
        {
            // Passes the stored values in the bean's order: instances, string, timestamp, string,
            // info.
            retVal = bean.saveDCSInstances(instances, user, timestamp, reason, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            // retVal is null alongside the exception.
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Becomes a retryable failure in saveDCSInstances.
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}
    /**
     * Arguments for saveConsumptionSet; option carries the outer method's short mode.
     */
    class PrivilegedAction_45
            implements PrivilegedAction {
        DConsumptionSet consumptionSet;
        DTimestamp timestamp;
        String userName;
        short option;
        DTrxInfo trxInfo;

        PrivilegedAction_45(DConsumptionSet consumptionSet,
                            DTimestamp timestamp,
                            String userName,
                            short option,
                            DTrxInfo trxInfo) {
            this.consumptionSet = consumptionSet;
            this.timestamp = timestamp;
            this.userName = userName;
            this.option = option;
            this.trxInfo = trxInfo;
        }

        /**
         * Returns the bean's DConsumptionSetReturnData, or a null value plus the server error.
         */
        public Object run() {
            DConsumptionSetReturnData rValue = null;

            try {
                // Passes the values in the order saveConsumptionSet received them.
                rValue = bean.saveConsumptionSet(consumptionSet,
                                                 timestamp,
                                                 userName,
                                                 option,
                                                 trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                // rValue is null with the exception.
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                // Retried once by saveConsumptionSet.
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }
    /**
     * Arguments for saveATRows4; option and flag carry the outer short and boolean arguments.
     */
    class PrivilegedAction_39
            implements PrivilegedAction {
        DATRow[] rows;
        String sourceName;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;
        short option;
        boolean flag;

        PrivilegedAction_39(DATRow[] rows,
                            String sourceName,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo,
                            short option,
                            boolean flag) {
            this.rows = rows;
            this.sourceName = sourceName;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
            this.option = option;
            this.flag = flag;
        }

        /**
         * The local rows shadows the field of the same name, which is why the call names
         * this.rows: the bean receives the input array, and the local receives the returned one.
         */
        public Object run() {
            DATRow[] rows = null;

            try {
                // The returned array replaces only the local variable; the stored input field is
                // untouched, so a retry resends the original rows.
                rows =
bean.saveATRows4(this.rows,
                 sourceName,
                 timestamp,
                 userName,
                 trxInfo,
                 option,
                 flag);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                // The local rows is null here, not the input array.
                return new EJBMethodResult(rows, ds);
            } catch (Exception e) {
                e.printStackTrace();
                // Converted to unchecked and retried once outside.
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rows);
        }
    }
    /**
     * Arguments for saveATRows3.
     */
    class PrivilegedAction_38
            implements PrivilegedAction {
        DATRow[] rows;
        String sourceName;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;
        short option;

        PrivilegedAction_38(DATRow[] rows,
                            String sourceName,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo,
                            short option) {
            this.rows = rows;
            this.sourceName = sourceName;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
            this.option = option;
        }

        /**
         * Returns the bean's DKeySet, or a null value plus the server error.
         */
        public Object run() {
            DKeySet keySet = null;

            try {
                // Forwards the six stored values in bean call order.
                keySet = bean.saveATRows3(rows,
                                          sourceName,
                                          timestamp,
                                          userName,
                                          trxInfo,
                                          option);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                // keySet is null alongside the exception.
                return new EJBMethodResult(keySet, ds);
            } catch (Exception e) {
                e.printStackTrace();
                // The outer method retries once on this wrapper.
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(keySet);
        }
    }
    /**
     * Arguments for saveATRows2, with the same shape as PrivilegedAction_38.
     */
    class PrivilegedAction_37
            implements PrivilegedAction {
        DATRow[] rows;
        String sourceName;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;
        short option;

        PrivilegedAction_37(DATRow[] rows,
                            String sourceName,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo,
                            short option) {
            this.rows = rows;
            this.sourceName = sourceName;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
            this.option = option;
        }

        /**
         * Returns the bean's DKeySet in the result.
         */
        public Object run() {
            DKeySet keySet = null;

            try {
                // Reads bean through the enclosing proxy when run.
                keySet = bean.saveATRows2(rows,
                                          sourceName,
                                          timestamp,
                                          userName,
                                          trxInfo,
                                          option);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                // keySet is null with the exception.
                return new EJBMethodResult(keySet, ds);
            } catch (Exception e) {
                e.printStackTrace();
                // Becomes a retryable failure in saveATRows2.
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(keySet);
        }
    }
    /**
     * Arguments for resetUserSequence. By position, sourceName holds the caller's user and
     * userName holds the caller's password, and the bean receives them in that order.
     */
    class PrivilegedAction_34
            implements PrivilegedAction {
        DUserSequence sequence;
        String sourceName;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_34(DUserSequence sequence,
                            String sourceName,
                            String userName,
                            DTrxInfo trxInfo) {
            this.sequence = sequence;
            this.sourceName = sourceName;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        /**
         * Returns a null value on success, because the bean method returns nothing.
         */
        public Object run() {
            Object rValue = null;

            try {
                // The two strings reach the bean in the order resetUserSequence received them.
                bean.resetUserSequence(sequence,
                                       sourceName,
                                       userName,
                                       trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                // rValue is null alongside the exception.
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                // Retried once by resetUserSequence, which resends the same strings.
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }
    /**
     * Arguments for removeWorkInstruction.
     */
    class PrivilegedAction_33
            implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_33(long id,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        /**
         * Shared action contract for a void removal.
         */
        public Object run() {
            Object rValue = null;

            try {
                // Calls the enclosing proxy's current bean.
                bean.removeWorkInstruction(id,
                                           timestamp,
                                           userName,
                                           trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                // Returned as data and rethrown by removeWorkInstruction.
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                // Converted to unchecked and retried once outside.
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }
    /**
     * Arguments for removeWorkFlow.
     */
    class PrivilegedAction_32
            implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_32(long id,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        /**
         * Returns a null value on success, or the server error as data.
         */
        public Object run() {
            Object rValue = null;

            try {
                // Reads bean at run time, so a retry uses the new reference.
                bean.removeWorkFlow(id,
                                    timestamp,
                                    userName,
                                    trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                // rValue is null with the exception.
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                // The outer method retries once on this wrapper.
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }
    /**
     * Arguments for removeWorkCenter.
     */
    class PrivilegedAction_31
            implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_31(long id,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        /**
         * Shared action contract for a void removal.
         */
        public Object run() {
            Object rValue = null;

            try {
                // Uses the bean field of the outer instance.
                bean.removeWorkCenter(id,
                                      timestamp,
                                      userName,
                                      trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                // Returned with a null value; removeWorkCenter rethrows it.
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                // Becomes a retryable failure outside.
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }
    /**
     * Arguments for removeResourceRoute.
     */
    class PrivilegedAction_25
            implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_25(long id,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        /**
         * Returns a null value on success, or the server error as data.
         */
        public Object run() {
            Object rValue = null;

            try {
                // Calls through the enclosing proxy's bean.
                bean.removeResourceRoute(id,
                                         timestamp,
                                         userName,
                                         trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                // rValue is null alongside the exception.
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                // Retried once by removeResourceRoute.
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }
    /**
     * Arguments for removeResourceCondition.
     */
    class PrivilegedAction_24
            implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String userName;
        DTrxInfo trxInfo;

        PrivilegedAction_24(long id,
                            DTimestamp timestamp,
                            String userName,
                            DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.userName = userName;
            this.trxInfo = trxInfo;
        }

        /**
         * Shared action contract for a void removal.
         */
        public Object run() {
            Object rValue = null;

            try {
                // Reads bean through the outer instance when run.
                bean.removeResourceCondition(id,
                                             timestamp,
                                             userName,
                                             trxInfo);
            } catch (AlleviaServerException ds) {
                ds.printStackTrace();
                // Returned as data and rethrown by removeResourceCondition.
                return new EJBMethodResult(rValue, ds);
            } catch (Exception e) {
                e.printStackTrace();
                // Converted to unchecked and retried once outside.
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(rValue);
        }
    }
	/**
	 * Arguments for removeProductionQueue; the fields are declared after the constructor but are
	 * set in it.
	 */
	class PrivilegedAction_23 implements PrivilegedAction {
		PrivilegedAction_23(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		/**
		 * Returns a null value on success, or the server error as data.
		 */
		public Object run() {
			Object returnValue=null;
			try {
 				// Calls the enclosing proxy's current bean.
 				bean.removeProductionQueue(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				// returnValue is null alongside the exception.
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				// The outer method retries once on this wrapper.
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}
	/**
	 * Arguments for removeProductionLine.
	 */
	class PrivilegedAction_22 implements PrivilegedAction {
		PrivilegedAction_22(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		/**
		 * Shared action contract for a void removal.
		 */
		public Object run() {
			Object returnValue=null;
			try {
 				// Uses the bean field as it stands at run time.
 				bean.removeProductionLine(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				// Returned as data; removeProductionLine rethrows it.
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				// Becomes a retryable failure outside.
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}
	/**
	 * Arguments for removeList.
	 */
	class PrivilegedAction_16 implements PrivilegedAction {
		PrivilegedAction_16(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		/**
		 * Returns a null value on success, or the server error as data.
		 */
		public Object run() {
			Object returnValue=null;
			try {
 				// Reads bean through the enclosing proxy when run.
 				bean.removeList(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				// returnValue is null with the exception.
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				// Retried once by removeList.
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}
	/**
	 * Arguments for removeLibrary.
	 */
	class PrivilegedAction_15 implements PrivilegedAction {
		PrivilegedAction_15(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		/**
		 * Shared action contract for a void removal.
		 */
		public Object run() {
			Object returnValue=null;
			try {
 				// Calls through the outer instance's bean field.
 				bean.removeLibrary(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				// Returned as data and rethrown by removeLibrary.
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				// Converted to unchecked and retried once outside.
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}
	/**
	 * Arguments for removeHierarchy.
	 */
	class PrivilegedAction_14 implements PrivilegedAction {
		PrivilegedAction_14(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		/**
		 * Returns a null value on success, or the server error as data.
		 */
		public Object run() {
			Object returnValue=null;
			try {
 				// Reads bean at run time, so a retry uses the new reference.
 				bean.removeHierarchy(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				// returnValue is null alongside the exception.
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				// The outer method retries once on this wrapper.
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}
	/**
	 * Arguments for removeGeneric.
	 */
	class PrivilegedAction_13 implements PrivilegedAction {
		PrivilegedAction_13(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		/**
		 * Shared action contract for a void removal.
		 */
		public Object run() {
			Object returnValue=null;
			try {
 				// Uses the enclosing proxy's current bean.
 				bean.removeGeneric(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				// Returned with a null value; removeGeneric rethrows it.
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				// Becomes a retryable failure outside.
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}
	/**
	 * Arguments for removeBOM.
	 */
	class PrivilegedAction_7 implements PrivilegedAction {
		PrivilegedAction_7(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		/**
		 * Returns a null value on success, or the server error as data.
		 */
		public Object run() {
			Object returnValue=null;
			try {
 				// Calls the bean field of the outer instance.
 				bean.removeBOM(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				// returnValue is null with the exception.
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				// Retried once by removeBOM.
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}
	/**
	 * Arguments for removeAccount.
	 */
	class PrivilegedAction_6 implements PrivilegedAction {
		PrivilegedAction_6(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		/**
		 * Shared action contract for a void removal.
		 */
		public Object run() {
			Object returnValue=null;
			try {
 				// Reads bean through the enclosing proxy when run.
 				bean.removeAccount(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				// Returned as data and rethrown by removeAccount.
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				// Converted to unchecked and retried once outside.
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}
	/**
	 * Arguments for removeATDefinition.
	 */
	class PrivilegedAction_5 implements PrivilegedAction {
		PrivilegedAction_5(long id, DTimestamp timestamp, String name, DTrxInfo trxInfo) {
			this.id=id;
			this.timestamp=timestamp;
			this.name=name;
			this.trxInfo=trxInfo;
		}
		long id; DTimestamp timestamp;
		String name;
		DTrxInfo trxInfo;
		/**
		 * Returns a null value on success, or the server error as data.
		 */
		public Object run() {
			Object returnValue=null;
			try {
 				// Uses the bean field as it stands at run time.
 				bean.removeATDefinition(id, timestamp, name, trxInfo);
			} catch (AlleviaServerException e) {
				
				e.printStackTrace();
				
				// returnValue is null alongside the exception.
				return new EJBMethodResult(returnValue, e);
			}
			catch (Exception e) {
				
				e.printStackTrace();
				// The outer method retries once on this wrapper.
				throw new RuntimeException(e.getMessage(),e);
				 }

			return new EJBMethodResult(returnValue);
		}
	}
}
