/*
 * Forwards each CarrierHandling operation from the client to a bean reference found through JNDI.
 * Every public operation first checks loggedIn, then builds a small inner action that captures its
 * arguments. When run, the action calls the operation of the same name on the shared bean field
 * and packs the outcome into an EJBMethodResult. The action and the subject go to the callback; if
 * that call throws a failure in the retryable set, the bean is looked up again into the same field
 * and the same action runs once more. Finally a server exception carried in the result is
 * rethrown, or the result value is cast to the operation's return type.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.CarrierHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;
import java.security.PrivilegedAction;

// Proxies carrier handling calls to the remote bean. Each call runs through a privileged action;
// on a retryable failure the bean is looked up again and the call is run once more.
public class CarrierHandlingRMIImpl implements IServiceRMIImpl, CarrierHandling {

	/**
	 * Remote reference that each action's run() reads at the moment it executes, not when the
	 * action is built. The constructor sets it, every re-lookup on the retry path replaces it for
	 * all later operations on this instance, and _logout clears it.
	 */
	private CarrierHandling bean;
	/**
	 * Handed unchanged to the callback as the first argument of every run, on the first attempt
	 * and on the retry alike; _logout resets it to null.
	 */
	private Subject subject;
	/**
	 * Built once by the constructor and reused by every re-lookup, so the retry path always
	 * resolves the same name the first lookup used.
	 */
	private String ejbLookupString;
	/**
	 * Kept from the constructor so that a failed call can look the bean up again without creating
	 * a new naming context.
	 */
	private InitialContext initialContext;
	/**
	 * Gate for every operation: true once the constructor's lookup has succeeded, false after
	 * _logout. While it is false, each operation throws a RuntimeException before it builds an
	 * action, writes a log entry, looks anything up or calls the callback.
	 */
	private boolean loggedIn = false;
	/**
	 * Runs each action under the subject. Every operation casts what this returns to
	 * EJBMethodResult, so the callback is expected to hand back the value that the action's run()
	 * produced.
	 */
	private ProxyFactoryCallback callback;

	/**
	 * Performs the first lookup eagerly: if the name cannot be resolved, construction fails with
	 * the lookup's exception and no instance is created.
	 */
	public CarrierHandlingRMIImpl(InitialContext context, String hostName, ProxyFactoryCallback callback) throws Exception {
		this.initialContext = context;
		// The name joins the JNDI prefix, the bean name and the interface's fully qualified name.
		// With a prefix of "ejb:app/mod/" it becomes
		// "ejb:app/mod/CarrierHandlingBean!com.allevia.plantops.common.services.CarrierHandling".
		this.ejbLookupString =
			ProxyFactoryAbstract.getJNDIContextPrefex()+"CarrierHandlingBean!"+CarrierHandling.class.getName();
		// The cast is checked here; an object that does not implement CarrierHandling makes
		// construction fail with ClassCastException.
		this.bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
		this.callback = callback;
		// Reached only after the lookup returned and the cast succeeded, so a new instance starts
		// open for calls with a non-null bean.
		loggedIn = true;
	}
	
	public void _login(Subject subject) throws Exception {}
	
	/**
	 * No method in this class sets loggedIn back to true, so once this has run the instance stays
	 * closed and a new instance is needed to make calls again.
	 */
	public void _logout() throws Exception {
		subject = null;
		// Every operation stops at its loggedIn check before an action could read this field, so
		// no shown code dereferences the cleared bean.
		bean = null;
		loggedIn = false;
	}

	

	/**
	 * Adds a box to a carrier by running PrivilegedAction_0, which calls addBoxToCarrier on the
	 * bean with these six values in the same order. The DCarrier is taken from the result object.
	 * Null is returned when the callback gives back no result, and a server exception carried
	 * inside the result is thrown instead of any value.
	 */
	public DCarrier addBoxToCarrier(final long carrierId, final long boxId, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo info) throws AlleviaServerException {
		
		// The guard runs before anything else, so a closed proxy never reaches the callback. The
		// exception is unchecked and is not an AlleviaServerException, so callers that catch only
		// the declared type will not see it there.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// One action object serves both attempts. Its run() reads the bean field only when it
		// executes, so after the re-lookup below the same object reaches the new reference without
		// being rebuilt.
		PrivilegedAction_0 action = new PrivilegedAction_0(carrierId, boxId, timestamp, txnname, uniqueId, info);
		// Both locals stay null until the callback answers; if methodResult is still null after
		// the catch block, the callback returned null and the method returns null.
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    // An AlleviaServerException raised by the bean never arrives here as a throw, because
	    // run() packs it into the result; only what callback.run itself throws reaches the catch
	    // block.
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			// For id 0050 the decision rests on the formatted text: a password-check phrase ends
			// the call here, while other text, or no text at all, lets the exception go on to the
			// retry rule below.
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Any other server exception is passed straight to the caller unless its id is 0022 or
		// 0050. Those two ids, and every throwable that is not a AlleviaServerException, fall
		// through to the retry path. For example, a 0022 is retried, while a 0031 is rethrown
		// unchanged.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    // Entries are written only on the retry path, so a server error rethrown above leaves
		    // no log entry from this method.
		    EventLog.writeError("Error executing EJB method.  Re-executing method addBoxToCarrier");
		    EventLog.logException(e, this, "addBoxToCarrier");
		    try {
			// The new reference replaces the shared field for every later call on this instance,
			// not only for this retry.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			// A naming failure ends the call without a second attempt; the first failure survives
			// only in the two log entries written just above.
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    // There is exactly one retry. A RemoteException from this second attempt is
		    // rethrown wrapped; any other throwable propagates to the caller.
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		    throw new RuntimeException("Failed re-execution.", e1);
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		// The value is read before the exception check. When a server exception is present the
		// throw discards the value, and run() left it null in that case anyway.
		returnValObj = methodResult.getResult();
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    // Casting null yields null; a value of any other type would fail here with
	    // ClassCastException.
	    return (DCarrier) returnValObj;
	    }

	/**
	 * Attaches the carrier carrierToAddId under parentCarrierId through PrivilegedAction_1.
	 * dispositionCode is held in the action field named childName and reaches the bean as the
	 * third argument, keeping the order of this signature.
	 */
	public DCarrier addCarrierToCarrier(final long parentCarrierId, final long carrierToAddId, final String dispositionCode, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo info) throws AlleviaServerException {
		
		// After _logout this throws "Not logged in" at once, even though only the bean and subject
		// were cleared and the stored name and context remain.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The seven values captured here are replayed unchanged by a retry: with parentCarrierId
		// 10 and carrierToAddId 20, both attempts send 10 and 20.
		PrivilegedAction_1 action = new PrivilegedAction_1(parentCarrierId, carrierToAddId, dispositionCode, timestamp, txnname, uniqueId, info);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    // A normal return skips the catch block, even when the result carries a server exception;
	    // that case is handled by the unpacking after the block.
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Worked cases: id 0022 makes the first group false and falls through to the retry; id
		// 0050 with a message lacking any password phrase is stopped by the last term and also
		// retried; id 0013 satisfies every term and is rethrown as it is.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    // The message names this operation so that entries written on the retry path can be
		    // traced back to it.
		    EventLog.writeError("Error executing EJB method.  Re-executing method addCarrierToCarrier");
		    EventLog.logException(e, this, "addCarrierToCarrier");
		    try {
			// Only the bean field changes; the action built above still holds the original
			// arguments and will read this new reference.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    // Whatever this second run does, no third attempt and no further lookup follow: it
		    // either returns a result to unpack or ends the method with an exception.
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		    throw new RuntimeException("Failed re-execution.", e1);
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		// With a result present the value is taken first, and a carried server exception then
		// takes precedence over it.
		returnValObj = methodResult.getResult();
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    // The cast matches PrivilegedAction_1, whose run() stores only a DCarrier or null in the
	    // result.
	    return (DCarrier) returnValObj;
	    }

	/**
	 * Adds a quantity of a lot to a carrier via PrivilegedAction_2. The DLiteLot and the
	 * BigDecimal are kept by reference, so a retry hands the bean the very same instances; with a
	 * quantity of 2.5, both attempts send that one BigDecimal object.
	 */
	public DCarrier addLotQuantityToCarrier(final long carrierId, final DLiteLot litelot, final BigDecimal quantity, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo info) throws AlleviaServerException {
		
		// No argument is validated on this side: a null lot or quantity passes the guard and
		// travels to the bean as given.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_2 action = new PrivilegedAction_2(carrierId, litelot, quantity, timestamp, txnname, uniqueId, info);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    // The callback receives the subject field as it stands now; this line cannot run after
	    // _logout, because the guard above throws first.
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			// getFormattedMessage may return null. The check keeps a 0050 without text from
			// failing with NullPointerException here, and such an exception is then treated as
			// retryable by the next test.
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// The password test above must stay before this one. Both see id 0050; if this test came
		// first, a failed password check would be sent into the retry path.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    // Both log calls come before the lookup, so the first failure is recorded even when
		    // the lookup that follows fails.
		    EventLog.writeError("Error executing EJB method.  Re-executing method addLotQuantityToCarrier");
		    EventLog.logException(e, this, "addLotQuantityToCarrier");
		    try {
			// Reassigning the field is what lets the retry reach a new reference, since
			// PrivilegedAction_2.run() reads bean only when it runs.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    // Only RemoteException is caught on this attempt; a RuntimeException thrown out of
		    // run() this time leaves the method unwrapped.
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		    throw new RuntimeException("Failed re-execution.", e1);
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		returnValObj = methodResult.getResult();
		 // A server exception returned by the retry is rethrown here as well. It is never retried,
		 // because it came back inside the result rather than being thrown.
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    // Returns the DCarrier from whichever attempt produced the result, the first run or the
	    // retry.
	    return (DCarrier) returnValObj;
	    }

	/**
	 * Adds the lot with id lotId to the carrier through PrivilegedAction_3. Both ids are plain
	 * longs, so any value, zero or negative included, passes through unchanged and is judged only
	 * by the bean.
	 */
	public DCarrier addLotToCarrier(final long carrierId, final long lotId, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo info) throws AlleviaServerException {
		
		// Checking loggedIn first means a closed proxy costs nothing: no action object, no log
		// entry and no remote call.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The primitive ids are copied into the action's fields, while timestamp and info are kept
		// as references to the caller's objects.
		PrivilegedAction_3 action = new PrivilegedAction_3(carrierId, lotId, timestamp, txnname, uniqueId, info);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    // Trace for a 0022 thrown here: the password test is skipped because the id is not 0050,
	    // the next test lets it through, the failure is logged, the bean is looked up again and
	    // the action runs a second time.
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Trace for id 0077: the first test ignores it, this test matches and rethrows it
		// unchanged, so no log entry, lookup or second run follows.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    // From this point the method is committed to one retry; every path below either
		    // produces a result or throws.
		    EventLog.writeError("Error executing EJB method.  Re-executing method addLotToCarrier");
		    EventLog.logException(e, this, "addLotToCarrier");
		    try {
			// The lookup uses the same context and name as the constructor, so it yields a fresh
			// reference under the same bean name.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    // Second and last run of the same action, now against the reference just stored in
		    // bean.
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		    throw new RuntimeException("Failed re-execution.", e1);
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		returnValObj = methodResult.getResult();
		 // A server exception wins over the value; the caller never receives a DCarrier together
		 // with an error.
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    // A null return means either the bean returned null or the callback produced no result;
	    // the two cases look the same to the caller.
	    return (DCarrier) returnValObj;
	    }

	/**
	 * Variant of addLotToCarrier that identifies the lot by a DLiteLot object instead of a long
	 * id. It builds PrivilegedAction_4, whose run() calls addLotToCarrier2 on the bean, and
	 * otherwise follows the same call, retry and unpack steps.
	 */
	public DCarrier addLotToCarrier2(final long carrierId, final DLiteLot lot, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo dTrxInfo) throws AlleviaServerException {
		
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// dTrxInfo becomes the action's trxInfo field; it is the same object, not a copy.
		PrivilegedAction_4 action = new PrivilegedAction_4(carrierId, lot, timestamp, txnname, uniqueId, dTrxInfo);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    // First attempt; if it returns normally, control skips straight to the result unpacking.
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			// Either phrase is enough, and matching is by substring, so a message such as "Login
			// refused: checkPassword failed for user op1" is caught.
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// For a throwable that is not an AlleviaServerException, the instanceof term makes the
		// first group false and the && stops before the cast in the last term, so no
		// ClassCastException can arise here.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    // This entry and the exception log both name addLotToCarrier2, not addLotToCarrier, so
		    // the two variants stay distinct in the log.
		    EventLog.writeError("Error executing EJB method.  Re-executing method addLotToCarrier2");
		    EventLog.logException(e, this, "addLotToCarrier2");
		    try {
			// The cast checks the new object against CarrierHandling; a mismatch throws
			// ClassCastException, which nothing here catches.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    // If the first attempt reached the server before failing, the server receives the same
		    // request a second time.
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		    throw new RuntimeException("Failed re-execution.", e1);
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		returnValObj = methodResult.getResult();
		 // A carried exception is thrown as its own object, so the caller sees the bean's
		 // AlleviaServerException directly.
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    return (DCarrier) returnValObj;
	    }

	/**
	 * Adds several sublots, given as an array of ids, to one carrier through PrivilegedAction_5,
	 * which calls addSublotsToCarrier on the bean.
	 */
	public DCarrier addSublotsToCarrier(final long carrierId, final long[] sublotIds, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo dTrxInfo) throws AlleviaServerException {
		
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The array is stored by reference, not copied, so a retry sends the array's contents as
		// they are at that moment. An empty or null array is passed on as given.
		PrivilegedAction_5 action = new PrivilegedAction_5(carrierId, sublotIds, timestamp, txnname, uniqueId, dTrxInfo);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    // PrivilegedAction_5.run() returns an EJBMethodResult holding a DCarrier or null, with or
	    // without a server exception.
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			// The text is read only once the id is known to be 0050; messages of other ids are
			// never inspected.
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Example: id 0050 with message "Connection reset": the first term holds, the second fails
		// and so does the last, so the condition is false and the call is retried.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    // Both log calls record the original throwable from the first attempt.
		    EventLog.writeError("Error executing EJB method.  Re-executing method addSublotsToCarrier");
		    EventLog.logException(e, this, "addSublotsToCarrier");
		    try {
			// If the naming service still cannot resolve the name, this throws NamingException,
			// which becomes the unchecked failure below.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    // Same action, same arguments, same subject; the only difference from the first run is
		    // the reference in bean.
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		    throw new RuntimeException("Failed re-execution.", e1);
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		returnValObj = methodResult.getResult();
		 // The value was read just before; a result that carries an exception still never returns
		 // that value.
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    return (DCarrier) returnValObj;
	    }

	/**
	 * Same sublot-array pattern aimed at a connection: PrivilegedAction_6 calls
	 * addSublotsToConnection on the bean and the result is returned as a DConnection.
	 */
	public DConnection addSublotsToConnection(final long connectId, final long[] sublotIds, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo dTrxInfo) throws AlleviaServerException {
		
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// connectId is stored as connectionId in the action and sent to the bean as the first
		// argument.
		PrivilegedAction_6 action = new PrivilegedAction_6(connectId, sublotIds, timestamp, txnname, uniqueId, dTrxInfo);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    // Anything this call throws, of any kind, lands in the catch block below, so the
	    // classification always runs before a first failure leaves the method.
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			// Only an AlleviaServerException has a message id and a formatted message; any other
			// throwable bypasses this block.
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// After this check the only failures left are 0022s, 0050s whose text has no password
		// phrase, and every throwable that is not a server exception.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    // The error text is a fixed prefix followed by the method name, the layout every
		    // operation in the class uses.
		    EventLog.writeError("Error executing EJB method.  Re-executing method addSublotsToConnection");
		    EventLog.logException(e, this, "addSublotsToConnection");
		    try {
			// If the lookup hands back an equivalent reference, the retry simply runs against it;
			// nothing here compares the old and new references.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    // A RemoteException here is printed to standard error and wrapped under the message
		    // "Failed re-execution.", with the original kept as the cause.
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		    throw new RuntimeException("Failed re-execution.", e1);
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		// Once a result exists its value is read unconditionally, even if it is about to be
		// discarded by a carried exception.
		returnValObj = methodResult.getResult();
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    // PrivilegedAction_6 stores a DConnection or null, so this cast matches what the result
	    // holds.
	    return (DConnection) returnValObj;
	    }

	/**
	 * Adds the sublots to a piece of equipment through PrivilegedAction_7 and returns the
	 * DEquipment the bean produced.
	 */
	public DEquipment addSublotsToEquipment(final long equipId, final long[] sublotIds, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo dTrxInfo) throws AlleviaServerException {
		
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// equipId is held as equipmentId; txnname and uniqueId are held as operator and shift and
		// reach the bean in that order.
		PrivilegedAction_7 action = new PrivilegedAction_7(equipId, sublotIds, timestamp, txnname, uniqueId, dTrxInfo);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    // The first attempt uses whatever reference bean holds now: the one from the constructor
	    // or from an earlier re-lookup by any operation on this instance.
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Worked case: a NullPointerException thrown by callback.run is not an
		// AlleviaServerException, so both tests let it pass, and it is logged and retried.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    // Reached only for the retryable cases, so these entries mark every call that needed a
		    // second attempt.
		    EventLog.writeError("Error executing EJB method.  Re-executing method addSublotsToEquipment");
		    EventLog.logException(e, this, "addSublotsToEquipment");
		    try {
			// From here on, later operations of every kind on this instance also use the new
			// reference.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    // An AlleviaServerException thrown by this second run is not caught and reaches the
		    // caller directly as the declared type.
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		    throw new RuntimeException("Failed re-execution.", e1);
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		// For an action that ended in a server exception the value is null, since the bean call
		// never completed its assignment.
		returnValObj = methodResult.getResult();
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    // Casting to DEquipment matches PrivilegedAction_7, which stores only a DEquipment or
	    // null.
	    return (DEquipment) returnValObj;
	    }

	/**
	 * Adds the sublots to a production line through PrivilegedAction_8, whose run() calls
	 * addSublotsToProductionLine on the bean; the result is returned as a DProductionLine.
	 */
	public DProductionLine addSublotsToProductionLine(final long prodLineId, final long[] sublotIds, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo dTrxInfo) throws AlleviaServerException {
		
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// prodLineId is held as lineId in the action and sent first.
		PrivilegedAction_8 action = new PrivilegedAction_8(prodLineId, sublotIds, timestamp, txnname, uniqueId, dTrxInfo);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    // The action is passed as an object; the callback decides how run() is invoked, and this
	    // method only interprets the EJBMethodResult that comes back.
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Worked case: id 0022 with text "Password check failed for user op2" is not stopped by
		// the password test, since that test requires 0050, and is therefore retried.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    // The retry is logged as an error even when the second attempt later succeeds.
		    EventLog.writeError("Error executing EJB method.  Re-executing method addSublotsToProductionLine");
		    EventLog.logException(e, this, "addSublotsToProductionLine");
		    try {
			// A NamingException here aborts the operation; other exceptions from the lookup are
			// not caught and leave the method as they are.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    // The retry reuses the array reference held by PrivilegedAction_8, so the sublot ids
		    // sent are the same ones as in the first attempt.
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		    throw new RuntimeException("Failed re-execution.", e1);
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		// The value is null whenever the action packed a server exception, so nothing meaningful
		// is lost when the throw below discards it.
		returnValObj = methodResult.getResult();
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    // Returns the DProductionLine or null; no further checks are made on the returned object.
	    return (DProductionLine) returnValObj;
	    }

	/**
	 * Adds the sublots to a storage unit via PrivilegedAction_9 and returns the DStorageUnit the
	 * bean produced.
	 */
	public DStorageUnit addSublotsToStorageUnit(final long storageUnitId, final long[] sublotIds, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo dTrxInfo) throws AlleviaServerException {
		
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// storageUnitId keeps its name inside the action and reaches the bean first.
		PrivilegedAction_9 action = new PrivilegedAction_9(storageUnitId, sublotIds, timestamp, txnname, uniqueId, dTrxInfo);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    // The subject passed here is the one held by the proxy instance, shared by every operation
	    // on it.
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// Worked case: an id of "50" without leading zeros matches neither literal, because the
		// comparison is exact string equality, so it is rethrown rather than retried.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    // Both calls use the throwable from the first attempt; if the second attempt fails
		    // too, only that later failure reaches the caller.
		    EventLog.writeError("Error executing EJB method.  Re-executing method addSublotsToStorageUnit");
		    EventLog.logException(e, this, "addSublotsToStorageUnit");
		    try {
			// Replaces the reference shared by every operation and every action on this instance.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    // Exactly one more run is made; a RemoteException here ends the method wrapped,
		    // anything else thrown leaves it unchanged.
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		    throw new RuntimeException("Failed re-execution.", e1);
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		// The result from whichever attempt succeeded is unpacked in the same way.
		returnValObj = methodResult.getResult();
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    // PrivilegedAction_9 stores a DStorageUnit or null, which this cast expects.
	    return (DStorageUnit) returnValObj;
	    }

	/**
	 * Adds the sublots to a work center via PrivilegedAction_10 and returns the DWorkCenter the
	 * bean produced.
	 */
	public DWorkCenter addSublotsToWorkCenter(final long workCenterId, final long[] sublotIds, final DTimestamp timestamp, final String txnname, final short uniqueId, final DTrxInfo dTrxInfo) throws AlleviaServerException {
		
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The action fixes workCenterId, the sublot array reference and the remaining four values
		// for both attempts.
		PrivilegedAction_10 action = new PrivilegedAction_10(workCenterId, sublotIds, timestamp, txnname, uniqueId, dTrxInfo);
		EJBMethodResult methodResult = null;
		Object returnValObj = null;

	    try {
	    // If the callback returns normally, the catch block is skipped and no lookup happens.
	    methodResult = (EJBMethodResult) callback.run(subject, action);
	    } catch (Throwable e) {
		// a failed password check is rethrown without retrying
		if (e instanceof AlleviaServerException && "0050".equals( ( (AlleviaServerException) e).getMessageId())) {
			String msg=  ( (AlleviaServerException) e).getFormattedMessage();
			if (msg != null) {
				if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
					throw  (AlleviaServerException) e;
				}
			}
		}

		// A null message id matches neither literal, since "0022".equals(null) is false, so such
		// an exception is rethrown here rather than retried.
		if ( (e instanceof AlleviaServerException && ! ( "0022".equals(
			( (AlleviaServerException) e).getMessageId()
		))) && !("0050".equals(( (AlleviaServerException) e).getMessageId()))
			) {
			throw (AlleviaServerException) e;
		}

		    // Written before the lookup, so the log shows the failure even if the lookup then
		    // throws.
		    EventLog.writeError("Error executing EJB method.  Re-executing method addSublotsToWorkCenter");
		    EventLog.logException(e, this, "addSublotsToWorkCenter");
		    try {
			// The lookup name is the one built in the constructor, so the retry targets the same
			// bean name as the first attempt.
			bean = (CarrierHandling ) initialContext.lookup(ejbLookupString);
		    } catch (NamingException e1) {
			throw new RuntimeException("Failed re-lookup.", e1);
		    }
		try {
		    // The second run repeats the whole request; no state is reset between the attempts.
		    methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException e1) {
		    e1.printStackTrace();
		    throw new RuntimeException("Failed re-execution.", e1);
		}

	    }
	    //parse return result
	    if (methodResult != null) {
		// A carried server exception always takes precedence; the DWorkCenter value is dropped in
		// that case.
		returnValObj = methodResult.getResult();
		 if (methodResult.getServerException() != null)  throw methodResult.getServerException(); 

	    }

	    // The cast matches PrivilegedAction_10, which stores a DWorkCenter or null.
	    return (DWorkCenter) returnValObj;
	    }

	/**
	 * Queues the carrier at a named work center through PrivilegedAction_11; workCenterName is
	 * held in the action field queueName and reaches the bean as the second argument. The
	 * annotation makes the compiler confirm that the interface declares this method.
	 */
	@Override
	public DCarrier addToQueue(
			long carrierKey, 
			String workCenterName, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// Because the guard throws before paction exists, a call on a closed proxy leaves no log
		// entry and creates no action.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// The six values are fixed in paction for both attempts; idNumber is held as operator and
		// submitTimestampOption as shift, in the order the bean receives them.
		PrivilegedAction_11 paction = new PrivilegedAction_11(
			carrierKey, 
			workCenterName, 
			timestamp, 
			idNumber, 
			submitTimestampOption, 
			trxInfo);	
		EJBMethodResult result = null;
		Object resultObj = null;
		try {
			// The cast assumes the callback returns exactly what run() returned;
			// PrivilegedAction_11.run() always returns an EJBMethodResult or throws.
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// Three outcomes for a 0050: text with a password phrase is rethrown, other text goes
			// on to the retry, and null text also goes on to the retry.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			// A AlleviaServerException is rethrown at once unless its id is 0022 or 0050.
			// Throwables that are not AlleviaServerException always fall through to the retry
			// path.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			// Logged only after both rethrow tests have let the failure through.
			EventLog.writeError("Error executing EJB method.  Re-executing method addToQueue");
			EventLog.logException(e, this, "addToQueue");
			try { //If EJB method call fails re-lookup the bean and try again
				// The explicit this. refers to the same field that other operations and every
				// action's run() read.
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				// Exactly one retry; nothing loops. If this call throws a RemoteException, it is
				// printed and rethrown wrapped.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed re-execution.", re);
			}
		} 
		
		// A null result, from the callback itself, skips unwrapping and makes the method
		// return null.
		if (result != null) {
			// The value is read before the exception check; for a carried exception it is null and
			// is discarded by the throw.
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns the DCarrier from whichever attempt succeeded, or null if the callback produced
		// no result.
		return (DCarrier) resultObj;		
	}
	/**
	 * Queues the carrier at a resource for a route step through PrivilegedAction_12. Keys go by
	 * position: resourceKey, routeKey and stepKey are held in fields named queueId, resourceId and
	 * stepId and reach the bean as the second, third and fourth arguments.
	 */
	@Override
	public DCarrier addToQueueAtResource(long carrierKey, 
			long resourceKey, 
			long routeKey, 
			long stepKey, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {

		// The guard stops a closed proxy before any of the eight values are captured.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// With carrierKey 5, resourceKey 6, routeKey 7 and stepKey 8, the bean receives 5, 6, 7, 8
		// in that order on both attempts.
		PrivilegedAction_12 paction = new PrivilegedAction_12(
			carrierKey, 
			resourceKey, 
			routeKey, 
			stepKey, 
			timestamp, 
			idNumber, 
			submitTimestampOption, 
			trxInfo);	
		EJBMethodResult result = null;
		Object resultObj = null;
		try {
			// Failures thrown here go to the catch block; a server exception from the bean comes
			// back inside result instead.
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			// Worked case: id 0050 with message "Session expired" fails the password test, then
			// fails this test because of the 0050 exclusion, so it is retried.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			// Logged before the lookup, so a failed lookup still leaves a record of the first
			// error.
			EventLog.writeError("Error executing EJB method.  Re-executing method addToQueueAtResource");
			EventLog.logException(e, this, "addToQueueAtResource");
			try { //If EJB method call fails re-lookup the bean and try again
				// The new reference stays in the field after this method returns, for later
				// operations on this instance.
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				// A RemoteException on the retry is printed and rethrown wrapped.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed re-execution.", re);
			}
		} 
		
		// Only a non-null result is unpacked; a null result makes the method return null without
		// checking anything else.
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// PrivilegedAction_12 stores a DCarrier or null, so this cast matches.
		return (DCarrier) resultObj;	
	}
	/**
	 * Adds a unit to a carrier through PrivilegedAction_13, whose run() calls addUnitToCarrier on
	 * the bean with the same six values.
	 */
	@Override
	public DCarrier addUnitToCarrier(
			long carrierKey, 
			long unitKey, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// A closed proxy fails here with an unchecked exception and sends nothing to the server.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// unitKey is held as unitId; idNumber and submitTimestampOption are held as operator and
		// shift.
		PrivilegedAction_13 paction = new PrivilegedAction_13(
			carrierKey, 
			unitKey, 
			timestamp, 
			idNumber, 
			submitTimestampOption, 
			trxInfo);	
		EJBMethodResult result = null;
		Object resultObj = null;
		try {
			// Runs under the subject held by this instance; nothing in this method changes it.
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// The text is inspected only for id 0050; a password phrase in any other id has no
			// effect here.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			// Example: id 0031 is rethrown at once; id 0022 continues to the log, lookup and retry
			// below.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			// The error entry is written for every retry, so a call that succeeds on its second
			// attempt still leaves an error in the log.
			EventLog.writeError("Error executing EJB method.  Re-executing method addUnitToCarrier");
			EventLog.logException(e, this, "addUnitToCarrier");
			try { //If EJB method call fails re-lookup the bean and try again
				// After this assignment, PrivilegedAction_13.run() on the retry calls
				// addUnitToCarrier on the new reference.
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				// Single retry; a RemoteException here is rethrown wrapped.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed re-execution.", re);
			}
		} 
		
		// Unpacks the result of whichever attempt returned normally.
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns null when the callback produced no result or the bean returned null.
		return (DCarrier) resultObj;	
	}
	/**
	 * Moves the carrier to a named location through PrivilegedAction_14, whose run() calls
	 * changeLocation on the bean.
	 */
	@Override
	public DCarrier changeLocation(
			long carrierKey, 
			String location, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// Checked first, so nothing is built or sent for a proxy after _logout.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// location is held as locationName and reaches the bean as the second argument.
		PrivilegedAction_14 paction = new PrivilegedAction_14(
			carrierKey, 
			location, 
			timestamp, 
			idNumber, 
			submitTimestampOption, 
			trxInfo);	
		EJBMethodResult result = null;
		Object resultObj = null;
		try {
			// The first attempt's outcome decides whether the catch block runs at all.
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// Requires both the id 0050 and a password phrase; either alone is not enough to stop
			// the retry.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			// Any server exception outside 0022 and 0050 is the caller's to handle; the proxy adds
			// no log entry for it.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			// The method name in both log entries is fixed text, matching this operation.
			EventLog.writeError("Error executing EJB method.  Re-executing method changeLocation");
			EventLog.logException(e, this, "changeLocation");
			try { //If EJB method call fails re-lookup the bean and try again
				// The name and context are the ones kept from the constructor.
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// The retry sends the same location string and timestamp objects again.
			try {
				// Single retry; a RemoteException here is rethrown wrapped.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed re-execution.", re);
			}
		} 
		
		// A carried exception is thrown only after the call has completed, so it is never subject
		// to the retry rules above.
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// The cast expects a DCarrier, which is what PrivilegedAction_14 stores.
		return (DCarrier) resultObj;	
	}
	/**
	 * Moves the carrier to a named production line through PrivilegedAction_15, whose run() calls
	 * changeProductionLine on the bean.
	 */
	@Override
	public DCarrier changeProductionLine(
			long carrierKey, 
			String productionLine, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// A RuntimeException here means the proxy was closed by _logout.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// productionLine is held as lineName; the six values keep the order of this signature on
		// their way to the bean.
		PrivilegedAction_15 paction = new PrivilegedAction_15(
			carrierKey, 
			productionLine, 
			timestamp, 
			idNumber, 
			submitTimestampOption, 
			trxInfo);	
		EJBMethodResult result = null;
		Object resultObj = null;
		try {
			// If this returns normally, the result may still hold a server exception, handled
			// after the catch block.
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// Password failures are singled out only within id 0050; no other id is inspected for
			// them.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			// A failure that passes this test is one the proxy treats as transient and worth one
			// more attempt.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			// Written before the lookup so that even a failed lookup leaves the first error in the
			// log.
			EventLog.writeError("Error executing EJB method.  Re-executing method changeProductionLine");
			EventLog.logException(e, this, "changeProductionLine");
			try { //If EJB method call fails re-lookup the bean and try again
				// Replacing the field affects all later operations on this instance, not just this
				// one.
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// There is no pause between the lookup and the second run.
			try {
				// Single retry; a RemoteException here is rethrown wrapped.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed re-execution.", re);
			}
		} 
		
		// With a non-null result, the value is read and a carried exception then overrides it.
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns the DCarrier from the successful attempt, or null.
		return (DCarrier) resultObj;	
	}
	/**
	 * Moves the carrier to a named route through PrivilegedAction_16; byPassSteps is held in the
	 * action field named flag and reaches the bean third.
	 */
	@Override
	public DCarrier changeRoute(
			long carrierKey, 
			String route, 
			boolean byPassSteps, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// Unchecked failure for a closed proxy, before the route name is captured.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// A retry replays the same route string and the same boolean: byPassSteps true on the
		// first attempt is true on the second.
		PrivilegedAction_16 paction = new PrivilegedAction_16(
			carrierKey, 
			route, 
			byPassSteps, 
			timestamp, 
			idNumber, 
			submitTimestampOption, 
			trxInfo);	
		EJBMethodResult result = null;
		Object resultObj = null;
		try {
			// The first attempt uses the current bean reference, whichever lookup produced it.
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// A null formatted message with id 0050 is not treated as a password failure.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			// Example: id 0022 is retried, while any id such as 0040 is rethrown without logging.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			// The log entry is an error, even when the retry then succeeds.
			EventLog.writeError("Error executing EJB method.  Re-executing method changeRoute");
			EventLog.logException(e, this, "changeRoute");
			try { //If EJB method call fails re-lookup the bean and try again
				// After this assignment PrivilegedAction_16.run() calls changeRoute on the new
				// reference.
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// One retry only; the method never loops.
			try {
				// Single retry; a RemoteException here is rethrown wrapped.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed re-execution.", re);
			}
		} 
		
		// The result from the second attempt, when there was one, is unpacked here just like a
		// first-attempt result.
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// PrivilegedAction_16 stores a DCarrier or null, so the cast matches.
		return (DCarrier) resultObj;	
	}
	/**
	 * Route change that takes the route as a long key instead of a name; PrivilegedAction_17 holds
	 * it as routeKey and calls changeRouteWithRouteKey on the bean.
	 */
	@Override
	public DCarrier changeRouteWithRouteKey(
			long carrierKey, 
			long routeKey, 
			boolean byPassSteps, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// Stops a closed proxy before the route key is captured.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// With routeKey 42 and byPassSteps false, both attempts send 42 and false.
		PrivilegedAction_17 paction = new PrivilegedAction_17(
			carrierKey, 
			routeKey, 
			byPassSteps, 
			timestamp, 
			idNumber, 
			submitTimestampOption, 
			trxInfo);	
		EJBMethodResult result = null;
		Object resultObj = null;
		try {
			// Only failures thrown by the callback reach the catch; a bean-side
			// AlleviaServerException returns inside the result.
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// A password failure with id 0050 is never retried, whatever other text the message
			// holds.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			// Everything left after this test is logged and retried once.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			// The entry names changeRouteWithRouteKey, distinct from changeRoute.
			EventLog.writeError("Error executing EJB method.  Re-executing method changeRouteWithRouteKey");
			EventLog.logException(e, this, "changeRouteWithRouteKey");
			try { //If EJB method call fails re-lookup the bean and try again
				// The cast here is checked; a wrong type fails with ClassCastException, which
				// nothing here catches.
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// The retry uses the same route key and flag as the first attempt.
			try {
				// Single retry; a RemoteException here is rethrown wrapped.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed re-execution.", re);
			}
		} 
		
		// A carried exception wins over the value.
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns the DCarrier or null.
		return (DCarrier) resultObj;	
	}
	/**
	 * Completes the carrier at a named route step through PrivilegedAction_18; useMoveInTimestamp
	 * is held as flag and reaches the bean fourth, after the route and step names.
	 */
	@Override
	public DCarrier completeAtRouteStep(
			long carrierKey, 
			String route, 
			String step, 
			boolean useMoveInTimestamp, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// A closed proxy fails here; no action is built.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// Eight values are captured, in the order the bean receives them: carrier key, route,
		// step, flag, timestamp, idNumber, submitTimestampOption, trxInfo.
		PrivilegedAction_18 paction = new PrivilegedAction_18(
			carrierKey, 
			route, 
			step, 
			useMoveInTimestamp, 
			timestamp, 
			idNumber, 
			submitTimestampOption, 
			trxInfo);	
		EJBMethodResult result = null;
		Object resultObj = null;
		try {
			// The callback runs the action under the instance's subject.
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// An 0050 whose text has no password phrase is not stopped here and reaches the retry.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			// This test short-circuits for non-server throwables, so its casts run only on
			// AlleviaServerExceptions.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			// Both log calls come before the lookup, so the first failure is kept even if the
			// lookup fails.
			EventLog.writeError("Error executing EJB method.  Re-executing method completeAtRouteStep");
			EventLog.logException(e, this, "completeAtRouteStep");
			try { //If EJB method call fails re-lookup the bean and try again
				// A NamingException here ends the method wrapped as "Failed re-lookup.".
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// The retry repeats the completion request with the same route and step names.
			try {
				// Single retry; a RemoteException here is rethrown wrapped.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed re-execution.", re);
			}
		} 
		
		// The result from whichever attempt returned normally is unpacked here.
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// The cast expects the DCarrier stored by PrivilegedAction_18.
		return (DCarrier) resultObj;	
	}
	/**
	 * Completes the carrier at a step on a resource through PrivilegedAction_19, which takes
	 * eleven values. position is held as code and submitTimestampOption as code2; both are shorts,
	 * so only their order tells them apart on the way to the bean.
	 */
	@Override
	public DCarrier completeAtStepAtResource(
			long carrierKey, 
			long resourceKey, 
			long routeKey, 
			long stepKey, 
			short position, 
			String idNumber, 
			boolean useMoveInTimestamp, 
			DTimestamp timestamp, 
			String comment, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// Unchecked failure for a closed proxy before any of the eleven values are captured.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// The order here must match the constructor of PrivilegedAction_19 exactly: two adjacent
		// shorts or longs could be swapped without any compile error.
		PrivilegedAction_19 paction = new PrivilegedAction_19(
			carrierKey, 
			resourceKey, 
			routeKey, 
			stepKey, 
			position, 
			idNumber, 
			useMoveInTimestamp, 
			timestamp, 
			comment, 
			submitTimestampOption, 
			trxInfo);	
		EJBMethodResult result = null;
		Object resultObj = null;
		try {
			// The first attempt runs with the reference bean holds right now.
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// The text check applies only to id 0050; it is a substring match on either of two
			// phrases.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			// Example: id 0022 falls through and is retried; id 0009 is rethrown with no log
			// entry.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			// Reached only for retryable failures; the log then shows every retried
			// completeAtStepAtResource call.
			EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtResource");
			EventLog.logException(e, this, "completeAtStepAtResource");
			try { //If EJB method call fails re-lookup the bean and try again
				// The replacement reference is kept for all later operations on this instance.
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// The same eleven values are sent again.
			try {
				// Single retry; a RemoteException here is rethrown wrapped.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed re-execution.", re);
			}
		} 
		
		// A result that carries an exception never returns its value.
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns the DCarrier from the successful attempt, or null.
		return (DCarrier) resultObj;	
	}
	/**
	 * Completes the carrier at a step for a set of work centers through PrivilegedAction_20. The
	 * action keeps values by position under other field names: route in carrierName, step in
	 * workCenterName, workCenterKeys in sublotIds, resource in resourceName and idNumber in
	 * stepName, so the bean receives them in this signature's order.
	 */
	@Override
	public DCarrier completeAtStepAtWorkCenter(
			long carrierKey, 
			String route, 
			String step, 
			long[] workCenterKeys, 
			String resource, 
			String idNumber, 
			boolean useMoveInTimestamp, 
			DTimestamp timestamp, 
			String comment, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// Stops a closed proxy before the work center array is captured.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// workCenterKeys is kept by reference, not copied, so the retry sends the array as it
		// stands at that moment.
		PrivilegedAction_20 paction = new PrivilegedAction_20(
			carrierKey, 
			route, 
			step, 
			workCenterKeys, 
			resource, 
			idNumber, 
			useMoveInTimestamp, 
			timestamp, 
			comment, 
			submitTimestampOption, 
			trxInfo);	
		EJBMethodResult result = null;
		Object resultObj = null;
		try {
			// Only failures thrown by the callback itself lead into the catch block.
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// The phrase test runs only for id 0050.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			// Everything that passes this test is logged and retried once.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			// The error entry names completeAtStepAtWorkCenter.
			EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtWorkCenter");
			EventLog.logException(e, this, "completeAtStepAtWorkCenter");
			try { //If EJB method call fails re-lookup the bean and try again
				// After the lookup PrivilegedAction_20.run() reads the new reference from bean.
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// One retry, with the same eleven values.
			try {
				// Single retry; a RemoteException here is rethrown wrapped.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed re-execution.", re);
			}
		} 
		
		// The value is read and a carried exception then overrides it.
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// The cast expects the DCarrier stored by PrivilegedAction_20.
		return (DCarrier) resultObj;	
	}
	/**
	 * Completes the carrier's route through PrivilegedAction_21; route is held in the field named
	 * carrierName and useMoveInTimestamp in flag, keeping this signature's order for the bean.
	 */
	@Override
	public DCarrier completeRoute(long carrierKey, 
			String route, 
			boolean useMoveInTimestamp, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// A closed proxy fails here before anything is sent.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// The same seven values are replayed if the first attempt fails in a retryable way.
		PrivilegedAction_21 paction = new PrivilegedAction_21(
			carrierKey, 
			route, 
			useMoveInTimestamp, 
			timestamp, 
			idNumber, 
			submitTimestampOption, 
			trxInfo);	
		EJBMethodResult result = null;
		Object resultObj = null;
		try {
			// If this returns normally, the catch block is skipped and no lookup happens.
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// A 0050 with a password phrase ends the call without retry or log entry.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			// Rethrows server exceptions outside 0022 and 0050 as they are.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			// Log entries are written only on the retry path.
			EventLog.writeError("Error executing EJB method.  Re-executing method completeRoute");
			EventLog.logException(e, this, "completeRoute");
			try { //If EJB method call fails re-lookup the bean and try again
				// The lookup reuses the constructor's name and context.
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// The second and last attempt of completeRoute.
			try {
				// Single retry; a RemoteException here is rethrown wrapped.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed re-execution.", re);
			}
		} 
		
		// A null result means the callback produced nothing; the method then returns null.
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns the DCarrier from PrivilegedAction_21's result.
		return (DCarrier) resultObj;	
	}
   /**
    * Action behind removeAll: an inner class, so its run() can read the enclosing proxy's bean
    * field at call time, and it holds the five values to send.
    */
   class PrivilegedAction_26 implements PrivilegedAction {

      long id;
      DTimestamp timestamp;
      String userId;
      short flags;
      DTrxInfo info;

      /**
       * Stores the values as given; the object is built once per call and reused by the retry.
       */
      PrivilegedAction_26(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) {
         this.id = id;
         this.timestamp = timestamp;
         this.userId = userId;
         this.flags = flags;
         this.info = info;
      }

      /**
       * A server exception comes back as part of the returned result, while any other exception is
       * thrown as a RuntimeException to the callback.
       */
      public Object run() {
         DCarrier carrier = null;
         try {
            // Reads bean when run() executes, so after a re-lookup the same action reaches the new
            // reference.
            carrier = bean.removeAll(id, timestamp, userId, flags, info);
         } catch (AlleviaServerException ex) {
            ex.printStackTrace();
            // carrier is still null here, because the assignment never completed, so the result
            // holds no value next to the exception.
            return new EJBMethodResult(carrier, ex);
         } catch (Exception e) {
            e.printStackTrace();
            // e.getMessage() may be null; the cause keeps the original exception for anyone who
            // unwraps it.
            throw new RuntimeException(e.getMessage(), e);
         }
         // Success path: the result holds only the DCarrier, which may itself be null if the bean
         // returned null.
         return new EJBMethodResult(carrier);
      }
   }
   /**
    * Action behind removeAllFromStorageUnit; the same shape as PrivilegedAction_26, but its result
    * holds a DStorageUnit.
    */
   class PrivilegedAction_27 implements PrivilegedAction {

      long id;
      DTimestamp timestamp;
      String userId;
      short flags;
      DTrxInfo info;

      PrivilegedAction_27(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) {
         this.id = id;
         this.timestamp = timestamp;
         this.userId = userId;
         this.flags = flags;
         this.info = info;
      }

      /**
       * Called by the callback; reads the current bean reference from the enclosing proxy.
       */
      public Object run() {
         DStorageUnit storageUnit = null;
         try {
            // The five values are passed in the order stored: id, timestamp, userId, flags, info.
            storageUnit = bean.removeAllFromStorageUnit(id, timestamp, userId, flags, info);
         } catch (AlleviaServerException ex) {
            ex.printStackTrace();
            // storageUnit is null here, so a failed call never hands back a partial value.
            return new EJBMethodResult(storageUnit, ex);
         } catch (Exception e) {
            e.printStackTrace();
            // Any other exception is rethrown unchecked, which lets it pass through run(), whose
            // signature declares no checked exceptions.
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(storageUnit);
      }
   }
   /**
    * Action behind removeAllSublotsFromConnection; its result holds a DConnection.
    */
   class PrivilegedAction_28 implements PrivilegedAction {

      long id;
      DTimestamp timestamp;
      String userId;
      short flags;
      DTrxInfo info;

      PrivilegedAction_28(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) {
         this.id = id;
         this.timestamp = timestamp;
         this.userId = userId;
         this.flags = flags;
         this.info = info;
      }

      /**
       * A server exception is returned packed in the result; other exceptions are thrown wrapped.
       */
      public Object run() {
         DConnection connection = null;
         try {
            // Reads the enclosing bean field at the moment of the call.
            connection = bean.removeAllSublotsFromConnection(id, timestamp, userId, flags, info);
         } catch (AlleviaServerException ex) {
            ex.printStackTrace();
            // connection is still null, so the result carries only the exception in practice.
            return new EJBMethodResult(connection, ex);
         } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         // Success returns a result holding only the DConnection.
         return new EJBMethodResult(connection);
      }
   }
   /**
    * Action behind removeAllSublotsFromEquipment; its result holds a DEquipment.
    */
   class PrivilegedAction_29 implements PrivilegedAction {

      long id;
      DTimestamp timestamp;
      String userId;
      short flags;
      DTrxInfo info;

      PrivilegedAction_29(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) {
         this.id = id;
         this.timestamp = timestamp;
         this.userId = userId;
         this.flags = flags;
         this.info = info;
      }

      /**
       * Same two-way failure split: a server exception is returned inside the result, anything
       * else is thrown wrapped.
       */
      public Object run() {
         DEquipment equipment = null;
         try {
            // Uses the bean reference current when the callback runs this action.
            equipment = bean.removeAllSublotsFromEquipment(id, timestamp, userId, flags, info);
         } catch (AlleviaServerException ex) {
            ex.printStackTrace();
            // equipment stays null when the bean throws.
            return new EJBMethodResult(equipment, ex);
         } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
         }
         return new EJBMethodResult(equipment);
      }
   }
   /**
    * Puts the carrier on hold through the bean. Throws RuntimeException when not logged in.
    * Returns the DCarrier from the bean. A RemoteException from the single retry is rethrown
    * wrapped.
    */
   public DCarrier hold(long id, String userId, DTimestamp timestamp, String remarks, short flags, DTrxInfo info) throws AlleviaServerException {
      // A closed proxy fails here before PrivilegedAction_22 is built.
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      // Declared with the raw PrivilegedAction type; the concrete PrivilegedAction_22 holds userId
      // in its field named carrierName and passes it to the bean as the second argument.
      PrivilegedAction action = new PrivilegedAction_22(id, userId, timestamp, remarks, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         // What comes back must be an EJBMethodResult; PrivilegedAction_22.run() returns nothing
         // else.
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            // Both parts are required: a non-null message and one of the two phrases. A 0050 with
            // null text goes on to the retry.
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         // Any other AlleviaServerException is rethrown unless its id is "0022" or "0050". Only
         // those two ids, and throwables that are not AlleviaServerException at all, fall
         // through to the re-lookup and second attempt.
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         // Written only when the failure is retryable.
         EventLog.writeError("Error executing EJB method.  Re-executing method hold");
         EventLog.logException(e, this, "hold");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         // The second attempt reuses the same action, and therefore the same arguments, against
         // the freshly looked-up bean. Only one retry is made. A RemoteException here is printed
         // and rethrown wrapped. Other throwables from this attempt propagate unchanged.
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            e1.printStackTrace();
            throw new RuntimeException("Failed re-execution.", e1);
         }
      }
      // A null `result` is possible only when the callback returned null. In that case null
      // is returned rather than an exception thrown.
      if (result != null) {
         // The value is read before the carried exception is checked.
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      // Returns the DCarrier from PrivilegedAction_22's result, or null.
      return (DCarrier) methodResult;
   }
   /**
    * Calls pause on the bean through PrivilegedAction_23, with the same argument order as hold:
    * id, userId, timestamp, remarks, flags, info.
    */
   public DCarrier pause(long id, String userId, DTimestamp timestamp, String remarks, short flags, DTrxInfo info) throws AlleviaServerException {
      // A closed proxy fails here with an unchecked exception.
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      // The action captures the six values once; the retry reuses it as it is.
      PrivilegedAction action = new PrivilegedAction_23(id, userId, timestamp, remarks, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         // The subject held by the instance goes to the callback with the action.
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            // Example: id 0050 with text "Password check failed for user op3" is rethrown here;
            // the same text under id 0022 would be retried.
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         // Rethrows any server exception outside 0022 and 0050 without a log entry.
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         // The log names pause, so its retries can be told apart from hold's.
         EventLog.writeError("Error executing EJB method.  Re-executing method pause");
         EventLog.logException(e, this, "pause");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            // A naming failure is wrapped and no second attempt is made.
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            // A RemoteException on the retry is printed before being wrapped.
            e1.printStackTrace();
            throw new RuntimeException("Failed re-execution.", e1);
         }
      }
      if (result != null) {
         // A carried server exception overrides the value read here.
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      // Returns the DCarrier or null.
      return (DCarrier) methodResult;
   }
   /**
    * Calls quarantine on the bean through PrivilegedAction_24; same argument order and the same
    * retry rules as hold.
    */
   public DCarrier quarantine(long id, String userId, DTimestamp timestamp, String remarks, short flags, DTrxInfo info) throws AlleviaServerException {
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      // PrivilegedAction_24 holds userId as carrierName and sends it second.
      PrivilegedAction action = new PrivilegedAction_24(id, userId, timestamp, remarks, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         // Only failures thrown by the callback reach the catch block below.
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         // The text is examined only for id 0050.
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         // Example: id 0014 is rethrown at once, without a log entry or a lookup.
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         // Reached for retryable failures only.
         EventLog.writeError("Error executing EJB method.  Re-executing method quarantine");
         EventLog.logException(e, this, "quarantine");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            // Ends the call if the name cannot be resolved again.
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            // The second attempt's RemoteException goes to standard error and is then wrapped.
            e1.printStackTrace();
            throw new RuntimeException("Failed re-execution.", e1);
         }
      }
      // Unpacks whichever attempt returned normally.
      if (result != null) {
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      // Returns the DCarrier stored by PrivilegedAction_24, or null.
      return (DCarrier) methodResult;
   }
   /**
    * Calls release on the bean through PrivilegedAction_25; same argument order and rules as hold.
    */
   public DCarrier release(long id, String userId, DTimestamp timestamp, String remarks, short flags, DTrxInfo info) throws AlleviaServerException {
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      // The six values are captured once and replayed by the retry.
      PrivilegedAction action = new PrivilegedAction_25(id, userId, timestamp, remarks, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         // The first attempt uses the current bean reference.
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         // A 0050 with a password phrase stops the call here.
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         // Remaining server exceptions other than 0022 and 0050 are rethrown as they are.
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         // The entry names release.
         EventLog.writeError("Error executing EJB method.  Re-executing method release");
         EventLog.logException(e, this, "release");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            // A failed re-lookup ends the method wrapped as "Failed re-lookup.".
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            // A RemoteException from the retry is printed, then wrapped.
            e1.printStackTrace();
            throw new RuntimeException("Failed re-execution.", e1);
         }
      }
      // A null result from the callback makes the method return null.
      if (result != null) {
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      // Returns the DCarrier stored by PrivilegedAction_25.
      return (DCarrier) methodResult;
   }
   /**
    * Calls removeAll on the bean through PrivilegedAction_26. The order differs from hold:
    * timestamp comes second and userId third, so callers mixing the two families must watch the
    * positions.
    */
   public DCarrier removeAll(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) throws AlleviaServerException {
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      // The action holds id, timestamp, userId, flags and info in that order.
      PrivilegedAction action = new PrivilegedAction_26(id, timestamp, userId, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         // A bean-side server exception comes back inside result, not through the catch block.
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         // Password failures with id 0050 end the call here.
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         // Example: id 0022 is retried; id 0060 is rethrown unchanged.
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         // Logged as an error only when a retry follows.
         EventLog.writeError("Error executing EJB method.  Re-executing method removeAll");
         EventLog.logException(e, this, "removeAll");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            // No second attempt if the lookup fails.
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            // A RemoteException on the retry is printed and wrapped.
            e1.printStackTrace();
            throw new RuntimeException("Failed re-execution.", e1);
         }
      }
      // The value is read first, then any carried exception is thrown.
      if (result != null) {
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      // Returns the DCarrier from PrivilegedAction_26, or null.
      return (DCarrier) methodResult;
   }
   /**
    * Runs removeAllFromStorageUnit. Follows the same rules as hold and returns the DStorageUnit.
    */
   public DStorageUnit removeAllFromStorageUnit(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) throws AlleviaServerException {
      // A closed proxy fails here with an unchecked exception.
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      // Argument order matches removeAll: id, timestamp, userId, flags, info.
      PrivilegedAction action = new PrivilegedAction_27(id, timestamp, userId, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         // The callback runs PrivilegedAction_27 under the instance's subject.
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            // Substring match on either phrase, and only when the text is not null.
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         // Retryable cases are 0022, 0050 without a password phrase, and any non-server throwable.
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         // The entry names removeAllFromStorageUnit.
         EventLog.writeError("Error executing EJB method.  Re-executing method removeAllFromStorageUnit");
         EventLog.logException(e, this, "removeAllFromStorageUnit");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            // Ends the call if the name no longer resolves.
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            // Printed to standard error, then wrapped.
            e1.printStackTrace();
            throw new RuntimeException("Failed re-execution.", e1);
         }
      }
      // A result that carries an exception never returns its value.
      if (result != null) {
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      // The cast matches the DStorageUnit that PrivilegedAction_27 stores.
      return (DStorageUnit) methodResult;
   }
   /**
    * Runs removeAllSublotsFromConnection. Follows the same rules as hold and returns the
    * DConnection.
    */
   public DConnection removeAllSublotsFromConnection(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) throws AlleviaServerException {
      // A closed proxy fails here before PrivilegedAction_28 is built.
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      // The same five values go to the bean on both attempts.
      PrivilegedAction action = new PrivilegedAction_28(id, timestamp, userId, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         // Returns normally even when the bean failed; that case is carried inside result.
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         // Only id 0050 is examined for a password phrase.
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         // Example: id 0050 without a phrase is retried; id 0025 is rethrown.
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         // Logged before the lookup.
         EventLog.writeError("Error executing EJB method.  Re-executing method removeAllSublotsFromConnection");
         EventLog.logException(e, this, "removeAllSublotsFromConnection");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            // A naming failure ends the method wrapped.
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            // A RemoteException from the retry ends the method wrapped.
            e1.printStackTrace();
            throw new RuntimeException("Failed re-execution.", e1);
         }
      }
      // Unpacks whichever attempt succeeded.
      if (result != null) {
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      // The cast matches the DConnection that PrivilegedAction_28 stores.
      return (DConnection) methodResult;
   }
   /**
    * Runs removeAllSublotsFromEquipment. Follows the same rules as hold and returns the
    * DEquipment.
    */
   public DEquipment removeAllSublotsFromEquipment(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) throws AlleviaServerException {
      // A closed proxy fails here.
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      // PrivilegedAction_29 captures the five values once for both attempts.
      PrivilegedAction action = new PrivilegedAction_29(id, timestamp, userId, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         // The first attempt runs against the current bean reference.
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         // A password failure with id 0050 ends the call without a retry.
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         // Server exceptions outside 0022 and 0050 go straight back to the caller.
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         // The entry names removeAllSublotsFromEquipment.
         EventLog.writeError("Error executing EJB method.  Re-executing method removeAllSublotsFromEquipment");
         EventLog.logException(e, this, "removeAllSublotsFromEquipment");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            // No second attempt is made if the lookup fails.
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            // Printed, then wrapped under "Failed re-execution.".
            e1.printStackTrace();
            throw new RuntimeException("Failed re-execution.", e1);
         }
      }
      // The carried exception, if any, overrides the value.
      if (result != null) {
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      // The cast matches the DEquipment that PrivilegedAction_29 stores.
      return (DEquipment) methodResult;
   }
   /**
    * Runs removeAllSublotsFromProductionLine. Follows the same rules as hold and returns the
    * DProductionLine.
    */
   public DProductionLine removeAllSublotsFromProductionLine(long id, DTimestamp timestamp, String userId, short flags, DTrxInfo info) throws AlleviaServerException {
      // A closed proxy fails here.
      if (!loggedIn) {
         throw new RuntimeException("Not logged in");
      }
      // PrivilegedAction_30 holds id as productionLineId and userId as comment, keeping this
      // signature's order.
      PrivilegedAction action = new PrivilegedAction_30(id, timestamp, userId, flags, info);
      EJBMethodResult result = null;
      Object methodResult = null;
      try {
         // Failures thrown by the callback go to the catch block below.
         result = (EJBMethodResult) callback.run(subject, action);
      } catch (Throwable e) {
         // Only id 0050 with a password phrase is stopped here.
         if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
            String errorMessage = ((AlleviaServerException) e).getFormattedMessage();
            if ((errorMessage != null) && (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user"))) {
               throw (AlleviaServerException) e;
            }
         }
         // Example: id 0022 is retried; id 0099 is rethrown.
         if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
            throw (AlleviaServerException) e;
         }
         // The entry names removeAllSublotsFromProductionLine.
         EventLog.writeError("Error executing EJB method.  Re-executing method removeAllSublotsFromProductionLine");
         EventLog.logException(e, this, "removeAllSublotsFromProductionLine");
         try {
            // look up a fresh reference to the EJB.
            bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
         } catch (NamingException e1) {
            // Ends the call if the name cannot be resolved again.
            throw new RuntimeException("Failed re-lookup.", e1);
         }
         try {
            // re-execute the method
            result = (EJBMethodResult) callback.run(subject, action);
         } catch (RemoteException e1) {
            // Printed, then wrapped.
            e1.printStackTrace();
            throw new RuntimeException("Failed re-execution.", e1);
         }
      }
      // The value is read, then a carried exception is thrown if present.
      if (result != null) {
         methodResult = result.getResult();
         if (result.getServerException() != null) {
            throw result.getServerException();
         }
      }
      // The cast matches the DProductionLine that PrivilegedAction_30 stores.
      return (DProductionLine) methodResult;
   }
	/**
	 * Action behind removeAllSublotsFromWorkCenter; as an inner class it reads the enclosing bean
	 * field each time run() executes.
	 */
	class PrivilegedAction_31 implements PrivilegedAction {
		long id;
		DTimestamp timestamp;
		String reference;
		short code;
		DTrxInfo info;

		/**
		 * Stores the five values as given, in the order the bean will receive them.
		 */
		PrivilegedAction_31(long id, DTimestamp timestamp, String reference,
				short code, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.reference = reference;
			this.code = code;
			this.info = info;
		}

		/**
		 * A server exception is returned packed in the result; any other exception is thrown
		 * wrapped.
		 */
		public Object run() {
			DWorkCenter returnValue = null;
			try {
				// Reads the current bean reference, which a re-lookup may have replaced before a
				// retry.
				returnValue = bean.removeAllSublotsFromWorkCenter(id,
						timestamp, reference, code, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// returnValue is still null here, since the bean call did not complete.
				return new EJBMethodResult(returnValue, e);
			} catch (Exception e) {
				e.printStackTrace();
				// A null message is allowed; the original exception stays attached as the cause.
				throw new RuntimeException(e.getMessage(), e);
			}
			// Success path: only the DWorkCenter, possibly null, goes into the result.
			return new EJBMethodResult(returnValue);
		}
	}
	public DWorkCenter removeAllSublotsFromWorkCenter(long id,
			DTimestamp timestamp, String reference, short code, DTrxInfo info)
			throws AlleviaServerException {
		// Same guard as elsewhere, written as a comparison with false.
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		// The action captures the five values once; the retry reuses it.
		PrivilegedAction_31 action = new PrivilegedAction_31(id, timestamp,
				reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			// The callback returns PrivilegedAction_31's result or throws.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// Only id 0050 is examined for a password phrase.
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				// A null text fails the first part, so a 0050 without text is left to the retry
				// rule.
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			// Any AlleviaServerException whose id is neither "0022" nor "0050" goes straight
			// back to the caller unchanged. Only those two ids, and any throwable that is not a
			// AlleviaServerException, fall through to the re-lookup and single retry.
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			// The entry names removeAllSublotsFromWorkCenter.
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeAllSublotsFromWorkCenter");
			EventLog.logException(e, this, "removeAllSublotsFromWorkCenter");
			try {
				// The fully qualified name is the same interface imported as CarrierHandling.
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// No second attempt is made if the name cannot be resolved.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			// There is exactly one retry. A RemoteException from it is printed and rethrown
			// wrapped. Any other throwable from the retry propagates to the caller.
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		// A null result comes only from the callback returning null. Server exceptions captured
		// inside the action travel in the result and are rethrown here, after the call has
		// finished, rather than through the catch block above.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// The cast matches the DWorkCenter that PrivilegedAction_31 stores.
		return (DWorkCenter) returnValue;
	}
	/**
	 * Removes a box from a carrier through PrivilegedAction_32; otherId is the box id and is sent
	 * second.
	 */
	public DCarrier removeBoxFromCarrier(long id, long otherId,
			DTimestamp timestamp, String reference, short code, DTrxInfo info)
			throws AlleviaServerException {
		// A closed proxy fails here.
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		// The six values are captured once for both attempts.
		PrivilegedAction_32 action = new PrivilegedAction_32(id, otherId,
				timestamp, reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			// The first attempt uses the current bean reference.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				// Either phrase, found anywhere in the text, stops the call.
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			// Example: id 0022 goes on to the retry; id 0044 is rethrown.
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			// Reached only for retryable failures.
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeBoxFromCarrier");
			EventLog.logException(e, this, "removeBoxFromCarrier");
			try {
				// The new reference is shared by all later operations on this instance.
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A naming failure ends the method wrapped.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// The retry sends the same carrier and box ids.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				// The wrapped exception keeps the RemoteException as its cause.
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		if (result != null) {
			// The value is read, then a carried exception overrides it.
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Returns the DCarrier from PrivilegedAction_32, or null.
		return (DCarrier) returnValue;
	}
	/**
	 * Removes a child carrier from a carrier through PrivilegedAction_33; otherId is held as
	 * childCarrierId and sent second.
	 */
	public DCarrier removeCarrierFromCarrier(long id, long otherId,
			DTimestamp timestamp, String reference, short code, DTrxInfo info)
			throws AlleviaServerException {
		// A closed proxy fails here.
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		// The action captures the six values once.
		PrivilegedAction_33 action = new PrivilegedAction_33(id, otherId,
				timestamp, reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			// Bean-side server exceptions come back in result rather than as throws.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				// A 0050 with null text is not treated as a password failure.
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			// Only 0022 and 0050 server exceptions survive this test.
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			// The entry names removeCarrierFromCarrier.
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeCarrierFromCarrier");
			EventLog.logException(e, this, "removeCarrierFromCarrier");
			try {
				// The lookup reuses the constructor's name and context.
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// No second attempt if the lookup fails.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// The same six values are sent again.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		// A null result makes the method return null.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Returns the DCarrier from PrivilegedAction_33.
		return (DCarrier) returnValue;
	}
	/**
	 * Removes the lot with id otherId from a carrier through PrivilegedAction_34, which holds
	 * otherId as lotId.
	 */
	public DCarrier removeLotFromCarrier(long id, long otherId,
			DTimestamp timestamp, String reference, short code, DTrxInfo info)
			throws AlleviaServerException {
		// A closed proxy fails here.
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		// The ids are copied as primitives; timestamp and info are kept by reference.
		PrivilegedAction_34 action = new PrivilegedAction_34(id, otherId,
				timestamp, reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			// A normal return skips the catch block entirely.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				// Substring match on either phrase, only for id 0050.
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			// Example: id 0050 with text "Timed out" is retried; id 0051 is rethrown.
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			// The entry names removeLotFromCarrier.
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeLotFromCarrier");
			EventLog.logException(e, this, "removeLotFromCarrier");
			try {
				// Replaces the bean shared by every operation on this instance.
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A naming failure is wrapped as "Failed re-lookup.".
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// The second and last attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		// The carried exception, if any, is thrown after the value is read.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Returns the DCarrier from PrivilegedAction_34.
		return (DCarrier) returnValue;
	}
	/**
	 * Removes a lot given as a DLiteLot object through PrivilegedAction_35, whose run() calls
	 * removeLotFromCarrier2 on the bean.
	 */
	public DCarrier removeLotFromCarrier2(long id, DLiteLot lot,
			DTimestamp timestamp, String reference, short code, DTrxInfo info)
			throws AlleviaServerException {
		// A closed proxy fails here.
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		// The DLiteLot is kept by reference, so the retry sends the same object.
		PrivilegedAction_35 action = new PrivilegedAction_35(id, lot, timestamp,
				reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			// The first attempt uses the current bean reference.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				// Either password phrase stops the call; other 0050 text continues.
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			// Server exceptions outside 0022 and 0050 go straight back.
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			// The entry names removeLotFromCarrier2, separate from removeLotFromCarrier.
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeLotFromCarrier2");
			EventLog.logException(e, this, "removeLotFromCarrier2");
			try {
				// The new reference is kept after this method returns.
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// No second attempt if the lookup fails.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// The retry sends the same lot object.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		// A result that carries an exception never returns its value.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Returns the DCarrier from PrivilegedAction_35.
		return (DCarrier) returnValue;
	}
	/**
	 * Removes a quantity of a lot from a carrier through PrivilegedAction_36; the lot and the
	 * BigDecimal quantity are both kept by reference.
	 */
	public DCarrier removeLotQuantityFromCarrier(long id, DLiteLot lot,
			BigDecimal quantity, DTimestamp timestamp, String reference,
			short code, DTrxInfo info) throws AlleviaServerException {
		// A closed proxy fails here.
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		// With a quantity of 3, both attempts send that same BigDecimal object.
		PrivilegedAction_36 action = new PrivilegedAction_36(id, lot, quantity,
				timestamp, reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			// Failures thrown by the callback lead into the catch block.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				// A 0050 whose text lacks both phrases continues to the retry rule.
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			// Example: id 0022 is retried; id 0070 is rethrown.
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			// The entry names removeLotQuantityFromCarrier.
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeLotQuantityFromCarrier");
			EventLog.logException(e, this, "removeLotQuantityFromCarrier");
			try {
				// Replaces the shared reference before the retry.
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// The second attempt repeats the same quantity.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		// Unpacks whichever attempt succeeded.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Returns the DCarrier from PrivilegedAction_36.
		return (DCarrier) returnValue;
	}
	/**
	 * Removes the listed sublots from a carrier through PrivilegedAction_37.
	 */
	public DCarrier removeSublotsFromCarrier(long id, long[] sublotIds,
			DTimestamp timestamp, String reference, short code, DTrxInfo info)
			throws AlleviaServerException {
		// A closed proxy fails here.
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		// The sublot array is kept by reference, so the retry sends its current contents.
		PrivilegedAction_37 action = new PrivilegedAction_37(id, sublotIds,
				timestamp, reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			// A bean-side server exception returns inside result.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				// Only id 0050 is examined for password text.
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			// Everything that passes is logged and retried once.
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			// The entry names removeSublotsFromCarrier.
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeSublotsFromCarrier");
			EventLog.logException(e, this, "removeSublotsFromCarrier");
			try {
				// The lookup reuses the constructor's name and context.
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// The same array and values are sent again.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		// The value is read, then a carried exception is thrown.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Returns the DCarrier from PrivilegedAction_37.
		return (DCarrier) returnValue;
	}
	/**
	 * Removes the listed sublots from a connection through PrivilegedAction_38.
	 */
	public DConnection removeSublotsFromConnection(long id,
			long[] sublotIds, DTimestamp timestamp, String reference,
			short code, DTrxInfo info) throws AlleviaServerException {
		// A closed proxy fails here.
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		// id is held as connectionId and the reason text as comment, keeping this signature's
		// order.
		PrivilegedAction_38 action = new PrivilegedAction_38(id, sublotIds,
				timestamp, reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			// The first attempt uses the current bean reference.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				// A null text means no password check failure is recognised.
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			// Example: id 0022 is retried; id 0080 is rethrown.
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			// The entry names removeSublotsFromConnection.
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeSublotsFromConnection");
			EventLog.logException(e, this, "removeSublotsFromConnection");
			try {
				// The new reference replaces the shared field.
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// The second attempt, with the same array reference.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		// A null result makes the method return null.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Returns the DConnection from PrivilegedAction_38.
		return (DConnection) returnValue;
	}
	/**
	 * Removes the listed sublots from equipment through PrivilegedAction_39.
	 */
	public DEquipment removeSublotsFromEquipment(long id, long[] sublotIds,
			DTimestamp timestamp, String reference, short code, DTrxInfo info)
			throws AlleviaServerException {
		// A closed proxy fails here.
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		// The action keeps the array by reference and the id as a primitive.
		PrivilegedAction_39 action = new PrivilegedAction_39(id, sublotIds,
				timestamp, reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			// Failures thrown by the callback go to the catch block.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				// Either phrase stops the call for id 0050.
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			// Server exceptions outside 0022 and 0050 are rethrown without logging.
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			// The entry names removeSublotsFromEquipment.
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeSublotsFromEquipment");
			EventLog.logException(e, this, "removeSublotsFromEquipment");
			try {
				// Replaces the bean for this and every later operation.
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// The second and last attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		// The carried exception overrides the value.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Returns the DEquipment from PrivilegedAction_39.
		return (DEquipment) returnValue;
	}
	/**
	 * Removes the listed sublots from a production line through PrivilegedAction_40.
	 */
	public DProductionLine removeSublotsFromProductionLine(long id,
			long[] sublotIds, DTimestamp timestamp, String reference,
			short code, DTrxInfo info) throws AlleviaServerException {
		// A closed proxy fails here.
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		// The same six values serve both attempts.
		PrivilegedAction_40 action = new PrivilegedAction_40(id, sublotIds,
				timestamp, reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			// Bean-side server exceptions return inside result.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				// The phrase check applies only to id 0050.
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			// Example: id 0050 without a phrase is retried; id 0033 is rethrown.
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			// The entry names removeSublotsFromProductionLine.
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeSublotsFromProductionLine");
			EventLog.logException(e, this, "removeSublotsFromProductionLine");
			try {
				// The lookup reuses the stored name and context.
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// The retry sends the same sublot array.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		// Unpacks whichever attempt succeeded.
		if (result != null) {
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Returns the DProductionLine from PrivilegedAction_40.
		return (DProductionLine) returnValue;
	}
	/**
	 * Action behind restart; holds the carrier id and four other values and, when run, calls
	 * restart on the enclosing proxy's current bean.
	 */
	class PrivilegedAction_44 implements PrivilegedAction {
		long carrierId;
		DTimestamp timestamp;
		String remark;
		short sequence;
		DTrxInfo info;

		/**
		 * Stores the five values in the order the bean receives them.
		 */
		PrivilegedAction_44(long carrierId, DTimestamp timestamp, String remark, short sequence, DTrxInfo info) {
			this.carrierId = carrierId;
			this.timestamp = timestamp;
			this.remark = remark;
			this.sequence = sequence;
			this.info = info;
		}

		/**
		 * A server exception is returned inside the result; any other exception is thrown wrapped.
		 */
		@Override
		public Object run() {
			DCarrier returnValue = null;
			try {
				// Reads bean at call time, so a retry after re-lookup reaches the new reference.
				returnValue = bean.restart(carrierId, timestamp, remark, sequence, info);
			} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				// returnValue is still null here, since the assignment did not complete.
				return new EJBMethodResult(returnValue, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				// The cause keeps the original exception; its message may be null.
				throw new RuntimeException(ex.getMessage(), ex);
			}
			// Success returns only the DCarrier.
			return new EJBMethodResult(returnValue);
		}
	}
	@Override
	public DStorageUnit removeSublotsFromStorageUnit(long storageUnitId, long[] sublotIds, DTimestamp timestamp,
			String remark, short sequence, DTrxInfo info) throws AlleviaServerException {
		// Calls made before login fail with an unchecked exception, not a
		// AlleviaServerException, and nothing is sent to the server.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The array reference and the other five values are fixed in the action for both attempts.
		PrivilegedAction_41 action = new PrivilegedAction_41(storageUnitId, sublotIds, timestamp, remark, sequence,
				info);
		EJBMethodResult result = null;
		DStorageUnit returnValue = null;
		try {
			// Bean-side server exceptions come back inside result, not through this catch.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				// A null message fails the null check, so such a 0050 is retried.
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			// After this point only 0022, 0050 without a password message, and exceptions that are
			// not AlleviaServerExceptions remain. Those are the cases that get logged and
			// retried.
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			// Logged only for the retryable cases.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeSublotsFromStorageUnit");
			EventLog.logException(ex, this, "removeSublotsFromStorageUnit");
			// Look the bean up again before retrying.
			try {
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				// A naming failure ends the call wrapped.
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// The second and last attempt, against the new reference.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				// The wrapped exception carries the RemoteException as its cause.
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		if (null != result) {
			// Here the cast happens before the exception check; a value of the wrong type would
			// throw ClassCastException before any carried server exception could be rethrown.
			returnValue = (DStorageUnit) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns the DStorageUnit, or null.
		return returnValue;
	}
	/**
	 * Removes the listed sublots from a work center through PrivilegedAction_42 and returns the
	 * DWorkCenter.
	 */
	@Override
	public DWorkCenter removeSublotsFromWorkCenter(long workCenterId, long[] sublotIds, DTimestamp timestamp,
			String remark, short sequence, DTrxInfo info) throws AlleviaServerException {
		// A closed proxy fails here with an unchecked exception.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The six values are captured once; the array is kept by reference.
		PrivilegedAction_42 action = new PrivilegedAction_42(workCenterId, sublotIds, timestamp, remark, sequence,
				info);
		EJBMethodResult result = null;
		DWorkCenter returnValue = null;
		try {
			// The first attempt uses the current bean reference.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				// Either phrase, found anywhere in the text, stops the call.
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			// Example: id 0022 is retried; id 0090 is rethrown.
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			// The entry names removeSublotsFromWorkCenter.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeSublotsFromWorkCenter");
			EventLog.logException(ex, this, "removeSublotsFromWorkCenter");
			// Look the bean up again before retrying.
			try {
				// Replaces the shared bean reference before the retry.
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// The same action runs a second time.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		if (null != result) {
			// The cast comes before the exception check; a carried exception accompanies a null
			// value, so the cast then succeeds.
			returnValue = (DWorkCenter) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns the DWorkCenter, or null.
		return returnValue;
	}
	/**
	 * Removes one unit from a carrier through PrivilegedAction_43; sublotId is held as unitId and
	 * sent second.
	 */
	@Override
	public DCarrier removeUnitFromCarrier(long carrierId, long sublotId, DTimestamp timestamp, String remark,
			short sequence, DTrxInfo info) throws AlleviaServerException {
		// A closed proxy fails here.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Both ids are copied as primitives into the action.
		PrivilegedAction_43 action = new PrivilegedAction_43(carrierId, sublotId, timestamp, remark, sequence, info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			// Failures thrown by the callback go to the catch block.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				// Only id 0050 is checked for password text.
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			// Server exceptions outside 0022 and 0050 are rethrown without logging.
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			// The entry names removeUnitFromCarrier.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeUnitFromCarrier");
			EventLog.logException(ex, this, "removeUnitFromCarrier");
			// Look the bean up again before retrying.
			try {
				// The new reference is kept for later operations on this instance.
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// The retry sends the same two ids.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		if (null != result) {
			// Cast first, then the carried exception, if any, is thrown.
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns the DCarrier, or null.
		return returnValue;
	}
	/**
	 * Calls restart on the bean through PrivilegedAction_44 and returns the DCarrier.
	 */
	@Override
	public DCarrier restart(long carrierId, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
			throws AlleviaServerException {
		// A closed proxy fails here.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Five values are captured once for both attempts.
		PrivilegedAction_44 action = new PrivilegedAction_44(carrierId, timestamp, remark, sequence, info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			// The first attempt uses the current bean reference.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				// A null text skips the phrase test, and the failure goes on to the retry rule.
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			// Example: id 0050 without a phrase is retried; id 0011 is rethrown.
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			// The entry names restart.
			EventLog.writeError("Error executing EJB method.  Re-executing method restart");
			EventLog.logException(ex, this, "restart");
			// Look the bean up again before retrying.
			try {
				// Replaces the shared field.
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// One retry only; restart is requested a second time with the same values.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		if (null != result) {
			// Cast first, then the carried exception check.
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns the DCarrier, or null.
		return returnValue;
	}
	/**
	 * Starts the carrier at a named route step through PrivilegedAction_45, which holds routeName
	 * and byPassProcessCheck and passes them second and third.
	 */
	@Override
	public DCarrier startAtRouteStep(long carrierId, String routeName, boolean byPassProcessCheck, DTimestamp timestamp,
			String remark, short sequence, DTrxInfo info) throws AlleviaServerException {
		// A closed proxy fails here.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The seven values are captured once for both attempts.
		PrivilegedAction_45 action = new PrivilegedAction_45(carrierId, routeName, byPassProcessCheck, timestamp,
				remark, sequence, info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			// Bean-side server exceptions come back in result.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				// Either password phrase stops the call for id 0050.
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			// Example: id 0022 is retried; id 0045 is rethrown.
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			// The entry names startAtRouteStep.
			EventLog.writeError("Error executing EJB method.  Re-executing method startAtRouteStep");
			EventLog.logException(ex, this, "startAtRouteStep");
			// Look the bean up again before retrying.
			try {
				// The lookup reuses the stored name and context.
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// The same route name and flag are sent again.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		if (null != result) {
			// Cast first, then any carried exception is thrown.
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns the DCarrier, or null.
		return returnValue;
	}
	/**
	 * Starts the carrier at a step on a resource through PrivilegedAction_46, which takes ten
	 * values. revision is held as option and sequence as otherOption; both are shorts, so only
	 * their order separates them.
	 */
	@Override
	public DCarrier startAtStepAtResource(long carrierId, long routeId, long stepId, long resourceId, short revision,
			boolean byPassProcessCheck, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
			throws AlleviaServerException {
		// A closed proxy fails here.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// With routeId 1, stepId 2 and resourceId 3, the bean receives 1, 2, 3 on both attempts,
		// in that order.
		PrivilegedAction_46 action = new PrivilegedAction_46(carrierId, routeId, stepId, resourceId, revision,
				byPassProcessCheck, timestamp, remark, sequence, info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			// The first attempt uses the current bean reference.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				// Only id 0050 is examined for a password phrase.
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			// Server exceptions outside 0022 and 0050 go straight back.
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			// The entry names startAtStepAtResource.
			EventLog.writeError("Error executing EJB method.  Re-executing method startAtStepAtResource");
			EventLog.logException(ex, this, "startAtStepAtResource");
			// Look the bean up again before retrying.
			try {
				// The replacement reference is shared by later operations.
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// The second and last attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		if (null != result) {
			// Cast first, then the carried exception check.
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns the DCarrier, or null.
		return returnValue;
	}
	/**
	 * Starts the carrier at a step at a work center through PrivilegedAction_47; routeName is held
	 * in the field named stepName and calledByScheduler in flag, and both reach the bean in this
	 * signature's order.
	 */
	@Override
	public DCarrier startAtStepAtWorkCenter(long carrierId, String routeName, String workCenterName,
			boolean calledByScheduler, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
			throws AlleviaServerException {
		// A closed proxy fails here.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Eight values are captured once for both attempts.
		PrivilegedAction_47 action = new PrivilegedAction_47(carrierId, routeName, workCenterName, calledByScheduler,
				timestamp, remark, sequence, info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			// Failures thrown by the callback go to the catch block.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				// Either phrase stops the call for id 0050.
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			// Example: id 0022 is retried; id 0055 is rethrown.
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			// The entry names startAtStepAtWorkCenter.
			EventLog.writeError("Error executing EJB method.  Re-executing method startAtStepAtWorkCenter");
			EventLog.logException(ex, this, "startAtStepAtWorkCenter");
			// Look the bean up again before retrying.
			try {
				// Replaces the bean before the retry.
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// The same route and work center names are sent again.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		if (null != result) {
			// Cast first, then the carried exception check.
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns the DCarrier, or null.
		return returnValue;
	}
	/**
	 * Starts the carrier on a route through PrivilegedAction_48; forced is held in the field named
	 * flag and sent third.
	 */
	@Override
	public DCarrier startRoute(long carrierId, String routeStr, boolean forced, DTimestamp timestamp, String remark,
			short sequence, DTrxInfo info) throws AlleviaServerException {
		// A closed proxy fails here.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The seven values are captured once.
		PrivilegedAction_48 action = new PrivilegedAction_48(carrierId, routeStr, forced, timestamp, remark, sequence,
				info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			// The first attempt uses the current bean reference.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				// A null message is not treated as a password failure.
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			// Everything that passes is logged and retried.
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			// The entry names startRoute.
			EventLog.writeError("Error executing EJB method.  Re-executing method startRoute");
			EventLog.logException(ex, this, "startRoute");
			// Look the bean up again before retrying.
			try {
				// The lookup reuses the constructor's name and context.
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// The retry sends the same route string and flag.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		if (null != result) {
			// Cast first, then any carried exception is thrown.
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns the DCarrier, or null.
		return returnValue;
	}
	/**
	 * Transfers a quantity of a parent lot through PrivilegedAction_49, which calls
	 * transferLotQuantity on the bean with the lot and quantity kept by reference.
	 */
	@Override
	public DCarrier transferLotQuantity(long carrierId, DLiteLot parentLot, BigDecimal quantity,
			DTimestamp timestamp, String remark, short sequence, DTrxInfo info) throws AlleviaServerException {
		// A closed proxy fails here.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// With a quantity of 10, both attempts send the same BigDecimal object.
		PrivilegedAction_49 action = new PrivilegedAction_49(carrierId, parentLot, quantity, timestamp, remark, sequence,
				info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			// Bean-side server exceptions return in result.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				// Only id 0050 is examined for password text.
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			// Example: id 0022 is retried; id 0066 is rethrown.
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			// The entry names transferLotQuantity.
			EventLog.writeError("Error executing EJB method.  Re-executing method transferLotQuantity");
			EventLog.logException(ex, this, "transferLotQuantity");
			// Look the bean up again before retrying.
			try {
				// Replaces the shared bean reference.
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// A transfer that already reached the server may be requested a second time here.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		if (null != result) {
			// Cast first, then the carried exception check.
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns the DCarrier, or null.
		return returnValue;
	}
	/**
	 * Transfers the listed lots, given as ids, to the carrier through PrivilegedAction_50.
	 */
	@Override
	public DCarrier transferLots(long carrierId, long[] sublotIds, DTimestamp timestamp, String remark, short sequence,
			DTrxInfo info) throws AlleviaServerException {
		// A closed proxy fails here.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The id array is kept by reference; the retry sends its current contents.
		PrivilegedAction_50 action = new PrivilegedAction_50(carrierId, sublotIds, timestamp, remark, sequence, info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			// The first attempt uses the current bean reference.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				// Either phrase stops the call for id 0050.
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			// Server exceptions outside 0022 and 0050 go straight back.
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			// The entry names transferLots.
			EventLog.writeError("Error executing EJB method.  Re-executing method transferLots");
			EventLog.logException(ex, this, "transferLots");
			// Look the bean up again before retrying.
			try {
				// The new reference is kept for later operations.
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// The second and last attempt.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		if (null != result) {
			// Cast first, then the carried exception check.
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns the DCarrier, or null.
		return returnValue;
	}
	/**
	 * Variant of transferLots that takes DLiteLot objects instead of ids, through
	 * PrivilegedAction_51.
	 */
	@Override
	public DCarrier transferLots2(long carrierId, DLiteLot[] childLots, DTimestamp timestamp, String remark,
			short sequence, DTrxInfo info) throws AlleviaServerException {
		// A closed proxy fails here.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The DLiteLot array is kept by reference, not copied.
		PrivilegedAction_51 action = new PrivilegedAction_51(carrierId, childLots, timestamp, remark, sequence, info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			// Failures thrown by the callback go to the catch block.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				// A null text skips the phrase test.
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			// Example: id 0050 without a phrase is retried; id 0077 is rethrown.
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			// The entry names transferLots2.
			EventLog.writeError("Error executing EJB method.  Re-executing method transferLots2");
			EventLog.logException(ex, this, "transferLots2");
			// Look the bean up again before retrying.
			try {
				// The lookup reuses the stored name and context.
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// The retry sends the same lot array.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed re-execution.", e1);
			}
		}
		if (null != result) {
			// Cast first, then the carried exception check.
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Returns the DCarrier, or null.
		return returnValue;
	}
    /**
     * Transfers the given sublots to the carrier. A failed call is retried at most once, after a
     * fresh lookup of the bean; a RemoteException from the retry itself is rethrown wrapped.
     */
    public DCarrier transferSublots(long transId, long[] sublotsToTransfer, DTimestamp whenToTransfer, String reason, short autoCommitInt, DTrxInfo info) throws AlleviaServerException
    {
        // A closed proxy fails here before anything is sent.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // The sublot array is kept by reference in the action.
        PrivilegedAction_52 action = new PrivilegedAction_52(transId, sublotsToTransfer, whenToTransfer, reason, autoCommitInt, info);
        EJBMethodResult result = null;


        // Stays null unless a result arrives.
        Object obj = null;
        try
        {
            // Bean-side server exceptions return in result rather than as throws.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e)
        {
            if (e instanceof AlleviaServerException)
            {
                if ("0050".equals(((AlleviaServerException) e).getMessageId()))
                {
                    // Text is read only for id 0050; the nested ifs mirror the single condition
                    // used elsewhere.
                    String tmsgStr = ((AlleviaServerException) e).getFormattedMessage();
                    if (tmsgStr != null && (tmsgStr.contains("Password check failed for user") || tmsgStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException) e;
                }
            }

            // Only "0022" and "0050" errors, and any throwable that is not a
            // AlleviaServerException, reach the retry below; every other server error goes
            // straight back to the caller.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            {
                throw (AlleviaServerException) e;
            }
            // Look the bean up again and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method transferSublots");
            // The exception log uses the throwable from the first attempt.
            EventLog.logException(e, this, "transferSublots");
            try
            {
                // Replaces the bean shared by every operation.
                bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e2)
            {
                // No second attempt if the lookup fails.
                throw new RuntimeException("Failed re-lookup.", e2);
            }
            try
            {
                // The retry reuses the action built above with the same arguments, so the server
                // sees the identical request a second time. A RemoteException here is printed and
                // rethrown wrapped.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2)
            {
                e2.printStackTrace();
                throw new RuntimeException("Failed re-execution.", e2);
            }
        }
        // A null result only occurs when the callback returned null, and the method then returns
        // null.
        if (result != null)
        {
            obj = result.getResult();
            // A AlleviaServerException raised inside the bean call is carried back in the result
            // instead of thrown, so it is rethrown here after the call completes and is never
            // retried.
            if (result.getServerException() != null)
            {
                throw result.getServerException();
            }
        }
        // Returns the DCarrier, or null.
        return (DCarrier) obj;
    }
    /**
     * Transfers the listed units to the carrier through PrivilegedAction_53; same control flow as
     * transferSublots.
     */
    public DCarrier transferUnits(long transId, long[] unitsToTransfer, DTimestamp whenToTransfer, String reason, short autoCommitInt, DTrxInfo info) throws AlleviaServerException
    {
        // A closed proxy fails here.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        // The unit array is kept by reference, so the retry sends its current contents.
        PrivilegedAction_53 action = new PrivilegedAction_53(transId, unitsToTransfer, whenToTransfer, reason, autoCommitInt, info);
        EJBMethodResult result = null;


        // Stays null unless a result arrives.
        Object obj = null;
        try
        {
            // The first attempt uses the current bean reference.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e)
        {
            if (e instanceof AlleviaServerException)
            {
                if ("0050".equals(((AlleviaServerException) e).getMessageId()))
                {
                    // A null text is not treated as a password failure.
                    String tmsgStr = ((AlleviaServerException) e).getFormattedMessage();
                    if (tmsgStr != null && (tmsgStr.contains("Password check failed for user") || tmsgStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException) e;
                }
            }
            // Example: id 0022 is retried; id 0088 is rethrown.
            if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId()))
            {
                throw (AlleviaServerException) e;
            }
            // Look the bean up again and retry the call once
            EventLog.writeError("Error executing EJB method.  Re-executing method transferUnits");
            // The entry names transferUnits.
            EventLog.logException(e, this, "transferUnits");
            try
            {
                // The new reference replaces the shared field.
                bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
            } catch (NamingException e2)
            {
                // A naming failure ends the method wrapped.
                throw new RuntimeException("Failed re-lookup.", e2);
            }
            try
            {
                // A RemoteException on the retry is printed and rethrown wrapped.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2)
            {
                // Printed, then wrapped with the RemoteException as its cause.
                e2.printStackTrace();
                throw new RuntimeException("Failed re-execution.", e2);
            }
        }
        if (result != null)
        {
            // The value is read before the carried exception check.
            obj = result.getResult();
            if (result.getServerException() != null)
            {
                throw result.getServerException();
            }
        }
        // Returns the DCarrier, or null.
        return (DCarrier) obj;
    }
    /**
     * Action behind transferUnits; its fields are declared after run() but are ordinary instance
     * fields set by the constructor.
     */
    class PrivilegedAction_53 implements PrivilegedAction
    {
        /**
         * Stores the six values; the array is kept by reference.
         */
        PrivilegedAction_53(long transId, long[] unitsToTransfer, DTimestamp whenToTransfer, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.ids = unitsToTransfer;
            this.timestamp = whenToTransfer;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        /**
         * A AlleviaServerException is packed into the result with a null value rather than
         * thrown; any other exception is wrapped in a RuntimeException, so the outer catch sees it
         * as a non-server throwable and retries once.
         */
        public Object run()
        {
            DCarrier obj = null;
            try
            {
                // Reads the enclosing bean field at call time.
                obj = bean.transferUnits(id, ids, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                // obj is still null here, since the bean call did not complete.
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            // Success returns only the DCarrier.
            return new EJBMethodResult(obj);
        }

        long id;
        long[] ids;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }
    /**
     * Action behind transferSublots; the same shape as PrivilegedAction_53, calling
     * transferSublots on the bean.
     */
    class PrivilegedAction_52 implements PrivilegedAction
    {
        /**
         * Keeps the sublot array by reference and copies the primitives.
         */
        PrivilegedAction_52(long transId, long[] sublotsToTransfer, DTimestamp whenToTransfer, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.ids = sublotsToTransfer;
            this.timestamp = whenToTransfer;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        /**
         * A server exception returns inside the result; others are thrown wrapped.
         */
        public Object run()
        {
            DCarrier obj = null;
            try
            {
                // Uses whichever bean reference is current when the callback runs this action.
                obj = bean.transferSublots(id, ids, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                // The result carries the exception with a null value.
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                // The wrapper keeps the original as its cause.
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long[] ids;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }
    /**
     * Action behind transferLots2; holds an array of DLiteLot objects.
     */
    class PrivilegedAction_51 implements PrivilegedAction
    {
        /**
         * The lot array is stored by reference.
         */
        PrivilegedAction_51(long transId, DLiteLot[] lotsToTransfer, DTimestamp whenToTransfer, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.lots = lotsToTransfer;
            this.timestamp = whenToTransfer;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        /**
         * Server exceptions are returned packed; others are thrown wrapped.
         */
        public Object run()
        {
            DCarrier obj = null;
            try
            {
                // Reads the current bean reference.
                obj = bean.transferLots2(id, lots, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                // obj is null here, so only the exception is meaningful.
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        DLiteLot[] lots;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }
    /**
     * Action behind transferLots; holds an array of lot ids.
     */
    class PrivilegedAction_50 implements PrivilegedAction
    {
        /**
         * The id array is kept by reference.
         */
        PrivilegedAction_50(long transId, long[] lotsToTransfer, DTimestamp whenToTransfer, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.ids = lotsToTransfer;
            this.timestamp = whenToTransfer;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        /**
         * Server exceptions are returned packed; others are thrown wrapped.
         */
        public Object run()
        {
            DCarrier obj = null;
            try
            {
                // Reads bean when the callback runs this action.
                obj = bean.transferLots(id, ids, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long[] ids;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }
    /**
     * Action behind transferLotQuantity; holds the lot and quantity by reference.
     */
    class PrivilegedAction_49 implements PrivilegedAction
    {
        /**
         * Seven values, stored in the order the bean receives them.
         */
        PrivilegedAction_49(long transId, DLiteLot lotToTransfer, BigDecimal quantity, DTimestamp whenToTransfer, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.lot = lotToTransfer;
            this.quantity = quantity;
            this.timestamp = whenToTransfer;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        /**
         * Server exceptions are returned packed; others are thrown wrapped.
         */
        public Object run()
        {
            DCarrier obj = null;
            try
            {
                // Reads the current bean reference.
                obj = bean.transferLotQuantity(id, lot, quantity, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        DLiteLot lot;
        BigDecimal quantity;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }
    /**
     * Action behind startRoute; startInterrupted is stored as flag and sent third.
     */
    class PrivilegedAction_48 implements PrivilegedAction
    {
        /**
         * Seven values in bean order.
         */
        PrivilegedAction_48(long transId, String routeName, boolean startInterrupted, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.routeName = routeName;
            this.flag = startInterrupted;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        /**
         * Server exceptions are returned packed; others are thrown wrapped.
         */
        public Object run()
        {
            DCarrier obj = null;
            try
            {
                // Uses the bean reference current at call time.
                obj = bean.startRoute(id, routeName, flag, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        String routeName;
        boolean flag;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }
    /**
     * Action behind startAtStepAtWorkCenter; values are stored by position under their own field
     * names.
     */
    class PrivilegedAction_47 implements PrivilegedAction
    {
        /**
         * The parameter routeName is stored in the field stepName and is sent second.
         */
        PrivilegedAction_47(long transId, String routeName, String workCenterName, boolean startInterrupted, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.stepName = routeName;
            this.workCenterName = workCenterName;
            this.flag = startInterrupted;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        /**
         * Server exceptions are returned packed; others are thrown wrapped.
         */
        public Object run()
        {
            DCarrier obj = null;
            try
            {
                // Reads bean at call time and passes the eight values in constructor order.
                obj = bean.startAtStepAtWorkCenter(id, stepName, workCenterName, flag, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        String stepName;
        String workCenterName;
        boolean flag;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }
    /**
     * Action behind startAtStepAtResource, holding ten values.
     */
    class PrivilegedAction_46 implements PrivilegedAction
    {
        /**
         * step goes to option and autoCommitInt to otherOption; both are shorts and stay in this
         * order.
         */
        PrivilegedAction_46(long transId, long routeId, long stepId, long resourceId, short step, boolean startInterrupted, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.firstId = routeId;
            this.secondId = stepId;
            this.thirdId = resourceId;
            this.option = step;
            this.flag = startInterrupted;
            this.timestamp = whenToStart;
            this.text = reason;
            this.otherOption = autoCommitInt;
            this.info = info;
        }

        /**
         * Server exceptions are returned packed; others are thrown wrapped.
         */
        public Object run()
        {
            DCarrier obj = null;
            try
            {
                // firstId, secondId and thirdId carry route, step and resource ids in that order.
                obj = bean.startAtStepAtResource(id, firstId, secondId, thirdId, option, flag, timestamp, text, otherOption, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long firstId;
        long secondId;
        long thirdId;
        short option;
        boolean flag;
        DTimestamp timestamp;
        String text;
        short otherOption;
        DTrxInfo info;
    }
    /**
     * Action behind startAtRouteStep.
     */
    class PrivilegedAction_45 implements PrivilegedAction
    {
        /**
         * The parameter stepName is stored in the field routeName and is sent second.
         */
        PrivilegedAction_45(long transId, String stepName, boolean startInterrupted, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.routeName = stepName;
            this.flag = startInterrupted;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        /**
         * Server exceptions are returned packed; others are thrown wrapped.
         */
        public Object run()
        {
            DCarrier obj = null;
            try
            {
                // Reads the current bean reference.
                obj = bean.startAtRouteStep(id, routeName, flag, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        String routeName;
        boolean flag;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }
    /**
     * Action behind removeUnitFromCarrier.
     */
    class PrivilegedAction_43 implements PrivilegedAction
    {
        /**
         * Two primitive ids and four other values.
         */
        PrivilegedAction_43(long transId, long unitId, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.unitId = unitId;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        /**
         * Server exceptions are returned packed; others are thrown wrapped.
         */
        public Object run()
        {
            DCarrier obj = null;
            try
            {
                // Reads bean at call time.
                obj = bean.removeUnitFromCarrier(id, unitId, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long unitId;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }
    /**
     * Action behind removeSublotsFromWorkCenter.
     */
    class PrivilegedAction_42 implements PrivilegedAction
    {
        /**
         * Keeps the sublot array by reference.
         */
        PrivilegedAction_42(long transId, long[] sublotIds, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.ids = sublotIds;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        /**
         * Server exceptions are returned packed; others are thrown wrapped.
         */
        public Object run()
        {
            DWorkCenter obj = null;
            try
            {
                // Reads the current bean reference.
                obj = bean.removeSublotsFromWorkCenter(id, ids, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long[] ids;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }
    /**
     * Action behind removeSublotsFromStorageUnit.
     */
    class PrivilegedAction_41 implements PrivilegedAction
    {
        /**
         * Keeps the sublot array by reference.
         */
        PrivilegedAction_41(long transId, long[] sublotIds, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.ids = sublotIds;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        /**
         * Server exceptions are returned packed; others are thrown wrapped.
         */
        public Object run()
        {
            DStorageUnit obj = null;
            try
            {
                // Reads bean at call time.
                obj = bean.removeSublotsFromStorageUnit(id, ids, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long[] ids;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }
    /**
     * Action behind removeSublotsFromProductionLine.
     */
    class PrivilegedAction_40 implements PrivilegedAction
    {
        /**
         * Keeps the sublot array by reference.
         */
        PrivilegedAction_40(long transId, long[] sublotIds, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.ids = sublotIds;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        /**
         * Server exceptions are returned packed; others are thrown wrapped.
         */
        public Object run()
        {
            DProductionLine obj = null;
            try
            {
                // Reads the current bean reference.
                obj = bean.removeSublotsFromProductionLine(id, ids, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long[] ids;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }
    /**
     * Action behind removeSublotsFromEquipment.
     */
    class PrivilegedAction_39 implements PrivilegedAction
    {
        /**
         * Keeps the sublot array by reference.
         */
        PrivilegedAction_39(long transId, long[] sublotIds, DTimestamp whenToStart, String reason, short autoCommitInt, DTrxInfo info)
        {
            this.id = transId;
            this.ids = sublotIds;
            this.timestamp = whenToStart;
            this.text = reason;
            this.option = autoCommitInt;
            this.info = info;
        }

        /**
         * Server exceptions are returned packed; others are thrown wrapped.
         */
        public Object run()
        {
            DEquipment obj = null;
            try
            {
                // Reads bean at call time.
                obj = bean.removeSublotsFromEquipment(id, ids, timestamp, text, option, info);
            } catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage() , e);
            }
            return new EJBMethodResult(obj);
        }

        long id;
        long[] ids;
        DTimestamp timestamp;
        String text;
        short option;
        DTrxInfo info;
    }
	/**
	 * Action behind removeSublotsFromConnection.
	 */
	class PrivilegedAction_38 implements PrivilegedAction {
		long connectionId;
		long[] sublotIds;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		/**
		 * Keeps the sublot array by reference and the rest as given.
		 */
		PrivilegedAction_38(long connectionId, long[] sublotIds, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.connectionId = connectionId;
			this.sublotIds = sublotIds;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		/**
		 * Result contract shared by every run in this class. On success it returns a result that
		 * holds only the value. On AlleviaServerException it returns a result that holds both
		 * the value and the exception; the value is always null there, because the assignment
		 * never completed. Any other exception is rethrown unchecked with the original as cause.
		 */
		public Object run() {
            DConnection connection = null;
            try {
            	// Reads the enclosing bean field when the callback runs this action.
            	connection = bean.removeSublotsFromConnection(connectionId, sublotIds, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(connection, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(connection);
		}
    }
	/**
	 * Action behind removeSublotsFromCarrier.
	 */
	class PrivilegedAction_37 implements PrivilegedAction {
		long carrierId;
		long[] sublotIds;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		/**
		 * Keeps the sublot array by reference.
		 */
		PrivilegedAction_37(long carrierId, long[] sublotIds, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.sublotIds = sublotIds;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		/**
		 * Server exceptions are returned packed; others are thrown wrapped.
		 */
		public Object run() {
            DCarrier carrier = null;
            try {
            	// Reads the current bean reference.
            	carrier = bean.removeSublotsFromCarrier(carrierId, sublotIds, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(carrier, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(carrier);
		}
    }
	/**
	 * Action behind removeLotQuantityFromCarrier; lot and quantity are held by reference.
	 */
	class PrivilegedAction_36 implements PrivilegedAction {
		long carrierId;
		DLiteLot lot;
		BigDecimal quantity;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		/**
		 * Seven values in bean order.
		 */
		PrivilegedAction_36(long carrierId, DLiteLot lot, BigDecimal quantity, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.lot = lot;
			this.quantity = quantity;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		/**
		 * Server exceptions are returned packed; others are thrown wrapped.
		 */
		public Object run() {
            DCarrier carrier = null;
            try {
            	// Reads bean at call time.
            	carrier = bean.removeLotQuantityFromCarrier(carrierId, lot, quantity, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(carrier, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(carrier);
		}
    }
	/**
	 * Action behind removeLotFromCarrier2; holds a DLiteLot rather than an id.
	 */
	class PrivilegedAction_35 implements PrivilegedAction {
		long carrierId;
		DLiteLot lot;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_35(long carrierId, DLiteLot lot, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.lot = lot;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		/**
		 * Server exceptions are returned packed; others are thrown wrapped.
		 */
		public Object run() {
            DCarrier carrier = null;
            try {
            	// Reads the current bean reference.
            	carrier = bean.removeLotFromCarrier2(carrierId, lot, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(carrier, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(carrier);
		}
    }
	/**
	 * Action behind removeLotFromCarrier; holds the lot as a long id.
	 */
	class PrivilegedAction_34 implements PrivilegedAction {
		long carrierId;
		long lotId;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_34(long carrierId, long lotId, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.lotId = lotId;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		/**
		 * Server exceptions are returned packed; others are thrown wrapped.
		 */
		public Object run() {
            DCarrier carrier = null;
            try {
            	// Reads bean at call time.
            	carrier = bean.removeLotFromCarrier(carrierId, lotId, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(carrier, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(carrier);
		}
    }
	/**
	 * Action behind removeCarrierFromCarrier.
	 */
	class PrivilegedAction_33 implements PrivilegedAction {
		long carrierId;
		long childCarrierId;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_33(long carrierId, long childCarrierId, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.childCarrierId = childCarrierId;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		/**
		 * Server exceptions are returned packed; others are thrown wrapped.
		 */
		public Object run() {
            DCarrier carrier = null;
            try {
            	// The child carrier id is sent second.
            	carrier = bean.removeCarrierFromCarrier(carrierId, childCarrierId, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(carrier, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(carrier);
		}
    }
	/**
	 * Action behind removeBoxFromCarrier.
	 */
	class PrivilegedAction_32 implements PrivilegedAction {
		long carrierId;
		long boxId;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_32(long carrierId, long boxId, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.boxId = boxId;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		/**
		 * Server exceptions are returned packed; others are thrown wrapped.
		 */
		public Object run() {
            DCarrier carrier = null;
            try {
            	// The box id is sent second.
            	carrier = bean.removeBoxFromCarrier(carrierId, boxId, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(carrier, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(carrier);
		}
    }
	/**
	 * Action behind removeAllSublotsFromProductionLine.
	 */
	class PrivilegedAction_30 implements PrivilegedAction {
		long productionLineId;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_30(long productionLineId, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.productionLineId = productionLineId;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		/**
		 * Server exceptions are returned packed; others are thrown wrapped.
		 */
		public Object run() {
            DProductionLine line = null;
            try {
            	// Reads the current bean reference.
            	line = bean.removeAllSublotsFromProductionLine(productionLineId, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(line, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(line);
		}
    }
	/**
	 * Action behind release; the field carrierName receives the caller's second argument.
	 */
	class PrivilegedAction_25 implements PrivilegedAction {
		long carrierId;
		String carrierName;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_25(long carrierId, String carrierName, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.carrierName = carrierName;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		/**
		 * Server exceptions are returned packed; others are thrown wrapped.
		 */
		public Object run() {
            DCarrier carrier = null;
            try {
            	// Reads bean at call time.
            	carrier = bean.release(carrierId, carrierName, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(carrier, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(carrier);
		}
    }
	/**
	 * Action behind quarantine; the same field layout as PrivilegedAction_25.
	 */
	class PrivilegedAction_24 implements PrivilegedAction {
		long carrierId;
		String carrierName;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_24(long carrierId, String carrierName, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.carrierName = carrierName;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		/**
		 * Server exceptions are returned packed; others are thrown wrapped.
		 */
		public Object run() {
            DCarrier carrier = null;
            try {
            	// Reads the current bean reference.
            	carrier = bean.quarantine(carrierId, carrierName, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(carrier, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(carrier);
		}
    }
	/**
	 * Action behind pause; the same field layout as PrivilegedAction_25.
	 */
	class PrivilegedAction_23 implements PrivilegedAction {
		long carrierId;
		String carrierName;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_23(long carrierId, String carrierName, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.carrierName = carrierName;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		/**
		 * Server exceptions are returned packed; others are thrown wrapped.
		 */
		public Object run() {
            DCarrier carrier = null;
            try {
            	// Reads bean at call time.
            	carrier = bean.pause(carrierId, carrierName, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(carrier, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(carrier);
		}
    }
	/**
	 * Action behind hold; the same field layout as PrivilegedAction_25.
	 */
	class PrivilegedAction_22 implements PrivilegedAction {
		long carrierId;
		String carrierName;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_22(long carrierId, String carrierName, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.carrierName = carrierName;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		/**
		 * Server exceptions are returned packed; others are thrown wrapped.
		 */
		public Object run() {
            DCarrier carrier = null;
            try {
            	// Reads the current bean reference.
            	carrier = bean.hold(carrierId, carrierName, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(carrier, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(carrier);
		}
    }
	/**
	 * Action behind completeRoute; carrierName holds the route and flag holds useMoveInTimestamp.
	 */
	class PrivilegedAction_21 implements PrivilegedAction {
		long carrierId;
		String carrierName;
		boolean flag;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_21(long carrierId, String carrierName, boolean flag, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.carrierName = carrierName;
			this.flag = flag;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		/**
		 * Server exceptions are returned packed; others are thrown wrapped.
		 */
		public Object run() {
            DCarrier carrier = null;
            try {
            	// Sends the seven values in constructor order.
            	carrier = bean.completeRoute(carrierId, carrierName, flag, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(carrier, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(carrier);
		}
    }
	/**
	 * Action behind completeAtStepAtWorkCenter; field names follow positions, not the values'
	 * meanings.
	 */
	class PrivilegedAction_20 implements PrivilegedAction {
		long carrierId;
		String carrierName;
		String workCenterName;
		long[] sublotIds;
		String resourceName;
		String stepName;
		boolean flag;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		/**
		 * Eleven values, stored and later sent in exactly this order; sublotIds holds the work
		 * center key array by reference.
		 */
		PrivilegedAction_20(long carrierId, String carrierName, String workCenterName, long[] sublotIds, String resourceName, String stepName, boolean flag, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.carrierName = carrierName;
			this.workCenterName = workCenterName;
			this.sublotIds = sublotIds;
			this.resourceName = resourceName;
			this.stepName = stepName;
			this.flag = flag;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		/**
		 * Server exceptions are returned packed; others are thrown wrapped.
		 */
		public Object run() {
            DCarrier carrier = null;
            try {
            	// Reads bean at call time.
            	carrier = bean.completeAtStepAtWorkCenter(carrierId, carrierName, workCenterName, sublotIds, resourceName, stepName, flag, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(carrier, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(carrier);
		}
    }
	/**
	 * Action behind completeAtStepAtResource, holding eleven values including two shorts, code and
	 * code2.
	 */
	class PrivilegedAction_19 implements PrivilegedAction {
		long carrierId;
		long routeId;
		long stepId;
		long resourceId;
		short code;
		String operatorName;
		boolean flag;
		DTimestamp timestamp;
		String comment;
		short code2;
		DTrxInfo trxInfo;
		/**
		 * code receives the position and code2 the submit-timestamp option; their order must match
		 * the bean's signature.
		 */
		PrivilegedAction_19(long carrierId, long routeId, long stepId, long resourceId, short code, String operatorName, boolean flag, DTimestamp timestamp, String comment, short code2, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.routeId = routeId;
			this.stepId = stepId;
			this.resourceId = resourceId;
			this.code = code;
			this.operatorName = operatorName;
			this.flag = flag;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code2 = code2;
			this.trxInfo = trxInfo;
		}
		/**
		 * Server exceptions are returned packed; others are thrown wrapped.
		 */
		public Object run() {
            DCarrier carrier = null;
            try {
            	// Reads the current bean reference.
            	carrier = bean.completeAtStepAtResource(carrierId, routeId, stepId, resourceId, code, operatorName, flag, timestamp, comment, code2, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(carrier, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(carrier);
		}
    }
	/**
	 * Action behind addBoxToCarrier; as an inner class it reads the enclosing proxy's bean field.
	 */
	class PrivilegedAction_0 implements PrivilegedAction {
		long carrierId;
		long boxId;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * Stores the six values once; the retry in addBoxToCarrier reuses this object.
		 */
		PrivilegedAction_0(long carrierId, long boxId, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.boxId = boxId;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DCarrier carrier = null;
			
			// AlleviaServerException is an expected business failure, so it is returned inside
			// the result together with the carrier rather than thrown, and the caller must check
			// the result for an error. Any other exception is wrapped in an unchecked
			// RuntimeException because PrivilegedAction.run() cannot declare checked exceptions.
			try {
				// The bean field is read here, so a retry after re-lookup reaches the new
				// reference.
				carrier = bean.addBoxToCarrier(carrierId, boxId, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// carrier is still null because the assignment did not complete.
				return new EJBMethodResult(carrier, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			// Success returns only the DCarrier.
			return new EJBMethodResult(carrier);
		}
	}
	/**
	 * Action behind addCarrierToCarrier; childName holds the disposition code.
	 */
	class PrivilegedAction_1 implements PrivilegedAction {
		long carrierId;
		long childCarrierId;
		String childName;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * Seven values stored in the order the bean receives them.
		 */
		PrivilegedAction_1(long carrierId, long childCarrierId, String childName, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.childCarrierId = childCarrierId;
			this.childName = childName;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DCarrier carrier = null;
			
			try {
				// Reads the current bean reference.
				carrier = bean.addCarrierToCarrier(carrierId, childCarrierId, childName, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(carrier, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(carrier);
		}
	}
	/**
	 * Action behind addLotQuantityToCarrier; lot and quantity are held by reference.
	 */
	class PrivilegedAction_2 implements PrivilegedAction {
		long carrierId;
		DLiteLot lot;
		BigDecimal quantity;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * Seven values in bean order.
		 */
		PrivilegedAction_2(long carrierId, DLiteLot lot, BigDecimal quantity, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.lot = lot;
			this.quantity = quantity;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DCarrier carrier = null;
			
			try {
				// Reads bean at call time.
				carrier = bean.addLotQuantityToCarrier(carrierId, lot, quantity, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(carrier, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(carrier);
		}
	}
	/**
	 * Action behind addLotToCarrier; the lot is a long id.
	 */
	class PrivilegedAction_3 implements PrivilegedAction {
		long carrierId;
		long lotId;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * Six values in bean order.
		 */
		PrivilegedAction_3(long carrierId, long lotId, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.lotId = lotId;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DCarrier carrier = null;
			
			try {
				// Reads the current bean reference.
				carrier = bean.addLotToCarrier(carrierId, lotId, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(carrier, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(carrier);
		}
	}
	/**
	 * Action behind addLotToCarrier2; the lot is a DLiteLot object.
	 */
	class PrivilegedAction_4 implements PrivilegedAction {
		long carrierId;
		DLiteLot lot;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * Six values in bean order.
		 */
		PrivilegedAction_4(long carrierId, DLiteLot lot, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.lot = lot;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DCarrier carrier = null;
			
			try {
				// Reads bean at call time.
				carrier = bean.addLotToCarrier2(carrierId, lot, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(carrier, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(carrier);
		}
	}
	/**
	 * Action behind addSublotsToCarrier.
	 */
	class PrivilegedAction_5 implements PrivilegedAction {
		long carrierId;
		long[] sublotIds;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * The sublot array is kept by reference.
		 */
		PrivilegedAction_5(long carrierId, long[] sublotIds, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.sublotIds = sublotIds;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DCarrier carrier = null;
			
			try {
				// Reads the current bean reference.
				carrier = bean.addSublotsToCarrier(carrierId, sublotIds, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(carrier, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(carrier);
		}
	}
	/**
	 * Action behind addSublotsToConnection.
	 */
	class PrivilegedAction_6 implements PrivilegedAction {
		long connectionId;
		long[] sublotIds;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * The sublot array is kept by reference.
		 */
		PrivilegedAction_6(long connectionId, long[] sublotIds, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.connectionId = connectionId;
			this.sublotIds = sublotIds;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DConnection connection = null;
			
			try {
				// A AlleviaServerException from here is returned with a null connection, just as
				// the carrier actions return a null carrier.
				connection = bean.addSublotsToConnection(connectionId, sublotIds, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(connection, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(connection);
		}
	}
	/**
	 * Action behind addSublotsToEquipment.
	 */
	class PrivilegedAction_7 implements PrivilegedAction {
		long equipmentId;
		long[] sublotIds;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * The sublot array is kept by reference.
		 */
		PrivilegedAction_7(long equipmentId, long[] sublotIds, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.equipmentId = equipmentId;
			this.sublotIds = sublotIds;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DEquipment equipment = null;
			
			try {
				// Reads bean at call time.
				equipment = bean.addSublotsToEquipment(equipmentId, sublotIds, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(equipment, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(equipment);
		}
	}
	/**
	 * Action behind addSublotsToProductionLine.
	 */
	class PrivilegedAction_8 implements PrivilegedAction {
		long lineId;
		long[] sublotIds;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * The sublot array is kept by reference.
		 */
		PrivilegedAction_8(long lineId, long[] sublotIds, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.lineId = lineId;
			this.sublotIds = sublotIds;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DProductionLine line = null;
			
			try {
				// Reads the current bean reference.
				line = bean.addSublotsToProductionLine(lineId, sublotIds, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(line, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(line);
		}
	}
	/**
	 * Action behind addSublotsToStorageUnit.
	 */
	class PrivilegedAction_9 implements PrivilegedAction {
		long storageUnitId;
		long[] sublotIds;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * The sublot array is kept by reference.
		 */
		PrivilegedAction_9(long storageUnitId, long[] sublotIds, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.storageUnitId = storageUnitId;
			this.sublotIds = sublotIds;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DStorageUnit unit = null;
			
			try {
				// Reads bean at call time.
				unit = bean.addSublotsToStorageUnit(storageUnitId, sublotIds, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(unit, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(unit);
		}
	}
	/**
	 * Action behind addSublotsToWorkCenter.
	 */
	class PrivilegedAction_10 implements PrivilegedAction {
		long workCenterId;
		long[] sublotIds;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * The sublot array is kept by reference.
		 */
		PrivilegedAction_10(long workCenterId, long[] sublotIds, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.workCenterId = workCenterId;
			this.sublotIds = sublotIds;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DWorkCenter center = null;
			
			try {
				// Reads the current bean reference.
				center = bean.addSublotsToWorkCenter(workCenterId, sublotIds, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(center, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(center);
		}
	}
	/**
	 * Action behind addToQueue; queueName holds the work center name.
	 */
	class PrivilegedAction_11 implements PrivilegedAction {
		long carrierId;
		String queueName;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * Six values in bean order.
		 */
		PrivilegedAction_11(long carrierId, String queueName, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.queueName = queueName;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DCarrier carrier = null;
			
			try {
				// Reads bean at call time.
				carrier = bean.addToQueue(carrierId, queueName, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(carrier, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(carrier);
		}
	}
	/**
	 * Action behind addToQueueAtResource; queueId, resourceId and stepId hold the resource, route
	 * and step keys by position.
	 */
	class PrivilegedAction_12 implements PrivilegedAction {
		long carrierId;
		long queueId;
		long resourceId;
		long stepId;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * Eight values in bean order.
		 */
		PrivilegedAction_12(long carrierId, long queueId, long resourceId, long stepId, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.queueId = queueId;
			this.resourceId = resourceId;
			this.stepId = stepId;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DCarrier carrier = null;
			
			try {
				// Reads the current bean reference.
				carrier = bean.addToQueueAtResource(carrierId, queueId, resourceId, stepId, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(carrier, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(carrier);
		}
	}
	/**
	 * Action behind addUnitToCarrier.
	 */
	class PrivilegedAction_13 implements PrivilegedAction {
		long carrierId;
		long unitId;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * Six values in bean order.
		 */
		PrivilegedAction_13(long carrierId, long unitId, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.unitId = unitId;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DCarrier carrier = null;
			
			try {
				// Reads bean at call time.
				carrier = bean.addUnitToCarrier(carrierId, unitId, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(carrier, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(carrier);
		}
	}
	/**
	 * Action behind changeLocation.
	 */
	class PrivilegedAction_14 implements PrivilegedAction {
		long carrierId;
		String locationName;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * Six values in bean order.
		 */
		PrivilegedAction_14(long carrierId, String locationName, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.locationName = locationName;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DCarrier carrier = null;
			
			try {
				// Reads the current bean reference.
				carrier = bean.changeLocation(carrierId, locationName, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(carrier, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(carrier);
		}
	}
	/**
	 * Action behind changeProductionLine.
	 */
	class PrivilegedAction_15 implements PrivilegedAction {
		long carrierId;
		String lineName;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * Six values in bean order.
		 */
		PrivilegedAction_15(long carrierId, String lineName, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.lineName = lineName;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DCarrier carrier = null;
			
			try {
				// Reads bean at call time.
				carrier = bean.changeProductionLine(carrierId, lineName, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(carrier, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(carrier);
		}
	}
	/**
	 * Action behind changeRoute; flag holds byPassSteps.
	 */
	class PrivilegedAction_16 implements PrivilegedAction {
		long carrierId;
		String routeName;
		boolean flag;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * Seven values in bean order.
		 */
		PrivilegedAction_16(long carrierId, String routeName, boolean flag, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.routeName = routeName;
			this.flag = flag;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DCarrier carrier = null;
			
			try {
				// Reads the current bean reference.
				carrier = bean.changeRoute(carrierId, routeName, flag, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(carrier, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(carrier);
		}
	}
	/**
	 * Action behind changeRouteWithRouteKey; the route is a long key.
	 */
	class PrivilegedAction_17 implements PrivilegedAction {
		long carrierId;
		long routeKey;
		boolean flag;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * Seven values in bean order.
		 */
		PrivilegedAction_17(long carrierId, long routeKey, boolean flag, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.routeKey = routeKey;
			this.flag = flag;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DCarrier carrier = null;
			
			try {
				// Reads bean at call time.
				carrier = bean.changeRouteWithRouteKey(carrierId, routeKey, flag, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(carrier, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(carrier);
		}
	}
	/**
	 * Action behind completeAtRouteStep; flag holds useMoveInTimestamp.
	 */
	class PrivilegedAction_18 implements PrivilegedAction {
		long carrierId;
		String routeName;
		String stepName;
		boolean flag;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
		/**
		 * Eight values in bean order.
		 */
		PrivilegedAction_18(long carrierId, String routeName, String stepName, boolean flag, DTimestamp timestamp, String operator, short shift, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.routeName = routeName;
			this.stepName = stepName;
			this.flag = flag;
			this.timestamp = timestamp;
			this.operator = operator;
			this.shift = shift;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DCarrier carrier = null;
			
			try {
				// Reads the current bean reference; a server exception returns inside the result
				// and anything else is thrown wrapped.
				carrier = bean.completeAtRouteStep(carrierId, routeName, stepName, flag, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(carrier, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				throw(new RuntimeException(e.getMessage(), e));
			}

			return new EJBMethodResult(carrier);
		}
	}
}
