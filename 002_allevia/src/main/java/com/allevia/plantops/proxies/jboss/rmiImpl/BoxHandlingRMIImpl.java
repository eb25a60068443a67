/*
 * Implements BoxHandling on the client side by forwarding each call to a remote bean that is
 * looked up through JNDI. Each business method first checks the loggedIn flag. It then packs its
 * arguments into a PrivilegedAction and hands that action, with the stored Subject, to the
 * ProxyFactoryCallback. The EJBMethodResult that comes back is unwrapped: a server exception it
 * carries is thrown, and otherwise its value is cast to the interface's return type. If
 * callback.run itself throws, password failures and most server errors are rethrown, while ids
 * "0022" and "0050" and every other throwable lead to one fresh JNDI lookup and one rerun of the
 * same action. The actions read the shared bean field at the moment they run, so a re-lookup made
 * by one method changes the bean that every later call uses, and _logout clears both that field
 * and the flag.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.BoxHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * One instance holds one bean reference plus the state needed to fetch it again. The constructor
 * already performs the lookup and sets loggedIn, so the object can be used as soon as it is built,
 * and no separate login call is needed before the business methods.
 */
public class BoxHandlingRMIImpl implements IServiceRMIImpl, BoxHandling {
	/**
	 * Remote BoxHandling reference shared by all methods and all inner actions. It is replaced by
	 * each retry's re-lookup and set to null by _logout. The actions read it when run executes,
	 * not when they are built.
	 */
	private BoxHandling bean;

	/**
	 * Passed to callback.run on every call. Within this class it is only ever assigned null, by
	 * _logout.
	 */
	private Subject subject;

	/**
	 * JNDI name computed once in the constructor and reused unchanged by every re-lookup in the
	 * retry paths.
	 */
	private String ejbLookupString;

	/**
	 * Kept after construction so that a failed call can resolve the bean again through the same
	 * context.
	 */
	private InitialContext initialContext;

	/**
	 * Guard read first by every business method. It becomes true only after the constructor's
	 * lookup succeeds and false in _logout, and nothing in this class sets it back to true.
	 */
	private boolean loggedIn = false;

	/**
	 * Runs each action for the Subject. Whatever it returns is cast to EJBMethodResult at every
	 * call site.
	 */
	private ProxyFactoryCallback callback;

	/**
	 * Builds the JNDI name and resolves the bean at once. A NamingException from the lookup
	 * escapes the constructor, so no proxy exists when the bean cannot be found.
	 */
	public BoxHandlingRMIImpl(InitialContext initialContext, String serverUrl, ProxyFactoryCallback callback)
			throws Exception {
		this.initialContext = initialContext;

		// Uses the EJB global-name form of bean name, "!", then the fully qualified interface
		// name. With a prefix P the result is P followed by
		// BoxHandlingBean!com.allevia.plantops.common.services.BoxHandling.
		ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "BoxHandlingBean!"
				+ BoxHandling.class.getName();

		// Done before callback and loggedIn are assigned, so loggedIn turns true only after a
		// successful lookup.
		bean = (BoxHandling) this.initialContext.lookup(ejbLookupString);
		this.callback = callback;
		// From here on every business method passes its guard until _logout runs.
		loggedIn = true;
	}

	/**
	 * Leaves all state alone: the Subject argument is not stored and loggedIn is not touched.
	 * Calling it after _logout therefore does not reopen the proxy.
	 */
	public void _login(Subject subject) throws Exception {
		// No-op.
	}

	/**
	 * Ends the proxy's use. Each business method after this throws "Not logged in" before it
	 * builds an action or touches the bean.
	 */
	public void _logout() throws Exception {
		// Only cleared here, so a later callback.run would receive null, but the loggedIn guard
		// stops every business method before that.
		subject = null;
		bean = null;
		loggedIn = false;
	}

	/**
	 * Forwards addBoxToBox to the remote bean. Its shape is the one every business method below
	 * repeats: guard, build action, one run, classify any throwable, at most one re-lookup and
	 * rerun, then unwrap the result.
	 */
	public DBox addBoxToBox(long boxUniqueID, long boxUniqueID2, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// An unchecked RuntimeException, not AlleviaServerException, so callers do not get it
		// through the declared throws clause.
		if (loggedIn == false) {
			// Reached only after _logout, because the constructor has already set the flag to
			// true.
			throw new RuntimeException("Not logged in");
		}

		// The action captures every argument, so the retry reruns the same request with the same
		// values.
		AddBoxToBoxAction action = new AddBoxToBoxAction(boxUniqueID, boxUniqueID2, time, userName, secure, trxInfo);

		// Stays null only if the callback returns null; the unwrap step then skips straight to
		// returning null.
		EJBMethodResult result = null;
		// Holds the unwrapped value until the final cast to the interface's return type.
		Object returnValue = null;

		// First attempt. A throwable from it is classified below, and at most one further attempt
		// follows.
		try {
			// The action reports AlleviaServerException inside the result rather than throwing
			// it. Anything caught here is therefore a failure in transport, in the callback, or
			// wrapped by the action as a RuntimeException.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// Only id "0050" has its formatted text inspected. A null text skips this check,
				// and the exception then reaches the retry, because the next filter lets "0050"
				// through.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				// Either phrase marks a password failure, which is thrown at once instead of being
				// retried. Trace: id "0050" with text containing "checkPassword failed for user"
				// is rethrown here, while id "0050" with any other text goes on to the retry.
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Any server exception other than "0022" or "0050" is final and rethrown. Those two
			// ids, and every throwable that is not a AlleviaServerException, fall through to a
			// single retry.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				// Trace: id "0101" is rethrown here. Id "0022" passes both filters and is retried.
				// A NullPointerException or an Error is not a server exception, so it skips both
				// filters and is retried too.
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method addBoxToBox");
			// Records the first failure with its stack, so it stays visible even when the rerun
			// succeeds.
			EventLog.logException(e, this, "addBoxToBox");
			try {
				// Refreshes the shared bean field. The rerun below uses this new reference because
				// the action reads bean when it runs, and so does every later call on this
				// instance.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// A failed lookup ends the call with no rerun. The first failure then survives
				// only in the event log, and this exception's cause is the NamingException.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// The same action object runs again. Only RemoteException is caught here, so an
				// AlleviaServerException or an unchecked throwable from this second run leaves the
				// method as it is, with no further retry.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				// A RemoteException on the retry is printed and then rethrown unchecked, so the
				// method does not return null as if it had succeeded.
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// A null result skips unwrapping entirely.
		if (result != null) {
			// Read before the exception test, though a thrown server exception makes the value
			// irrelevant.
			returnValue = result.getResult();
			// A server exception carried inside the result is thrown here with no retry, whatever
			// its id, even "0022". The id filters above apply only to throwables that escape
			// callback.run.
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// The box from the bean, or null when the bean or the callback returned null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards a lot and a BigDecimal quantity for box boxUniqueID. No check is made on quantity,
	 * so a null, zero or negative value reaches the bean unchanged.
	 */
	public DBox addLotQuantityToBox(long boxUniqueID, DLiteLot lot, java.math.BigDecimal quantity, DTimestamp time,
			String userName, short secure, DTrxInfo trxInfo) throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// The action keeps the DLiteLot and BigDecimal references themselves, not copies, for both
		// the first run and any retry.
		AddLotQuantityToBoxAction action = new AddLotQuantityToBoxAction(boxUniqueID, lot, quantity, time, userName,
				secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// The cast sits inside the try. A ClassCastException from an unexpected callback value
			// is therefore caught below and retried like any other throwable that is not a server
			// exception.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// For id "0050" the formatted message text, not the id alone, decides between
				// rethrow and retry.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Second filter: every server id other than "0022" and "0050" is final and goes
			// straight back to the caller.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method addLotQuantityToBox");
			// Logged under the method name, so the retry can be tied to this call in the event
			// log.
			EventLog.logException(e, this, "addLotQuantityToBox");
			try {
				// Uses the lookup string fixed in the constructor. No JNDI name is rebuilt on
				// retry.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Second and last attempt, with the freshly looked-up bean.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped unchecked, so the declared throws clause stays limited to
				// AlleviaServerException.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// The AlleviaServerException the bean raised, rethrown as the same object.
				throw result.getServerException();
			}
		}

		// Null when the bean returned null; otherwise the DBox from the bean.
		return (DBox) returnValue;

	}

	/**
	 * Forwards addLotToBox, naming the lot by its numeric id. addLotToBox2 below passes a DLiteLot
	 * object instead.
	 */
	public DBox addLotToBox(long boxUniqueID, long lotUniqueID, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		if (loggedIn == false) {
			// An unchecked exception that the declared throws clause does not list, so callers
			// catching only AlleviaServerException will not catch it.
			throw new RuntimeException("Not logged in");
		}

		// Both ids are primitive longs copied into the action, so the retry cannot see changed
		// values.
		AddLotToBoxAction action = new AddLotToBoxAction(boxUniqueID, lotUniqueID, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// Any throwable from this call, including an Error, enters the catch below.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				// The two phrases are matched as substrings anywhere in the formatted text, and
				// case is significant.
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// An AlleviaServerException whose id is null is not equal to either string, so it is
			// rethrown here.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method addLotToBox");
			// Written after the error line, so the log shows both the retry notice and the
			// original stack.
			EventLog.logException(e, this, "addLotToBox");
			try {
				// If this lookup returns an object that is not a BoxHandling, the
				// ClassCastException is not caught here and leaves the method.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Reached only when JNDI itself fails; the rerun is then skipped entirely.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// A RemoteException is the only failure of this rerun that is wrapped; any other
				// failure passes through unchanged.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		if (result != null) {
			// Unwrap step shared by the first run and the rerun, since both assign the same
			// variable.
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Thrown even if a value was also set, because the exception is checked after the
				// value is read.
				throw result.getServerException();
			}
		}

		// Cast only; a null value becomes a null DBox without error.
		return (DBox) returnValue;

	}

	/**
	 * Variant of addLotToBox that takes a DLiteLot object in place of a lot id; the retry logic is
	 * identical.
	 */
	public DBox addLotToBox2(long boxUniqueID, DLiteLot lot, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Throws before any action object is built, so no bean call starts once the proxy is
		// logged out.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// The DLiteLot reference is shared with the caller for the whole call, retry included.
		AddLotToBox2Action action = new AddLotToBox2Action(boxUniqueID, lot, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// The stored subject is passed as it stands; this class never gives it a non-null
			// value.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// Read only for id "0050". Other ids never reach the text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Ids "0022" and "0050" without a password phrase pass this test and fall through to
			// the retry.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method addLotToBox2");
			// The method name passed here matches this method, so the log entry names the failing
			// operation.
			EventLog.logException(e, this, "addLotToBox2");
			try {
				// Replaces the bean for the whole instance, not only for this call.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// The cause is the NamingException; the first failure is not attached to it.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Reruns with the same lot object and timestamp as the first attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Placed after printStackTrace, so the failure is both printed and thrown.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Non-null whenever the callback returned a value of the right type.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Example: a bean failure returned inside the result with id "0022" is thrown here
				// and is not retried.
				throw result.getServerException();
			}
		}

		// Returns the DBox exactly as the bean produced it.
		return (DBox) returnValue;

	}

	/**
	 * Forwards addToQueue with a queue name. The name is not checked here, so a null or empty
	 * string reaches the bean unchanged.
	 */
	public DBox addToQueue(long boxUniqueID, String queueName, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Fails fast after _logout with a plain RuntimeException carrying the text "Not logged
		// in".
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// The queue name string travels in the action to both attempts.
		AddToQueueAction action = new AddToQueueAction(boxUniqueID, queueName, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt under the callback; its value is expected to be an EJBMethodResult.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// getFormattedMessage may return null; the null test below keeps contains from
				// being called on it.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Example: a server error with id "0022" is retried, and one with id "0030" is
			// rethrown here.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method addToQueue");
			// Logs the first failure before any new lookup, so the log order matches the order of
			// events.
			EventLog.logException(e, this, "addToQueue");
			try {
				// A fresh bean reference for this retry and for every later call.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Ends the call; the rerun never happens if the context cannot resolve the name.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// No guard is re-checked before the rerun, so a concurrent _logout is not noticed
				// here.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// The original RemoteException is kept as the cause.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Skipped entirely when the callback returned null.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// The bean's own error, carried back in the result, reaches the caller unchanged.
				throw result.getServerException();
			}
		}

		// Null or the DBox from the bean.
		return (DBox) returnValue;

	}

	/**
	 * Forwards addToQueueAtResource with three numeric keys for resource, route revision and step,
	 * all passed through in the order given.
	 */
	public DBox addToQueueAtResource(long boxUniqueID, long resourceUniqueID,
			long routeRev, long stepUniqueID, DTimestamp time, String userName,
			short secure, DTrxInfo trxInfo) throws AlleviaServerException {

		// Same logout guard as the other methods.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// All four longs are stored by value in the action.
		AddToQueueAtResourceAction action = new AddToQueueAtResourceAction(boxUniqueID, resourceUniqueID, routeRev,
				stepUniqueID, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First run of the action built above.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// For id "0050" the decision rests on the message text, so a server that changes
				// the wording would turn a password failure into a retry.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Filters out every server id except the two that are retried.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method addToQueueAtResource");
			// Second log call records the exception with this proxy as the source object.
			EventLog.logException(e, this, "addToQueueAtResource");
			try {
				// New lookup by the stored JNDI name.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// The retry path stops here if JNDI fails.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// The rerun reuses the same three keys and timestamp.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped so the method's throws clause need not list RemoteException.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Shared unwrap for whichever attempt set the result.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Thrown with no retry, whatever its id.
				throw result.getServerException();
			}
		}

		// Cast of the stored value; null stays null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards addUnitToBox with a unit id.
	 */
	public DBox addUnitToBox(long boxUniqueID, long unitUniqueID, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// The flag is false only after _logout on this instance.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// The unit id is stored in the action as a primitive long.
		AddUnitToBoxAction action = new AddUnitToBoxAction(boxUniqueID, unitUniqueID, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// A failure here is classified below before any retry.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// Only reached for id "0050".
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrows every server id outside the retry set of "0022" and "0050".
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method addUnitToBox");
			// Logged before the new lookup is attempted.
			EventLog.logException(e, this, "addUnitToBox");
			try {
				// Replaces the instance-wide bean reference.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// No rerun when the lookup fails.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Final attempt; a second failure is not retried again.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wraps the RemoteException unchecked.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwraps whichever attempt produced a result.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// The bean's error, returned in the result, is thrown as is.
				throw result.getServerException();
			}
		}

		// Null or the bean's DBox.
		return (DBox) returnValue;

	}

	/**
	 * Forwards changeProductionLine with the new line name as a string. No validation happens in
	 * the proxy.
	 */
	public DBox changeProductionLine(long boxUniqueID, String newProdLine, DTimestamp time, String userName,
			short secure, DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard shared by all business methods.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// The action holds newProdLine for both attempts.
		ChangeProductionLineAction action = new ChangeProductionLineAction(boxUniqueID, newProdLine, time, userName, secure,
				trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// The formatted text is inspected only when the id is "0050".
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Traces: id "0050" with a message other than the two phrases falls through to the
			// retry, while id "0040" is rethrown.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method changeProductionLine");
			// Logs the first failure.
			EventLog.logException(e, this, "changeProductionLine");
			try {
				// Fresh lookup for the retry.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Lookup failure ends the call.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Same action, same arguments.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// RemoteException from the retry is wrapped unchecked.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Null result means the method returns null.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Carried server exception thrown without retry.
				throw result.getServerException();
			}
		}

		// The DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards changeRoute by route name, with a flag that is passed through to the bean
	 * unchanged.
	 */
	public DBox changeRoute(long boxUniqueID, String routeName2, boolean moveFromCurrentStep, DTimestamp time,
			String userName, short secure, DTrxInfo trxInfo) throws AlleviaServerException {

		// Throws once the proxy has been logged out.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// moveFromCurrentStep is stored by value together with the route name.
		ChangeRouteAction action = new ChangeRouteAction(boxUniqueID, routeName2, moveFromCurrentStep, time, userName, secure,
				trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// Initial attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// Only "0050" errors reach this text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// The ids in the retry set are compared as exact strings.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method changeRoute");
			// Logs the exception passed to this catch, not a wrapped copy.
			EventLog.logException(e, this, "changeRoute");
			try {
				// Replaces the bean reference shared by all actions.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// JNDI failure aborts the retry.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun with the same route name and flag.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped with the RemoteException as cause.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap starts only when a result exists.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean-reported errors surface here.
				throw result.getServerException();
			}
		}

		// Returns the DBox produced by the bean, possibly null.
		return (DBox) returnValue;

	}

	/**
	 * Like changeRoute but names the route by its numeric key instead of its name.
	 */
	public DBox changeRouteWithRouteKey(long boxUniqueID, long routeUniqueID, boolean moveFromCurrentStep,
			DTimestamp time, String userName, short secure, DTrxInfo trxInfo) throws AlleviaServerException {

		// Same guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// The route key is a primitive long copied into the action.
		ChangeRouteWithRouteKeyAction action = new ChangeRouteWithRouteKeyAction(boxUniqueID, routeUniqueID, moveFromCurrentStep,
				time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// The message text decides the "0050" case.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Second filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method changeRouteWithRouteKey");
			// Failure logged before the retry.
			EventLog.logException(e, this, "changeRouteWithRouteKey");
			try {
				// New bean reference.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Ends on lookup failure.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Last attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wraps the RemoteException.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Result unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Server exception thrown as is.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards close with a reason string and a compress flag, both passed through unchanged.
	 */
	public DBox close(long boxUniqueID, String reason, boolean compress, DTimestamp time, String userName,
			short secure, DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Reason and flag are kept in the action for a possible rerun.
		CloseAction action = new CloseAction(boxUniqueID, reason, compress, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt; a failure here can lead to the same close request being sent a second
			// time.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// Checked for id "0050" only.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Retry set is "0022" and "0050".
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method close");
			// Logged with the name "close".
			EventLog.logException(e, this, "close");
			try {
				// Refreshes the bean.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// No retry without a bean.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Sends the close request again with the same reason and flag.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Unchecked wrap.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean-reported error.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards completeAtRouteStep with route and step names and a flag, all passed through to the
	 * bean.
	 */
	public DBox completeAtRouteStep(long boxUniqueID, String routeName2, String stepName2, boolean showScrapDialog,
			DTimestamp time, String userName, short secure, DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Both names are stored in the action.
		CompleteAtRouteStepAction action = new CompleteAtRouteStepAction(boxUniqueID, routeName2, stepName2, showScrapDialog,
				time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// Initial call.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// Text check for the "0050" case.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrows final server errors.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method completeAtRouteStep");
			// Logs before the retry.
			EventLog.logException(e, this, "completeAtRouteStep");
			try {
				// New lookup.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts on lookup failure.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun with identical names and flag.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped RemoteException.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Carried error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards completeAtStepAtResource, which has the longest argument list here: three ids, a
	 * route revision, a mode, a comment and a flag, all passed through unchanged.
	 */
	public DBox completeAtStepAtResource(long boxUniqueID, long resourceUniqueID, long routeRev, long stepUniqueID,
			short mode, String comment, boolean startBox, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// The mode is a short and travels unchanged; the proxy does not interpret it.
		CompleteAtStepAtResourceAction action = new CompleteAtStepAtResourceAction(boxUniqueID, resourceUniqueID, routeRev, stepUniqueID,
				mode, comment, startBox, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// For "0050" only.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Final server errors rethrown.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtResource");
			// Logs the first failure.
			EventLog.logException(e, this, "completeAtStepAtResource");
			try {
				// Refreshes the shared bean.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts without a bean.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Second attempt with the same eleven arguments.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped unchecked.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards completeAtStepAtWorkCenter, which passes an array of resource keys along with
	 * names, an action code and a finish flag.
	 */
	public DBox completeAtStepAtWorkCenter(long boxUniqueID, String routeName2, String stepName2, long[] resourceKeys,
			String workCenterName, String actionCode, boolean finish, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// The long[] reference is stored, not copied, so changes the caller makes to the array
		// before the retry would be sent on the rerun.
		CompleteAtStepAtWorkCenterAction action = new CompleteAtStepAtWorkCenterAction(boxUniqueID, routeName2, stepName2,
				resourceKeys, workCenterName, actionCode, finish, time, userName, secure, trxInfo);

		// Named eResult here, but it plays the same role as result in the other methods.
		EJBMethodResult eResult = null;
		Object returnValue = null;

		try {
			// First attempt.
			eResult = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// Text check for "0050".
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtWorkCenter");
			// Logs the failure.
			EventLog.logException(e, this, "completeAtStepAtWorkCenter");
			try {
				// New lookup.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts on lookup failure.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun with the same array reference.
				eResult = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Unchecked wrap.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (eResult != null) {
			returnValue = eResult.getResult();
			if (eResult.getServerException() != null) {
				// Bean error thrown.
				throw eResult.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards completeRoute by route name with a startBox flag.
	 */
	public DBox completeRoute(long boxUniqueID, String routeName2, boolean startBox, DTimestamp time, String userName,
			short secure, DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Name and flag kept for a possible rerun.
		CompleteRouteAction action = new CompleteRouteAction(boxUniqueID, routeName2, startBox, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method completeRoute");
			// Logged.
			EventLog.logException(e, this, "completeRoute");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards finish with a reason and a cancelOrders flag.
	 */
	public DBox finish(long boxUniqueID, String reason, boolean cancelOrders, DTimestamp time, String userName,
			short secure, DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Reason and flag stored in the action.
		FinishAction action = new FinishAction(boxUniqueID, reason, cancelOrders, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt; on a retryable failure the same request is sent once more.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method finish");
			// Logged.
			EventLog.logException(e, this, "finish");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts on JNDI failure.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards hold with a string argument named prefax, passed through unchanged.
	 */
	public DBox hold(long boxUniqueID, String prefax, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
			throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// prefax stored in the action.
		HoldAction action = new HoldAction(boxUniqueID, prefax, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method hold");
			// Logged.
			EventLog.logException(e, this, "hold");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards open with a reason string.
	 */
	public DBox open(long boxUniqueID, String reason, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
			throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Reason stored for both attempts.
		OpenAction action = new OpenAction(boxUniqueID, reason, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method open");
			// Logged.
			EventLog.logException(e, this, "open");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards pause with a reason string; it has the same shape as open.
	 */
	public DBox pause(long boxUniqueID, String reason, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
			throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Reason stored.
		PauseAction action = new PauseAction(boxUniqueID, reason, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method pause");
			// Logged.
			EventLog.logException(e, this, "pause");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards quarantine; its string parameter is named question and is passed through unchanged.
	 */
	public DBox quarantine(long boxUniqueID, String question, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// question stored in the action.
		QuarantineAction action = new QuarantineAction(boxUniqueID, question, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method quarantine");
			// Logged.
			EventLog.logException(e, this, "quarantine");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards release with a product string.
	 */
	public DBox release(long boxUniqueID, String product, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// product stored.
		ReleaseAction action = new ReleaseAction(boxUniqueID, product, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method release");
			// Logged.
			EventLog.logException(e, this, "release");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards removeAll for one box; besides the box id it passes only the common time, user,
	 * secure and transaction arguments.
	 */
	public DBox removeAll(long boxUniqueID, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
			throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Action with just the common arguments.
		RemoveAllAction action = new RemoveAllAction(boxUniqueID, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method removeAll");
			// Logged.
			EventLog.logException(e, this, "removeAll");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards removeBox, the one void operation here, which also takes no secure argument.
	 * Success shows only as a normal return.
	 */
	public void removeBox(long boxUniqueID, DTimestamp time, String userName, DTrxInfo trxInfo)
			throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Action built from the four arguments this call takes.
		RemoveBoxAction action = new RemoveBoxAction(boxUniqueID, time, userName, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method removeBox");
			// Logged.
			EventLog.logException(e, this, "removeBox");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// The result matters only for its server exception, since the bean call yields no value.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// A carried server exception is the only way a bean-side failure reaches the
				// caller here.
				throw result.getServerException();
			}
		}

		return;

	}

	/**
	 * Forwards removeBoxFromBox with two box ids, in the same order as addBoxToBox.
	 */
	public DBox removeBoxFromBox(long boxUniqueID, long boxUniqueID2, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Both ids stored by value.
		RemoveBoxFromBoxAction action = new RemoveBoxFromBoxAction(boxUniqueID, boxUniqueID2, time, userName, secure,
				trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method removeBoxFromBox");
			// Logged.
			EventLog.logException(e, this, "removeBoxFromBox");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards removeLotFromBox with a lot id; removeLotFromBox2 takes a DLiteLot instead.
	 */
	public DBox removeLotFromBox(long boxUniqueID, long lotUniqueID, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Lot id stored by value.
		RemoveLotFromBoxAction action = new RemoveLotFromBoxAction(boxUniqueID, lotUniqueID, time, userName, secure,
				trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method removeLotFromBox");
			// Logged.
			EventLog.logException(e, this, "removeLotFromBox");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Variant of removeLotFromBox that passes a DLiteLot object.
	 */
	public DBox removeLotFromBox2(long boxUniqueID, DLiteLot lot, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// DLiteLot reference shared with the caller.
		RemoveLotFromBox2Action action = new RemoveLotFromBox2Action(boxUniqueID, lot, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method removeLotFromBox2");
			// Logged.
			EventLog.logException(e, this, "removeLotFromBox2");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Counterpart of addLotQuantityToBox with the same argument list. The quantity is passed
	 * unchecked.
	 */
	public DBox removeLotQuantityFromBox(long boxUniqueID, DLiteLot lot, java.math.BigDecimal quantity, DTimestamp time,
			String userName, short secure, DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Lot and quantity references stored.
		RemoveLotQuantityFromBoxAction action = new RemoveLotQuantityFromBoxAction(boxUniqueID, lot, quantity, time, userName,
				secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method removeLotQuantityFromBox");
			// Logged.
			EventLog.logException(e, this, "removeLotQuantityFromBox");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards removeUnitFromBox with a unit id, mirroring addUnitToBox.
	 */
	public DBox removeUnitFromBox(long boxUniqueID, long unitUniqueID, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Unit id stored by value.
		RemoveUnitFromBoxAction action = new RemoveUnitFromBoxAction(boxUniqueID, unitUniqueID, time, userName, secure,
				trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method removeUnitFromBox");
			// Logged.
			EventLog.logException(e, this, "removeUnitFromBox");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards restart with only the common arguments after the box id.
	 */
	public DBox restart(long boxUniqueID, DTimestamp time, String userName, short secure, DTrxInfo trxInfo)
			throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Action with the common arguments.
		RestartAction action = new RestartAction(boxUniqueID, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method restart");
			// Logged.
			EventLog.logException(e, this, "restart");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards saveBox, which sends a whole DBox and returns a long instead of a DBox. The value
	 * crosses the action as a boxed Long.
	 */
	public long saveBox(DBox box, DTimestamp time, String userName, DTrxInfo trxInfo)
			throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// The DBox reference is stored, so both attempts send the same object.
		SaveBoxAction action = new SaveBoxAction(box, time, userName, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method saveBox");
			// Logged.
			EventLog.logException(e, this, "saveBox");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		if (result != null) {
			// Holds the Long boxed by SaveBoxAction on success.
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Thrown before the unboxing below, so the null value that sits next to a server
				// exception is never unboxed.
				throw result.getServerException();
			}
		}

		// Unboxes the Long. If the callback returned null, returnValue is still null and this line
		// throws NullPointerException.
		return ((Long) returnValue).longValue();

	}

	/**
	 * Forwards scrap with a reason string.
	 */
	public DBox scrap(long boxUniqueID, String reason, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Reason stored.
		ScrapAction action = new ScrapAction(boxUniqueID, reason, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method scrap");
			// Logged.
			EventLog.logException(e, this, "scrap");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards ship with a destination string and a flag.
	 */
	public DBox ship(long boxUniqueID, String destination2, boolean showDialog, DTimestamp time, String userName,
			short secure, DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Destination and flag stored.
		ShipAction action = new ShipAction(boxUniqueID, destination2, showDialog, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method ship");
			// Logged.
			EventLog.logException(e, this, "ship");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards startAtRouteStep with a route name and a startSamePass flag; no step name is
	 * passed.
	 */
	public DBox startAtRouteStep(long boxUniqueID, String routeName2, boolean startSamePass, DTimestamp time,
			String userName, short secure, DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Route name and flag stored.
		StartAtRouteStepAction action = new StartAtRouteStepAction(boxUniqueID, routeName2, startSamePass, time, userName, secure,
				trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method startAtRouteStep");
			// Logged.
			EventLog.logException(e, this, "startAtRouteStep");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards startAtStepAtResource with resource, route revision and step keys plus a mode and a
	 * startSamePass flag.
	 */
	public DBox startAtStepAtResource(long boxUniqueID, long resourceUniqueID, long routeRev, long stepUniqueID,
			short mode, boolean startSamePass, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// All keys and the mode stored by value.
		StartAtStepAtResourceAction action = new StartAtStepAtResourceAction(boxUniqueID, resourceUniqueID, routeRev, stepUniqueID,
				mode, startSamePass, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method startAtStepAtResource");
			// Logged.
			EventLog.logException(e, this, "startAtStepAtResource");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards startAtStepAtWorkCenter. This method has a resourceOperatorID string right after
	 * time, where most methods have userName.
	 */
	public DBox startAtStepAtWorkCenter(long boxUniqueID, String routeName2, String stepName2, boolean startRoute,
			DTimestamp time, String resourceOperatorID, short secure, DTrxInfo trxInfo)
			throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// resourceOperatorID is stored and passed in the same position to the bean.
		StartAtStepAtWorkCenterAction action = new StartAtStepAtWorkCenterAction(boxUniqueID, routeName2, stepName2,
				startRoute, time, resourceOperatorID, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method startAtStepAtWorkCenter");
			// Logged.
			EventLog.logException(e, this, "startAtStepAtWorkCenter");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards startRoute with a route name and a showDialog flag.
	 */
	public DBox startRoute(long boxUniqueID, String routeName2, boolean showDialog, DTimestamp time, String userName,
			short secure, DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Name and flag stored.
		StartRouteAction action = new StartRouteAction(boxUniqueID, routeName2, showDialog, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method startRoute");
			// Logged.
			EventLog.logException(e, this, "startRoute");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards undoClose. Here question is a boolean and bo is a string, and both go to the bean
	 * in that order.
	 */
	public DBox undoClose(long boxUniqueID, boolean question, String bo, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// Flag and string stored.
		UndoCloseAction action = new UndoCloseAction(boxUniqueID, question, bo, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method undoClose");
			// Logged.
			EventLog.logException(e, this, "undoClose");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards undoFinish with a string named question.
	 */
	public DBox undoFinish(long boxUniqueID, String question, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// question stored.
		UndoFinishAction action = new UndoFinishAction(boxUniqueID, question, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method undoFinish");
			// Logged.
			EventLog.logException(e, this, "undoFinish");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards undoScrap with a string named question.
	 */
	public DBox undoScrap(long boxUniqueID, String question, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// question stored.
		UndoScrapAction action = new UndoScrapAction(boxUniqueID, question, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method undoScrap");
			// Logged.
			EventLog.logException(e, this, "undoScrap");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	/**
	 * Forwards undoShip with a string named question; it is the last business method and has the
	 * same shape as undoScrap.
	 */
	public DBox undoShip(long boxUniqueID, String question, DTimestamp time, String userName, short secure,
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Guard.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// question stored.
		UndoShipAction action = new UndoShipAction(boxUniqueID, question, time, userName, secure, trxInfo);

		EJBMethodResult result = null;
		Object returnValue = null;

		try {
			// First attempt.
			result = (EJBMethodResult) callback.run(subject, action);
		}
		catch (Throwable e) {
			// check for auth failure.. if so - throw it
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				// "0050" text check.
				String msg = ((AlleviaServerException) e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Rethrow filter.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
			// fall through
			EventLog.writeError("Error executing EJB method.  Re-executing method undoShip");
			// Logged.
			EventLog.logException(e, this, "undoShip");
			try {
				// Bean refreshed.
				bean = (BoxHandling) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				// Aborts.
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			
			try {
				// Rerun.
				result = (EJBMethodResult) callback.run(subject, action);
			}
			catch (RemoteException re) {
				re.printStackTrace();
				// Wrapped.
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Unwrap.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null) {
				// Bean error thrown.
				throw result.getServerException();
			}
		}

		// DBox or null.
		return (DBox) returnValue;

	}

	//
	// PrivilegedAction inner classes representing the bean methods defined in the
	// interface BoxHandling
	//

	class AddBoxToBoxAction implements PrivilegedAction {

		/**
		 * The fields hold the arguments in the same order as bean.addBoxToBox takes them. They are
		 * package-private and set only by the constructor.
		 */
		long boxUniqueID;

		long boxUniqueID2;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		/**
		 * Copies the arguments into fields so run can be called later, and twice if the outer
		 * method retries.
		 */
		AddBoxToBoxAction(long boxUniqueID, long boxUniqueID2, DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.boxUniqueID2 = boxUniqueID2;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Template for every action's run. A AlleviaServerException becomes a result with a null
		 * value and the exception set. Any other exception is rethrown unchecked, which the outer
		 * method treats as retryable.
		 */
		public Object run() {
			// Declared outside the try so the server-exception branch can pass it, still null,
			// into the result.
			DBox obj = null;
			try {
				// bean is the enclosing proxy's field, read at this moment, so a re-lookup done
				// before the rerun is used here.
				obj = bean.addBoxToBox(boxUniqueID, boxUniqueID2, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Carries the exception back instead of throwing it, which keeps bean-side server
				// errors out of the outer retry filters.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				// Printed to standard error before wrapping, so the stack appears even if the
				// outer retry later succeeds.
				e.printStackTrace();
				// Wraps checked and unchecked failures alike. The outer method sees a
				// RuntimeException, not a AlleviaServerException, so it retries.
				throw new RuntimeException(e.getMessage(), e);
			}
			// A result with no server exception; its value is null if the bean returned null.
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries addLotQuantityToBox's arguments to the bean. One instance is built per proxy call
	 * and may run twice.
	 */
	class AddLotQuantityToBoxAction implements PrivilegedAction {

		long boxUniqueID;

		DLiteLot lot;

		java.math.BigDecimal quantity;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		AddLotQuantityToBoxAction(long boxUniqueID, DLiteLot lot, java.math.BigDecimal quantity, DTimestamp time,
				String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.lot = lot;
			this.quantity = quantity;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Reads the outer bean field when it runs, so after a re-lookup the rerun reaches the new
		 * reference.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.addLotQuantityToBox(boxUniqueID, lot, quantity, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// obj is still null because the bean call threw before the assignment, so the
				// result carries only the exception.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// The message is copied from the cause, so a cause with a null message gives a
				// wrapper with a null message too.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries addLotToBox's arguments, including the lot id, to the bean call.
	 */
	class AddLotToBoxAction implements PrivilegedAction {

		long boxUniqueID;

		long lotUniqueID;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		AddLotToBoxAction(long boxUniqueID, long lotUniqueID, DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.lotUniqueID = lotUniqueID;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Same template as the other actions: the value on success, a server exception in the
		 * result, any other exception rethrown unchecked.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.addLotToBox(boxUniqueID, lotUniqueID, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Server errors from the bean take this path and are thrown later by the outer
				// method without a retry.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Unchecked exceptions from the bean are wrapped a second time here, so the outer
				// catch sees this wrapper.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries addLotToBox2's arguments, including the DLiteLot reference.
	 */
	class AddLotToBox2Action implements PrivilegedAction {

		long boxUniqueID;

		DLiteLot lot;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		AddLotToBox2Action(long boxUniqueID, DLiteLot lot, DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.lot = lot;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Runs bean.addLotToBox2 and wraps the outcome in an EJBMethodResult.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.addLotToBox2(boxUniqueID, lot, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result; the outer method throws it.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Becomes a retryable failure in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries addToQueue's arguments, including the queue name.
	 */
	class AddToQueueAction implements PrivilegedAction {

		long boxUniqueID;

		String queueName;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		AddToQueueAction(long boxUniqueID, String queueName, DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.queueName = queueName;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.addToQueue's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.addToQueue(boxUniqueID, queueName, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries addToQueueAtResource's three numeric keys along with the common arguments.
	 */
	class AddToQueueAtResourceAction implements PrivilegedAction {

		long boxUniqueID;

		long resourceUniqueID;

		long routeRev;

		long stepUniqueID;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		AddToQueueAtResourceAction(long boxUniqueID, long resourceUniqueID, long routeRev, long stepUniqueID,
				DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.resourceUniqueID = resourceUniqueID;
			this.routeRev = routeRev;
			this.stepUniqueID = stepUniqueID;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.addToQueueAtResource's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.addToQueueAtResource(boxUniqueID, resourceUniqueID, routeRev, stepUniqueID, time, userName,
						secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries addUnitToBox's arguments, including the unit id.
	 */
	class AddUnitToBoxAction implements PrivilegedAction {

		long boxUniqueID;

		long unitUniqueID;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		AddUnitToBoxAction(long boxUniqueID, long unitUniqueID, DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.unitUniqueID = unitUniqueID;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.addUnitToBox's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.addUnitToBox(boxUniqueID, unitUniqueID, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries changeProductionLine's arguments, including the new line name.
	 */
	class ChangeProductionLineAction implements PrivilegedAction {

		long boxUniqueID;

		String newProdLine;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		ChangeProductionLineAction(long boxUniqueID, String newProdLine, DTimestamp time, String userName, short secure,
				DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.newProdLine = newProdLine;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.changeProductionLine's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.changeProductionLine(boxUniqueID, newProdLine, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries changeRoute's route name and flag.
	 */
	class ChangeRouteAction implements PrivilegedAction {

		long boxUniqueID;

		String routeName2;

		boolean moveFromCurrentStep;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		ChangeRouteAction(long boxUniqueID, String routeName2, boolean moveFromCurrentStep, DTimestamp time,
				String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.routeName2 = routeName2;
			this.moveFromCurrentStep = moveFromCurrentStep;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.changeRoute's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.changeRoute(boxUniqueID, routeName2, moveFromCurrentStep, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries changeRouteWithRouteKey's route key and flag.
	 */
	class ChangeRouteWithRouteKeyAction implements PrivilegedAction {

		long boxUniqueID;

		long routeUniqueID;

		boolean moveFromCurrentStep;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		ChangeRouteWithRouteKeyAction(long boxUniqueID, long routeUniqueID, boolean moveFromCurrentStep, DTimestamp time,
				String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.routeUniqueID = routeUniqueID;
			this.moveFromCurrentStep = moveFromCurrentStep;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.changeRouteWithRouteKey's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.changeRouteWithRouteKey(boxUniqueID, routeUniqueID, moveFromCurrentStep, time, userName,
						secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries close's reason and compress flag.
	 */
	class CloseAction implements PrivilegedAction {

		long boxUniqueID;

		String reason;

		boolean compress;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		CloseAction(long boxUniqueID, String reason, boolean compress, DTimestamp time, String userName, short secure,
				DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.reason = reason;
			this.compress = compress;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.close's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.close(boxUniqueID, reason, compress, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries completeAtRouteStep's route and step names and its flag.
	 */
	class CompleteAtRouteStepAction implements PrivilegedAction {

		long boxUniqueID;

		String routeName2;

		String stepName2;

		boolean showScrapDialog;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		CompleteAtRouteStepAction(long boxUniqueID, String routeName2, String stepName2, boolean showScrapDialog,
				DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.routeName2 = routeName2;
			this.stepName2 = stepName2;
			this.showScrapDialog = showScrapDialog;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.completeAtRouteStep's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.completeAtRouteStep(boxUniqueID, routeName2, stepName2, showScrapDialog, time, userName,
						secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries completeAtStepAtResource's eleven arguments.
	 */
	class CompleteAtStepAtResourceAction implements PrivilegedAction {

		long boxUniqueID;

		long resourceUniqueID;

		long routeRev;

		long stepUniqueID;

		short mode;

		String comment;

		boolean startBox;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		CompleteAtStepAtResourceAction(long boxUniqueID, long resourceUniqueID, long routeRev, long stepUniqueID, short mode,
				String comment, boolean startBox, DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.resourceUniqueID = resourceUniqueID;
			this.routeRev = routeRev;
			this.stepUniqueID = stepUniqueID;
			this.mode = mode;
			this.comment = comment;
			this.startBox = startBox;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.completeAtStepAtResource's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.completeAtStepAtResource(boxUniqueID, resourceUniqueID, routeRev, stepUniqueID, mode,
						comment, startBox, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries completeAtStepAtWorkCenter's arguments; the resourceKeys array is held by reference.
	 */
	class CompleteAtStepAtWorkCenterAction implements PrivilegedAction {

		long boxUniqueID;

		String routeName2;

		String stepName2;

		long[] resourceKeys;

		String workCenterName;

		String actionCode;

		boolean finish;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		CompleteAtStepAtWorkCenterAction(long boxUniqueID, String routeName2, String stepName2, long[] resourceKeys,
				String workCenterName, String actionCode, boolean finish, DTimestamp time, String userName, short secure,
				DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.routeName2 = routeName2;
			this.stepName2 = stepName2;
			this.resourceKeys = resourceKeys;
			this.workCenterName = workCenterName;
			this.actionCode = actionCode;
			this.finish = finish;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.completeAtStepAtWorkCenter's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.completeAtStepAtWorkCenter(boxUniqueID, routeName2, stepName2, resourceKeys, workCenterName,
						actionCode, finish, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries completeRoute's route name and startBox flag.
	 */
	class CompleteRouteAction implements PrivilegedAction {

		long boxUniqueID;

		String routeName2;

		boolean startBox;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		CompleteRouteAction(long boxUniqueID, String routeName2, boolean startBox, DTimestamp time, String userName,
				short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.routeName2 = routeName2;
			this.startBox = startBox;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.completeRoute's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.completeRoute(boxUniqueID, routeName2, startBox, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries finish's reason and cancelOrders flag.
	 */
	class FinishAction implements PrivilegedAction {

		long boxUniqueID;

		String reason;

		boolean cancelOrders;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		FinishAction(long boxUniqueID, String reason, boolean cancelOrders, DTimestamp time, String userName,
				short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.reason = reason;
			this.cancelOrders = cancelOrders;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.finish's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.finish(boxUniqueID, reason, cancelOrders, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries hold's prefax string.
	 */
	class HoldAction implements PrivilegedAction {

		long boxUniqueID;

		String prefax;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		HoldAction(long boxUniqueID, String prefax, DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.prefax = prefax;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.hold's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.hold(boxUniqueID, prefax, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries open's reason.
	 */
	class OpenAction implements PrivilegedAction {

		long boxUniqueID;

		String reason;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		OpenAction(long boxUniqueID, String reason, DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.reason = reason;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.open's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.open(boxUniqueID, reason, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries pause's reason.
	 */
	class PauseAction implements PrivilegedAction {

		long boxUniqueID;

		String reason;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		PauseAction(long boxUniqueID, String reason, DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.reason = reason;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.pause's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.pause(boxUniqueID, reason, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries quarantine's question string.
	 */
	class QuarantineAction implements PrivilegedAction {

		long boxUniqueID;

		String question;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		QuarantineAction(long boxUniqueID, String question, DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.question = question;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.quarantine's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.quarantine(boxUniqueID, question, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries release's product string.
	 */
	class ReleaseAction implements PrivilegedAction {

		long boxUniqueID;

		String product;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		ReleaseAction(long boxUniqueID, String product, DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.product = product;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.release's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.release(boxUniqueID, product, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries removeAll's common arguments.
	 */
	class RemoveAllAction implements PrivilegedAction {

		long boxUniqueID;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		RemoveAllAction(long boxUniqueID, DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.removeAll's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.removeAll(boxUniqueID, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries removeBox's four arguments; unlike the others it has no secure field.
	 */
	class RemoveBoxAction implements PrivilegedAction {

		long boxUniqueID;

		DTimestamp time;

		String userName;

		DTrxInfo trxInfo;

		RemoveBoxAction(long boxUniqueID, DTimestamp time, String userName, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.time = time;
			this.userName = userName;
			this.trxInfo = trxInfo;
		}

		public Object run() {
			// Stays null on every path because removeBox returns nothing, so the result only tells
			// whether a server exception occurred.
			Object obj = null;
			try {
				bean.removeBox(boxUniqueID, time, userName, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result, the sole failure signal the outer removeBox rethrows.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries removeBoxFromBox's two box ids.
	 */
	class RemoveBoxFromBoxAction implements PrivilegedAction {

		long boxUniqueID;

		long boxUniqueID2;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		RemoveBoxFromBoxAction(long boxUniqueID, long boxUniqueID2, DTimestamp time, String userName, short secure,
				DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.boxUniqueID2 = boxUniqueID2;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.removeBoxFromBox's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.removeBoxFromBox(boxUniqueID, boxUniqueID2, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries removeLotFromBox's lot id.
	 */
	class RemoveLotFromBoxAction implements PrivilegedAction {

		long boxUniqueID;

		long lotUniqueID;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		RemoveLotFromBoxAction(long boxUniqueID, long lotUniqueID, DTimestamp time, String userName, short secure,
				DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.lotUniqueID = lotUniqueID;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.removeLotFromBox's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.removeLotFromBox(boxUniqueID, lotUniqueID, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries removeLotFromBox2's DLiteLot reference.
	 */
	class RemoveLotFromBox2Action implements PrivilegedAction {

		long boxUniqueID;

		DLiteLot lot;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		RemoveLotFromBox2Action(long boxUniqueID, DLiteLot lot, DTimestamp time, String userName, short secure,
				DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.lot = lot;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.removeLotFromBox2's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.removeLotFromBox2(boxUniqueID, lot, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries removeLotQuantityFromBox's lot and quantity references.
	 */
	class RemoveLotQuantityFromBoxAction implements PrivilegedAction {

		long boxUniqueID;

		DLiteLot lot;

		java.math.BigDecimal quantity;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		RemoveLotQuantityFromBoxAction(long boxUniqueID, DLiteLot lot, java.math.BigDecimal quantity, DTimestamp time,
				String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.lot = lot;
			this.quantity = quantity;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.removeLotQuantityFromBox's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.removeLotQuantityFromBox(boxUniqueID, lot, quantity, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries removeUnitFromBox's unit id.
	 */
	class RemoveUnitFromBoxAction implements PrivilegedAction {

		long boxUniqueID;

		long unitUniqueID;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		RemoveUnitFromBoxAction(long boxUniqueID, long unitUniqueID, DTimestamp time, String userName, short secure,
				DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.unitUniqueID = unitUniqueID;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.removeUnitFromBox's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.removeUnitFromBox(boxUniqueID, unitUniqueID, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries restart's common arguments.
	 */
	class RestartAction implements PrivilegedAction {

		long boxUniqueID;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		RestartAction(long boxUniqueID, DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.restart's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.restart(boxUniqueID, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries saveBox's DBox reference and the common arguments, without a secure field.
	 */
	class SaveBoxAction implements PrivilegedAction {

		DBox box;

		DTimestamp time;

		String userName;

		DTrxInfo trxInfo;

		SaveBoxAction(DBox box, DTimestamp time, String userName, DTrxInfo trxInfo) {
			this.box = box;
			this.time = time;
			this.userName = userName;
			this.trxInfo = trxInfo;
		}

		public Object run() {
			// Boxed type so the long from the bean fits the Object slot of the result.
			Long obj = null;
			try {
				// Boxes the primitive long; the outer saveBox unboxes it again. For example, a
				// bean value of 42 travels as Long 42 and comes back out as 42.
				obj = new Long(bean.saveBox(box, time, userName, trxInfo));
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// obj is null here, but the outer method throws this exception before it would
				// unbox the value.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries scrap's reason.
	 */
	class ScrapAction implements PrivilegedAction {

		long boxUniqueID;

		String reason;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		ScrapAction(long boxUniqueID, String reason, DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.reason = reason;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.scrap's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.scrap(boxUniqueID, reason, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries ship's destination and showDialog flag.
	 */
	class ShipAction implements PrivilegedAction {

		long boxUniqueID;

		String destination2;

		boolean showDialog;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		ShipAction(long boxUniqueID, String destination2, boolean showDialog, DTimestamp time, String userName,
				short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.destination2 = destination2;
			this.showDialog = showDialog;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.ship's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.ship(boxUniqueID, destination2, showDialog, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries startAtRouteStep's route name and startSamePass flag.
	 */
	class StartAtRouteStepAction implements PrivilegedAction {

		long boxUniqueID;

		String routeName2;

		boolean startSamePass;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		StartAtRouteStepAction(long boxUniqueID, String routeName2, boolean startSamePass, DTimestamp time,
				String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.routeName2 = routeName2;
			this.startSamePass = startSamePass;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.startAtRouteStep's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.startAtRouteStep(boxUniqueID, routeName2, startSamePass, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries startAtStepAtResource's keys, mode and flag.
	 */
	class StartAtStepAtResourceAction implements PrivilegedAction {

		long boxUniqueID;

		long resourceUniqueID;

		long routeRev;

		long stepUniqueID;

		short mode;

		boolean startSamePass;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		StartAtStepAtResourceAction(long boxUniqueID, long resourceUniqueID, long routeRev, long stepUniqueID, short mode,
				boolean startSamePass, DTimestamp time, String userName, short secure,
				DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.resourceUniqueID = resourceUniqueID;
			this.routeRev = routeRev;
			this.stepUniqueID = stepUniqueID;
			this.mode = mode;
			this.startSamePass = startSamePass;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.startAtStepAtResource's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.startAtStepAtResource(boxUniqueID, resourceUniqueID, routeRev, stepUniqueID, mode,
						startSamePass, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries startAtStepAtWorkCenter's arguments, with resourceOperatorID in the place most
	 * actions use for userName.
	 */
	class StartAtStepAtWorkCenterAction implements PrivilegedAction {

		long boxUniqueID;

		String routeName2;

		String stepName2;

		boolean startRoute;

		DTimestamp time;

		String resourceOperatorID;

		short secure;

		DTrxInfo trxInfo;

		StartAtStepAtWorkCenterAction(long boxUniqueID, String routeName2, String stepName2, boolean startRoute,
				DTimestamp time, String resourceOperatorID, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.routeName2 = routeName2;
			this.stepName2 = stepName2;
			this.startRoute = startRoute;
			this.time = time;
			this.resourceOperatorID = resourceOperatorID;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.startAtStepAtWorkCenter's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.startAtStepAtWorkCenter(boxUniqueID, routeName2, stepName2, startRoute, time,
						resourceOperatorID, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries startRoute's route name and showDialog flag.
	 */
	class StartRouteAction implements PrivilegedAction {

		long boxUniqueID;

		String routeName2;

		boolean showDialog;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		StartRouteAction(long boxUniqueID, String routeName2, boolean showDialog, DTimestamp time, String userName,
				short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.routeName2 = routeName2;
			this.showDialog = showDialog;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.startRoute's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.startRoute(boxUniqueID, routeName2, showDialog, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries undoClose's boolean question and its bo string.
	 */
	class UndoCloseAction implements PrivilegedAction {

		long boxUniqueID;

		boolean question;

		String bo;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		UndoCloseAction(long boxUniqueID, boolean question, String bo, DTimestamp time, String userName, short secure,
				DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.question = question;
			this.bo = bo;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.undoClose's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.undoClose(boxUniqueID, question, bo, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries undoFinish's question string.
	 */
	class UndoFinishAction implements PrivilegedAction {

		long boxUniqueID;

		String question;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		UndoFinishAction(long boxUniqueID, String question, DTimestamp time, String userName, short secure,
				DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.question = question;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.undoFinish's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.undoFinish(boxUniqueID, question, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries undoScrap's question string.
	 */
	class UndoScrapAction implements PrivilegedAction {

		long boxUniqueID;

		String question;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		UndoScrapAction(long boxUniqueID, String question, DTimestamp time, String userName, short secure,
				DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.question = question;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.undoScrap's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.undoScrap(boxUniqueID, question, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

	/**
	 * Carries undoShip's question string; it is the last of the actions.
	 */
	class UndoShipAction implements PrivilegedAction {

		long boxUniqueID;

		String question;

		DTimestamp time;

		String userName;

		short secure;

		DTrxInfo trxInfo;

		UndoShipAction(long boxUniqueID, String question, DTimestamp time, String userName, short secure, DTrxInfo trxInfo) {
			this.boxUniqueID = boxUniqueID;
			this.question = question;
			this.time = time;
			this.userName = userName;
			this.secure = secure;
			this.trxInfo = trxInfo;
		}

		/**
		 * Wraps bean.undoShip's outcome.
		 */
		public Object run() {
			DBox obj = null;
			try {
				obj = bean.undoShip(boxUniqueID, question, time, userName, secure, trxInfo);
			}
			catch (AlleviaServerException e) {
				// if server exception - return result with server exception set
				e.printStackTrace();
				// Exception-only result.
				return new EJBMethodResult(obj, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Retryable in the outer method.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}
	}

}
