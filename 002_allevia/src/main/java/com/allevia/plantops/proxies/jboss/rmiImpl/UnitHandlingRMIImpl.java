/*
 * Forwards each UnitHandling call to a bean found through JNDI. Each call runs through a
 * ProxyFactoryCallback under the held Subject, and it is retried once after a fresh lookup when
 * the failure looks recoverable. Every public method checks loggedIn, packs its arguments into its
 * own PrivilegedAction inner class, hands that to callback.run and unpacks the EJBMethodResult
 * that comes back. Because run() reads the outer bean field when it executes, a re-lookup also
 * redirects the retried action. Server errors from the bean are caught inside run(), carried back
 * in the result and rethrown afterwards, so they never cause a retry.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;
import com.allevia.plantops.common.dataobjects.DBom;

/**
 * Implements both the IServiceRMIImpl lifecycle (constructor, _login, _logout) and the whole
 * UnitHandling interface. The fields bean, subject and loggedIn are read and written without any
 * locking. A re-lookup inside any one method replaces bean for every later call and for every
 * action that runs afterwards on this instance.
 */
public class UnitHandlingRMIImpl implements IServiceRMIImpl, UnitHandling	
{

	/**
	 * Holds the arguments of cancelAllHoldReservations for one callback run. Fields are filled by
	 * position, not by name: unitId goes to id, moveDate to timestamp, user to note and moveNumber
	 * to code. run() forwards them to the bean in that same order.
	 */
	class PrivilegedAction_7 implements PrivilegedAction	
	{
		/**
		 * Set once by the constructor and only read by run(). The public method reuses one
		 * instance for its retry, so both attempts send identical values.
		 */
		long id;
		DTimestamp timestamp;
		String note;
		short code;
		DTrxInfo info;

		PrivilegedAction_7(long id, DTimestamp timestamp, String note, short code,
				DTrxInfo info)	
		{
		
		this.id = id;
		this.timestamp = timestamp;
		this.note = note;
		this.code = code;
		this.info = info;
		}		public Object run()	
		{
			// Stays null when the bean throws, so a wrapped server error always travels with a
			// null value.
			DUnit output0 = null;
			try {
				// bean is the outer field, read at this moment rather than when the action was
				// built. After a re-lookup, the retried run() reaches the new reference.
				output0 = bean.cancelAllHoldReservations(id, timestamp,
					note, code, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// A AlleviaServerException is wrapped in the result instead of thrown. The
				// caller rethrows it after callback.run returns, so this business error skips the
				// caller's retry path.
				return new EJBMethodResult(output0, e);
			} catch (Exception e) {
				// Any other Exception leaves run() as a RuntimeException with the original as its
				// cause. Its message is null if the original had none. If it surfaces from
				// callback.run, it is not a AlleviaServerException, so the public method retries.
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			// Success path: the result carries the bean's value, which may be null, and no server
			// exception.
			return new EJBMethodResult(output0);
		}
	}
	

	/**
	 * Service reference used by every action. The constructor sets it, each retry's re-lookup
	 * replaces it and _logout sets it to null.
	 */
	private UnitHandling bean;

	/**
	 * Passed to every callback.run call. It starts null, _login leaves it untouched and _logout
	 * sets it back to null.
	 */
	private Subject subject;
	/**
	 * Built once in the constructor. Every retry looks up this same name, so a re-lookup can only
	 * reach the binding the constructor used.
	 */
	private String ejbLookupString;
	/**
	 * Kept for the re-lookups in the retry paths. _logout does not clear it.
	 */
	private InitialContext initialContext;
	/**
	 * Checked first by every service method. The constructor sets it only after its lookup
	 * succeeds, and _logout clears it. _login does not set it again, so a logged-out instance
	 * rejects all calls.
	 */
	private boolean loggedIn = false;
	/**
	 * Runs each action under subject. Its return value is cast to EJBMethodResult, and whatever it
	 * throws decides whether a method retries.
	 */
	private ProxyFactoryCallback callback;

	/**
	 * Performs the first lookup eagerly, so a missing binding fails construction rather than the
	 * first service call. If the lookup or cast throws, callback is never stored and loggedIn
	 * stays false.
	 */
	public UnitHandlingRMIImpl(InitialContext initialContext, String path,
			ProxyFactoryCallback callback) throws Exception 
	{
		this.initialContext = initialContext;
		// Example: with a prefix P, the name is P, then "UnitHandlingBean!", then the fully
		// qualified name of the UnitHandling interface.
		this.ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "UnitHandlingBean!" + UnitHandling.class.getName();
		// The cast throws ClassCastException if the bound object does not implement UnitHandling.
		// That exception leaves the constructor like a NamingException would.
		bean = (UnitHandling)this.initialContext.lookup(ejbLookupString);
		this.callback = callback;
		// Set last, so it is true only when the lookup and the cast both succeeded.
		loggedIn = true;
	}
	/**
	 * Does nothing: the Subject argument is ignored, and neither subject nor loggedIn changes.
	 */
	public void _login(javax.security.auth.Subject arg0) throws Exception
	{
	}
	/**
	 * Releases the bean reference and the subject and clears loggedIn. initialContext,
	 * ejbLookupString and callback remain as they were.
	 */
	public void _logout() throws Exception
	{
		subject = null;
		bean = null;
		// Clearing the flag is what makes later calls fail with "Not logged in" instead of running
		// actions against a null bean.
		loggedIn = false;
	}
	/**
	 * Returns the DUnit from the bean. A RemoteException from the retry is rethrown unchecked.
	 */
	public com.allevia.plantops.common.dataobjects.DUnit addToQueue(
			long unitId, java.lang.String queueRef,
			com.allevia.plantops.common.dataobjects.DTimestamp moveDate,
			java.lang.String user, short useForecast,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException	
	{
		// Checked before building the action, so a logged-out proxy fails fast with an unchecked
		// exception rather than a AlleviaServerException.
		if(loggedIn==false){
		throw new java.lang.RuntimeException("Not logged in");
		}

		// Captures the six arguments by position into PrivilegedAction_0: queueRef becomes
		// queueName, moveDate becomes timestamp, user becomes reason and useForecast becomes
		// quantity. The same instance serves both attempts.
		PrivilegedAction_0 action = new PrivilegedAction_0(unitId, queueRef,
				moveDate, user, useForecast, info);
		// Both locals start null. If the callback returns null on the attempt that completes, they
		// stay null and the method returns null.
		EJBMethodResult future = null;
		Object returned = null;
		try {

			// If callback.run returns something other than an EJBMethodResult, the cast throws
			// ClassCastException. The catch below treats that like any other non-server Throwable
			// and retries.
			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				// The formatted message may be null. A null message skips the password test and
				// lets a 0050 error continue to the retry.
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				// Substring match, case-sensitive. Example: id 0050 with text containing "Password
				// check failed for user" is rethrown here, while id 0050 with any other text
				// reaches the retry below.
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			// Retry rule: any AlleviaServerException is rethrown at once unless its message id
			// is "0022" or "0050". Every other Throwable, and those two ids, falls through to one
			// re-lookup and one more call. Keep this test after the password check above, or
			// password failures would be retried.
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				// Reached only for ids 0022 and 0050 and for every Throwable that is not a
				// AlleviaServerException, Errors included. The message names the method, so the
				// log shows which call was repeated.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "addToQueue");

				// Records the original failure with this proxy and the method name. If the retry
				// succeeds, this entry is the only trace of the first failure.
				EventLog.logException(e, this, "addToQueue");
				try {
					// Overwrites the shared bean field, so both the retried action and later calls
					// on this proxy use the fresh reference.
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					// A failed lookup ends the call with an unchecked exception, and the action is
					// not run again.
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					// The same action instance is reused, so the retry sends exactly the arguments
					// of the first attempt. Only a RemoteException from this second run is caught
					// here, and it is rethrown unchecked. Any other Throwable propagates to the
					// caller.
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
					throw new RuntimeException("Failed retry.", f);
				}
			}
			
		}
		// future stays null only when the callback returned null. In that case the method returns
		// null instead of throwing.
		if(future != null){
			// Read first, then dropped if a server exception is thrown on the next line. For a
			// wrapped server error the value is null anyway.
			returned = future.getResult();
			// A server exception captured inside the action is rethrown here as a checked
			// AlleviaServerException. It was carried inside the result object, not thrown
			// through callback.run. Because of that it never reaches the retry logic above and is
			// never retried.
			if(future.getServerException() != null){
				throw future.getServerException();
			}
		}
		// Unchecked cast of the bean's value; null passes through.
		return (com.allevia.plantops.common.dataobjects.DUnit)returned;
	}
	/**
	 * Same call and retry contract as addToQueue. The eight arguments reach PrivilegedAction_1 by
	 * position: userId lands in resourceId, useForecast in routeKeyId, moveDate in timestamp, user
	 * in reason and the short info in quantity.
	 */
	public com.allevia.plantops.common.dataobjects.DUnit addToQueueAtResource(
			long unitId, long queueId, long userId, long useForecast,
			com.allevia.plantops.common.dataobjects.DTimestamp moveDate,
			java.lang.String user, short info,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException	
	{
		// Checked before any object is built, so a logged-out proxy never touches callback or
		// bean.
		if(loggedIn==false){
		throw new java.lang.RuntimeException("Not logged in");
		}

		PrivilegedAction_1 action = new PrivilegedAction_1(unitId, queueId,
				userId, useForecast, moveDate, user, info, trxInfo);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			// First attempt. A normal return skips the catch entirely, even when it carries a
			// packed server error.
			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				// Only ids 0050 get this far, so the text of any other error is never inspected.
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			// Worked cases: id 0022 retries, and id 0050 without password text retries. Any other
			// id is rethrown unchanged and not logged. A RuntimeException, an Error or a
			// RemoteException retries.
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				// Logging happens before the re-lookup, so a failed lookup still leaves the
				// original error in the event log.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "addToQueueAtResource");

				EventLog.logException(e, this, "addToQueueAtResource");
				try {
					// The cast is not covered by the NamingException handler, so a
					// ClassCastException here leaves the method unchanged.
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					// Second and last attempt. Only RemoteException is caught, so any other
					// throwable from this run propagates as it is.
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
					throw new RuntimeException("Failed retry.", f);
				}
			}
			
		}
		if(future != null){
			// Holds the bean's return value from whichever attempt completed.
			returned = future.getResult();
			if(future.getServerException() != null){
				// The throw wins over the value just read, so a caller never receives both a
				// result and an error.
				throw future.getServerException();
			}
		}
		// Unchecked cast. The value is null when the bean returned null or when the callback
		// returned null.
		return (com.allevia.plantops.common.dataobjects.DUnit)returned;
	}
	/**
	 * Returns the ECO deltas for a BOM, or null. Arguments go to PrivilegedAction_2 by position,
	 * though its field names differ: bomId is stored as unitId, user as partName, rule as
	 * partRevision, info as quantity and moveNumber as reason.
	 */
	public com.allevia.plantops.common.dataobjects.DECODelta[] applyECOFromBom(
			long bomId, java.lang.String user, java.lang.String rule, short info,
			com.allevia.plantops.common.dataobjects.DTimestamp moveDate,
			java.lang.String moveNumber,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException	
	{
		// Fails before the action exists, so nothing is sent while logged out.
		if(loggedIn==false){
		throw new java.lang.RuntimeException("Not logged in");
		}

		PrivilegedAction_2 action = new PrivilegedAction_2(bomId, user, rule,
				info, moveDate, moveNumber, trxInfo);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			// run() hands back server errors from the bean inside the result. The catch below sees
			// only what escapes run() or the callback itself.
			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				// Null text skips the password check and leaves the decision to the id test below.
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			// A AlleviaServerException with id 0022 or 0050 falls into the else branch and is
			// retried once, like any throwable of another type.
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				// Written as an error before retrying. Each retried call therefore leaves two
				// event-log entries: this line and the exception record that follows.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "applyECOFromBom");

				EventLog.logException(e, this, "applyECOFromBom");
				try {
					// Fresh reference for the retry and for all later calls on this proxy.
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					// Resends the same PrivilegedAction_2, so the same seven values reach the bean
					// again.
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
					throw new RuntimeException("Failed retry.", f);
				}
			}
			
		}
		// Skipped when the callback returned null; the method then returns null without an error.
		if(future != null){
			returned = future.getResult();
			if(future.getServerException() != null){
				// Surfaces a server error from either attempt as the checked exception this method
				// declares.
				throw future.getServerException();
			}
		}
		// The bean's array is passed through as received, so an empty array stays empty.
		return (com.allevia.plantops.common.dataobjects.DECODelta[])returned;
	}
	/**
	 * Void ECO call. PrivilegedAction_3 always wraps a null value, so only the exception handling
	 * below has an effect. ecoId is stored in the action's itemId field; item and both flags pass
	 * through in order.
	 */
	public void applyECOFromBomItem(long unitId, long bomId, long ecoId,
			DBomItem item, boolean flag, boolean flag1,
			com.allevia.plantops.common.dataobjects.DTimestamp moveDate,
			java.lang.String user,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException	
	{
		if(loggedIn==false){
		throw new java.lang.RuntimeException("Not logged in");
		}

		// The DBomItem is held by reference, so both attempts send the same object.
		PrivilegedAction_3 action = new PrivilegedAction_3(unitId, bomId,
				ecoId, item, flag, flag1, moveDate, user, info);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			// A completed call returns a result whose value is null. The catch runs only when
			// something escapes.
			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			// Ids other than 0022 and 0050 go straight back to the caller with no logging.
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				// From here on the failure counts as recoverable: log it, look the bean up again
				// and run once more.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "applyECOFromBomItem");

				EventLog.logException(e, this, "applyECOFromBomItem");
				try {
					// Uses the name built at construction, so the same binding is requested again.
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					// Same action instance and same arguments. A second failure of any type other
					// than RemoteException is not caught here.
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
					throw new RuntimeException("Failed retry.", f);
				}
			}
			
		}
		// With a null value inside, unwrapping here serves only to surface a server error.
		if(future != null){
			returned = future.getResult();
			if(future.getServerException() != null){
				// Rethrows the server error packed by the action, whether from the first run or
				// the retried one.
				throw future.getServerException();
			}
		}
		// Reached when the call succeeded.
		return;
	}
	/**
	 * Void call that takes an array of ECO deltas. PrivilegedAction_4 stores the arguments by
	 * position: triggerECOId as unitId, user as queueName, rule as partName, code as quantity,
	 * moveDate as timestamp and note as reason.
	 */
	public void applyECOFromECODelta(long triggerECOId,
			DECODelta[] deltas,
			java.lang.String user, java.lang.String rule, short code,
			boolean flag,
			com.allevia.plantops.common.dataobjects.DTimestamp moveDate,
			java.lang.String note,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException	
	{
		if(loggedIn==false){
		throw new java.lang.RuntimeException("Not logged in");
		}

		// The deltas array is stored by reference, so the retry sends the very same array object.
		PrivilegedAction_4 action = new PrivilegedAction_4(triggerECOId, deltas,
				user, rule, code, flag, moveDate, note, info);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			// No result value is expected; only a thrown or wrapped error matters.
			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			// Example: a server error with id 0022 is logged and retried, while one with any id
			// other than 0022 or 0050 is rethrown untouched.
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				// The message carries the method name, which is how the log tells this retry apart
				// from the many similar methods.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "applyECOFromECODelta");

				EventLog.logException(e, this, "applyECOFromECODelta");
				try {
					// Other calls on this proxy also see the new reference from now on.
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					// Applies the deltas a second time with identical input.
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
					throw new RuntimeException("Failed retry.", f);
				}
			}
			
		}
		// A null callback result ends the method without an error.
		if(future != null){
			returned = future.getResult();
			if(future.getServerException() != null){
				// Server errors from the bean surface here, never from the catch block.
				throw future.getServerException();
			}
		}
		return;
	}
	/**
	 * Like applyECOFromBom, but starting from a part. PrivilegedAction_5 stores partId in unitId,
	 * user as partName, rule as partRevision, info as quantity, moveDate as timestamp and
	 * moveNumber as reason, then forwards them in that order.
	 */
	public com.allevia.plantops.common.dataobjects.DECODelta[] applyECOFromPart(
			long partId, java.lang.String user, java.lang.String rule, short info,
			com.allevia.plantops.common.dataobjects.DTimestamp moveDate,
			java.lang.String moveNumber,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException	
	{
		if(loggedIn==false){
		throw new java.lang.RuntimeException("Not logged in");
		}

		PrivilegedAction_5 action = new PrivilegedAction_5(partId, user, rule,
				info, moveDate, moveNumber, trxInfo);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			// A returned result carries either the delta array or a server error, never both,
			// because run() wraps a null value together with the error.
			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				// Only 0050 errors reach this text check.
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			// The && chain rethrows only server exceptions whose id is neither 0022 nor 0050.
			// Every other throwable goes to the else branch.
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				// Both log calls happen before the lookup, so the event log records the failure
				// even when the lookup fails next.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "applyECOFromPart");

				EventLog.logException(e, this, "applyECOFromPart");
				try {
					// Replaces the reference before the single retry.
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					// Second run of the same action object.
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
					throw new RuntimeException("Failed retry.", f);
				}
			}
			
		}
		if(future != null){
			// Delta array from the completed attempt, or null.
			returned = future.getResult();
			if(future.getServerException() != null){
				throw future.getServerException();
			}
		}
		// Cast back to DECODelta[]; null when no value came back.
		return (com.allevia.plantops.common.dataobjects.DECODelta[])returned;
	}
	/**
	 * Void ECO call with two id arrays. PrivilegedAction_6 keeps affectedBoms as fromIds and
	 * ecoGroups as toIds, in that order, with targetBom stored as unitId and ecoId as bomId.
	 */
	public void applyECOFromTemplateBom(long targetBom, long ecoId,
			long[] affectedBoms, long[] ecoGroups, boolean flag,
			boolean flag1,
			com.allevia.plantops.common.dataobjects.DTimestamp moveDate,
			java.lang.String user,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException	
	{
		if(loggedIn==false){
		throw new java.lang.RuntimeException("Not logged in");
		}

		// Both arrays are stored by reference and sent again unchanged on retry.
		PrivilegedAction_6 action = new PrivilegedAction_6(targetBom, ecoId,
				affectedBoms, ecoGroups, flag, flag1, moveDate, user,
				trxInfo);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			// A server error raised by the bean comes back inside the returned result instead of
			// landing in the catch.
			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			// The same three-way split as elsewhere: password failures have already left, other
			// server ids leave here, and everything else retries.
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				// Logged before the lookup so the first failure is recorded even if the lookup
				// fails.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "applyECOFromTemplateBom");

				EventLog.logException(e, this, "applyECOFromTemplateBom");
				try {
					// A lookup failure is wrapped as "Failed re-lookup." with the NamingException
					// as its cause.
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					// Last attempt. There is no loop, so at most two runs happen per call.
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
					throw new RuntimeException("Failed retry.", f);
				}
			}
			
		}
		// The action always wraps a null value, so this block matters only for the server-error
		// check.
		if(future != null){
			returned = future.getResult();
			if(future.getServerException() != null){
				// Rethrows the wrapped server error as the declared checked exception.
				throw future.getServerException();
			}
		}
		return;
	}
	/**
	 * Uses PrivilegedAction_7 shown above. Only a wrapped AlleviaServerException from it reaches
	 * the throw below. Its other exceptions go through the retry path.
	 */
	public com.allevia.plantops.common.dataobjects.DUnit cancelAllHoldReservations(
			long unitId, com.allevia.plantops.common.dataobjects.DTimestamp moveDate,
			java.lang.String user, short moveNumber,
			com.allevia.plantops.common.dataobjects.DTrxInfo info)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException	
	{
		// Same guard as every method: an unchecked exception, thrown before any work.
		if(loggedIn==false){
		throw new java.lang.RuntimeException("Not logged in");
		}

		// PrivilegedAction_7 stores unitId, moveDate, user, moveNumber and info in that order as
		// id, timestamp, note, code and info.
		PrivilegedAction_7 action = new PrivilegedAction_7(unitId, moveDate,
				user, moveNumber, info);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			// A server error raised by the bean never lands in the catch below, because
			// PrivilegedAction_7 returns it inside the result.
			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				// A null formatted message leaves a 0050 error on the retry path.
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			// Rethrows every server error except ids 0022 and 0050, without logging.
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				// Written at error level before the retry.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "cancelAllHoldReservations");

				EventLog.logException(e, this, "cancelAllHoldReservations");
				try {
					// The new reference is what PrivilegedAction_7.run() reads on its second
					// execution.
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					// Runs once more. An Error or RuntimeException here is not caught and leaves
					// the method.
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
					throw new RuntimeException("Failed retry.", f);
				}
			}
			
		}
		// A null result, possible only if the callback returned null, skips unpacking.
		if(future != null){
			returned = future.getResult();
			if(future.getServerException() != null){
				throw future.getServerException();
			}
		}
		// Returns the unit the bean produced, or null.
		return (com.allevia.plantops.common.dataobjects.DUnit)returned;
	}
	/**
	 * Queue-level cancel. PrivilegedAction_8 takes the arguments by position: queueId lands in
	 * unitId, reason in queueName, user in routeKey, moveDate in timestamp, moveNumber in reason
	 * and info in quantity. run() forwards them to the bean in the same order.
	 */
	public com.allevia.plantops.common.dataobjects.DUnit cancelAllHoldReservationsAtQueue(
			long queueId, java.lang.String reason, java.lang.String user,
			com.allevia.plantops.common.dataobjects.DTimestamp moveDate,
			java.lang.String moveNumber, short info,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException	
	{
		if(loggedIn==false){
		throw new java.lang.RuntimeException("Not logged in");
		}

		// Built once and reused for the retry.
		PrivilegedAction_8 action = new PrivilegedAction_8(queueId, reason, user,
				moveDate, moveNumber, info, trxInfo);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			// Returns normally for success and for a server error packed by the action.
			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				// Inspects the text only for id 0050, and only to spot a password failure.
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			// Ids 0022 and 0050 fall through to logging and retry; all other ids leave here.
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				// The retry path starts with logging, so each recovered failure still shows in the
				// event log.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "cancelAllHoldReservationsAtQueue");

				EventLog.logException(e, this, "cancelAllHoldReservationsAtQueue");
				try {
					// A ClassCastException from this cast is not caught and leaves the method.
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					// The retry: same arguments, new bean.
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
					throw new RuntimeException("Failed retry.", f);
				}
			}
			
		}
		if(future != null){
			// Value from whichever attempt completed.
			returned = future.getResult();
			if(future.getServerException() != null){
				// Rethrows the server error carried by the result.
				throw future.getServerException();
			}
		}
		// The DUnit from the bean, or null.
		return (com.allevia.plantops.common.dataobjects.DUnit)returned;
	}
	/**
	 * Route-keyed variant of the queue cancel. PrivilegedAction_9 stores queueId as unitId,
	 * routeId as routeKeyId, user as queueName, moveDate as timestamp, moveNumber as reason and
	 * info as quantity, and forwards them by position.
	 */
	public com.allevia.plantops.common.dataobjects.DUnit cancelAllHoldReservationsAtQueueWithRouteKey(
			long queueId, long routeId, java.lang.String user,
			com.allevia.plantops.common.dataobjects.DTimestamp moveDate,
			java.lang.String moveNumber, short info,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException	
	{
		if(loggedIn==false){
		throw new java.lang.RuntimeException("Not logged in");
		}

		// The two longs come first, the queue id and then the route id, kept in that order.
		PrivilegedAction_9 action = new PrivilegedAction_9(queueId, routeId,
				user, moveDate, moveNumber, info, trxInfo);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			// First run of the action under subject.
			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				// The formatted text decides whether a 0050 error is a password failure.
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			// Rethrow test for server errors whose id is neither 0022 nor 0050.
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				// Every retried call writes this fixed line followed by the exception record.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "cancelAllHoldReservationsAtQueueWithRouteKey");

				EventLog.logException(e, this, "cancelAllHoldReservationsAtQueueWithRouteKey");
				try {
					// Replaces the shared reference that PrivilegedAction_9 reads.
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					// Second and last run.
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
					throw new RuntimeException("Failed retry.", f);
				}
			}
			
		}
		if(future != null){
			// Read before the error check; null if a server error was packed.
			returned = future.getResult();
			if(future.getServerException() != null){
				// Server errors from either run reach the caller here.
				throw future.getServerException();
			}
		}
		// Unchecked cast to DUnit.
		return (com.allevia.plantops.common.dataobjects.DUnit)returned;
	}

    /** 
     * Cancels the hold of the given units at a queue.<br>
     * Failed calls are logged and retried once.
     * @return The updated units
     */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit[] cancelHoldAtQueue(long[] unitIdArray, String site, String area, String queue, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String holdCode, short reserved, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	// Braceless guard; the throw is the only statement under it.
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        // PrivilegedAction_10 takes the arguments by position: site becomes queueName, area
        // becomes reason, queue becomes routeKey, holdCode becomes comment and reserved becomes
        // quantity. run() forwards them to the bean in the same order.
        PrivilegedAction_10 action = new PrivilegedAction_10(unitIdArray,site,area,queue,timestamp,holdCode,reserved,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		// Returns normally when the bean succeeds or when it raises a server error, which
    		// run() packs into the result.
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			// The message text is consulted only for id 0050.
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			// Either phrase, matched case-sensitively, marks a password failure that must not
    			// be retried.
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Only 0022 and any 0050 not stopped above fall through to the retry; any other
    		// AlleviaServerException goes to the caller unchanged. Exceptions of other types,
    		// such as RemoteException or runtime errors from the callback, are also retried.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            // There is no else branch: any throwable not rethrown above falls through to this log
            // and retry.
            EventLog.writeError("Error executing EJB method.  Re-executing method cancelHoldAtQueue");
            EventLog.logException(e, this,"cancelHoldAtQueue");	            
			try{
				// Replaces the shared reference before the second run.
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
				throw new RuntimeException("Failed retry.", rex);
			}	
    		
    	}
    	
    	
    	// Null only when the callback returned null.
    	if(result != null){
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			// Server errors from the bean reach the caller here.
    			throw result.getServerException();
    		}
    	}
    	
		// The array of updated units as returned by the bean, or null.
		return (com.allevia.plantops.common.dataobjects.DUnit[]) returnValue;
	}
	/** 
	 * Cancels the hold of the given units at a queue identified with a route key.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated units
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit[] cancelHoldAtQueueWithRouteKey(long[] unitIdArray, long routeKey, String site, String area, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String queue, short reserved, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	// Same guard, raising an unchecked RuntimeException rather than a server exception.
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        // PrivilegedAction_11 stores routeKey as routeKeyId, site as queueName, area as reason,
        // queue as comment and reserved as quantity. Positions are kept when forwarding to the
        // bean.
        PrivilegedAction_11 action = new PrivilegedAction_11(unitIdArray,routeKey,site,area,timestamp,queue,reserved,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		// The unit id array is stored by reference, so this run and any retry send the same
    		// array.
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// A 0050 error with password text is rethrown before any logging.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Example: id 0022 passes this test and is retried, while a server error with any id
    		// other than 0022 or 0050 is rethrown here.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            // Log entry first, then the lookup and the second run.
            EventLog.writeError("Error executing EJB method.  Re-executing method cancelHoldAtQueueWithRouteKey");
            EventLog.logException(e, this,"cancelHoldAtQueueWithRouteKey");	            
			try{
				// A NamingException from this lookup ends the call, and the first failure remains
				// only in the log.
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// The same action is rerun after the re-lookup; a RemoteException here is
	    		// rethrown unchecked.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
				throw new RuntimeException("Failed retry.", rex);
			}	
    		
    	}
    	
    	
    	// Null result means the callback returned null; the method then returns null.
    	if(result != null){
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			// A packed server error takes precedence over the value read above.
    			throw result.getServerException();
    		}
    	}
    	
		// Cast to DUnit[]; an empty array from the bean stays empty.
		return (com.allevia.plantops.common.dataobjects.DUnit[]) returnValue;
	}
	/**
	 * Changes the Bom linked to a Unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changeBom(long unitId, String configuration, String bomName, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	// Same logged-in guard as the other methods.
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        // PrivilegedAction_12 stores configuration as partName, bomName as partRevision, reference
        // as reason and dataType as quantity. They are forwarded to bean.changeBom in the order
        // received.
        PrivilegedAction_12 action = new PrivilegedAction_12(unitId,configuration,bomName,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		// A successful run and a packed server error both return here; the catch sees only
    		// escaping failures.
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Only id 0050 with password text is rethrown at this point.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Any server error besides 0022 and 0050 is the caller's to handle, and it is not
    		// logged.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            // The retry always begins with a fresh lookup, even when the failure came from the
            // server rather than the connection.
            EventLog.writeError("Error executing EJB method.  Re-executing method changeBom");
            EventLog.logException(e, this,"changeBom");	            
			try{
				// The retried action reads this new reference.
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// A RemoteException on this second run is printed and rethrown unchecked.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
				throw new RuntimeException("Failed retry.", rex);
			}	
    		
    	}
    	
    	
    	if(result != null){
    		// The updated unit from the completed attempt.
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			// Rethrown as the declared AlleviaServerException.
    			throw result.getServerException();
    		}
    	}
    	
		// Null when no value came back.
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	/** 
	 * Changes the Bom of a unit, using the given part and bom.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changeBomFromPart(long unitId, String partName, String bomName, com.allevia.plantops.common.dataobjects.DBom bom, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	// Guard before the DBom argument is captured.
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        // The DBom object is kept by reference in bom, and partName and bomName become partName
        // and partRevision in PrivilegedAction_13. Order is preserved when forwarding.
        PrivilegedAction_13 action = new PrivilegedAction_13(unitId,partName,bomName,bom,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		// First run under subject.
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Ids 0022 and 0050, and every non-server throwable, pass on to the retry.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            // The log line names changeBomFromPart for tracing.
            EventLog.writeError("Error executing EJB method.  Re-executing method changeBomFromPart");
            EventLog.logException(e, this,"changeBomFromPart");	            
			try{
				// A failed lookup aborts with "Failed re-lookup.".
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// The same action, including the DBom argument, is sent again; a RemoteException
	    		// here is rethrown unchecked.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
				throw new RuntimeException("Failed retry.", rex);
			}	
    		
    	}
    	
    	
    	if(result != null){
    		// Value from whichever run completed.
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			// A wrapped server error wins over the value.
    			throw result.getServerException();
    		}
    	}
    	
		// Unchecked cast to DUnit.
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	/** 
	 * Changes the expiration times of a unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changeExpirationTime(long unitId, com.allevia.plantops.common.dataobjects.DTimestamp startTime, com.allevia.plantops.common.dataobjects.DTimestamp endTime, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	// Guard comes first, before the two timestamps are captured.
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        // startTime and endTime become oldTime and newTime in PrivilegedAction_14 and are
        // forwarded in that order.
        PrivilegedAction_14 action = new PrivilegedAction_14(unitId,startTime,endTime,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		// Returns the packed result from the first run.
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// The password test applies only to id 0050.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Rethrows server errors that are not 0022 or 0050, unlogged.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            // Start of the single retry path.
            EventLog.writeError("Error executing EJB method.  Re-executing method changeExpirationTime");
            EventLog.logException(e, this,"changeExpirationTime");	            
			try{
				// Fresh reference, shared with later calls.
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// A RemoteException on the retry is printed and rethrown unchecked.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
				throw new RuntimeException("Failed retry.", rex);
			}	
    		
    	}
    	
    	
    	if(result != null){
    		// The bean's value or null.
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			// Server error from either attempt surfaces here.
    			throw result.getServerException();
    		}
    	}
    	
		// Returns the updated unit or null.
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	/** 
	 * Changes the Lot associated with a Unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changeLot(long unitId, long lotId, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	// Not-logged-in check before any work.
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        // lotId travels as a long; reference becomes reason and dataType becomes quantity in
        // PrivilegedAction_15.
        PrivilegedAction_15 action = new PrivilegedAction_15(unitId,lotId,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		// Server errors come back inside the result rather than thrown.
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Only a 0050 with password text is stopped before the retry test.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Ids 0022 and 0050 continue to the retry; others leave here.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            // Each retry is logged under the method name changeLot.
            EventLog.writeError("Error executing EJB method.  Re-executing method changeLot");
            EventLog.logException(e, this,"changeLot");	            
			try{
				// Replaces bean for the retry and later calls.
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// A RemoteException on the retry is printed and rethrown unchecked.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
				throw new RuntimeException("Failed retry.", rex);
			}	
    		
    	}
    	
    	
    	if(result != null){
    		// The completed attempt's value.
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			// Wrapped server error surfaces here.
    			throw result.getServerException();
    		}
    	}
    	
		// Unchecked cast; null passes through.
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	/** 
	 * Changes the on-hand status of a unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changeOnHandStatus(long unitId, short onHandStatus, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	// Guard before any arguments are captured.
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        // Two shorts travel together: onHandStatus is stored as status and dataType as quantity.
        // Only their positions keep them apart.
        PrivilegedAction_16 action = new PrivilegedAction_16(unitId,onHandStatus,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		// The first run returns the packed result.
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Password failures under id 0050 are rethrown at once.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Only ids 0022 and 0050 among server errors reach the retry.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            // Logged before the retry begins.
            EventLog.writeError("Error executing EJB method.  Re-executing method changeOnHandStatus");
            EventLog.logException(e, this,"changeOnHandStatus");	            
			try{
				// New reference for the second run.
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// A RemoteException on the retry is printed and rethrown unchecked.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
				throw new RuntimeException("Failed retry.", rex);
			}	
    		
    	}
    	
    	
    	if(result != null){
    		// Read before the server-error check.
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			// Server error from the bean is rethrown here.
    			throw result.getServerException();
    		}
    	}
    	
		// The updated unit or null.
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	/** 
	 * Changes the Configuration/Part of a unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changePart(long unitId, String configuration, String partName, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	// Logged-in guard, as in every method.
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        // PrivilegedAction_17 stores configuration as partName, partName as partRevision,
        // reference as reason and dataType as quantity, keeping their order.
        PrivilegedAction_17 action = new PrivilegedAction_17(unitId,configuration,partName,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		// A server error from the bean is returned inside the result.
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// The formatted message is read only for id 0050.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Server errors other than 0022 and 0050 are rethrown unlogged.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            // Start of the retry path for changePart.
            EventLog.writeError("Error executing EJB method.  Re-executing method changePart");
            EventLog.logException(e, this,"changePart");	            
			try{
				// Fresh lookup before rerunning the same action.
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// A RemoteException on the retry is printed and rethrown unchecked.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
				throw new RuntimeException("Failed retry.", rex);
			}	
    		
    	}
    	
    	
    	if(result != null){
    		// Value from the completed attempt.
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			// A packed server error takes precedence.
    			throw result.getServerException();
    		}
    	}
    	
		// Unchecked cast to DUnit.
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	/** 
	 * Changes only the Part of a unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changePartOnly(long unitId, String configuration, String partName, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	// Guard before building the action.
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        // Same argument mapping as changePart, but PrivilegedAction_18 calls bean.changePartOnly.
        PrivilegedAction_18 action = new PrivilegedAction_18(unitId,configuration,partName,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		// A normal return covers both success and a packed server error.
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Password check applies only to id 0050.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Ids other than 0022 and 0050 are rethrown.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            // Log entry for the retry.
            EventLog.writeError("Error executing EJB method.  Re-executing method changePartOnly");
            EventLog.logException(e, this,"changePartOnly");	            
			try{
				// Re-lookup before the second run.
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// A RemoteException on the retry is printed and rethrown unchecked.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
				throw new RuntimeException("Failed retry.", rex);
			}	
    		
    	}
    	
    	
    	if(result != null){
    		// The bean's value, if any.
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			// Rethrown as the declared exception.
    			throw result.getServerException();
    		}
    	}
    	
		// Null when nothing came back.
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	/** 
	 * Changes the priority of a unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changePriority(long unitId, int newPriority, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	// Guard first.
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        // newPriority is stored as the int field priority, reference as component and dataType as
        // ticket in PrivilegedAction_19.
        PrivilegedAction_19 action = new PrivilegedAction_19(unitId,newPriority,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		// The first run returns a result object rather than throwing server errors.
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Only a 0050 with password text skips the retry at this point.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Server errors other than 0022 and 0050 are passed straight on.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            // Logged before the retry.
            EventLog.writeError("Error executing EJB method.  Re-executing method changePriority");
            EventLog.logException(e, this,"changePriority");	            
			try{
				// A new reference is used for the retry.
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// A RemoteException on the retry is printed and rethrown unchecked.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
				throw new RuntimeException("Failed retry.", rex);
			}	
    		
    	}
    	
    	
    	if(result != null){
    		// Value from the completed run.
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			// Wrapped server error rethrown here.
    			throw result.getServerException();
    		}
    	}
    	
		// Unchecked cast to DUnit.
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	/** 
	 * Changes the Production Line associated with a Unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changeProductionLine(long unitId, String productionLine, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	// Logged-in guard.
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        // productionLine is stored as processLineName in PrivilegedAction_20; the other fields
        // keep their positions.
        PrivilegedAction_20 action = new PrivilegedAction_20(unitId,productionLine,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		// A packed result comes back on success and on server errors.
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Checks the text only for id 0050.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Ids 0022 and 0050 go to the retry; others are rethrown.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            // Names the method in the log for tracing.
            EventLog.writeError("Error executing EJB method.  Re-executing method changeProductionLine");
            EventLog.logException(e, this,"changeProductionLine");	            
			try{
				// Fresh reference for the second attempt.
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// A RemoteException on the retry is printed and rethrown unchecked.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
				throw new RuntimeException("Failed retry.", rex);
			}	
    		
    	}
    	
    	
    	if(result != null){
    		// The completed attempt's value.
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			// Server error from the bean surfaces here.
    			throw result.getServerException();
    		}
    	}
    	
		// The updated unit or null.
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
	/** 
	 * Changes the Route associated with a Unit.<br>
	 * Failed calls are logged and retried once.
	 * @return The updated unit
	 * @throws AlleviaServerException
	 */ 
	@Override
	public com.allevia.plantops.common.dataobjects.DUnit changeRoute(long unitId, String route, boolean looping, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, String reference, short dataType, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)  throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    	// Guard before capture.
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	
        // route is stored as routeKeyStr and looping as resetRoute in PrivilegedAction_21, then
        // forwarded in the same order.
        PrivilegedAction_21 action = new PrivilegedAction_21(unitId,route,looping,timestamp,reference,dataType,trxInfo);
    	
    	EJBMethodResult result = null;
    	Object returnValue = null;
    	
    	try {
    		// Server errors from the bean return inside the result.
    		result = (EJBMethodResult) callback.run(subject, action);
    	}catch (Throwable e) {
    		// Password failures are rethrown without a retry.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
    			String msg  = ((AlleviaServerException)e).getFormattedMessage();
    			if(msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user") ))
    				throw (AlleviaServerException)e;
    		}
    		
    		// Other server ids leave here unlogged.
    		if(e instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
	            throw (AlleviaServerException)e;
			}
            // Logged before the re-lookup.
            EventLog.writeError("Error executing EJB method.  Re-executing method changeRoute");
            EventLog.logException(e, this,"changeRoute");	            
			try{
				// The retried action reads this new reference.
				bean = (UnitHandling) initialContext.lookup(ejbLookupString);
			}catch(NamingException rex){
				throw new RuntimeException("Failed re-lookup.", rex);
			}
			

			try{
	    		// The looping flag is sent again unchanged; a RemoteException on this retry is
	    		// printed and rethrown unchecked.
	    		result = (EJBMethodResult) callback.run(subject, action);
			}catch(RemoteException rex){
				rex.printStackTrace();
				throw new RuntimeException("Failed retry.", rex);
			}	
    		
    	}
    	
    	
    	if(result != null){
    		// The bean's value from the completed run.
    		returnValue = result.getResult();
    		if(result.getServerException() != null){
    			// Rethrows the packed server error.
    			throw result.getServerException();
    		}
    	}
    	
		// Unchecked cast; null passes through.
		return (com.allevia.plantops.common.dataobjects.DUnit) returnValue;
	}
    /**
     * Change a unit's route.
     *
     * @param id        the unit's id
     * @param routeId   the ID of the new route
     * @param reverse   passed through to the server
     * @param timestamp if not null, used in place of system time
     * @param comment   audit entry comment
     * @param status    passed through to the server
     * @param info      transaction context info
     * @return the updated unit
     * @throws AlleviaServerException if the server reports an error
     */
    public DUnit changeRouteWithRouteKey(long id, long routeId, boolean reverse, DTimestamp timestamp,
                                         String comment, short status, DTrxInfo info) throws AlleviaServerException {
        // Unchecked guard, before anything is sent.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // PrivilegedAction_22 stores routeId as routeKey, reverse as resetRoute, comment as
        // component and status as ticket, forwarding them in that order.
        PrivilegedAction_22 action_ = new PrivilegedAction_22(id, routeId, reverse, timestamp, comment, status, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // A returned result may carry a packed server error; only escaping failures reach the
            // catch.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // Tests type and id together, so a 0050 error that is not a password failure continues
            // to the retry test.
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                // The formatted text may be null, which the next condition checks first.
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            // Only one retry is made. It happens when the failure is not a
            // AlleviaServerException at all (for example a transport or naming failure wrapped
            // by the callback), or when it is one with id 0022 or 0050. Every other server error
            // is rethrown unchanged.
            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                // Reached for every non-server throwable and for ids 0022 and 0050. The condition
                // is the positive form of the negated test other methods use.
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method changeRouteWithRouteKey");
                com.allevia.core.eventlog.EventLog.logException(e, this, "changeRouteWithRouteKey");
                try {
                    // Fresh reference for the second run. PrivilegedAction_22 reads it when run()
                    // executes.
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                // This second attempt catches only RemoteException, and rethrows it unchecked. Any
                // other Throwable from this call propagates to the caller.
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }
            } else {
                // Server errors with any other id are rethrown unchanged, with no log entry.
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            // Value from whichever run completed.
            o = result.getResult();
            if (result.getServerException() != null) {
                // A server error wrapped by the action reaches the caller here.
                throw result.getServerException();
            }
        }
        // Unchecked cast to DUnit; null passes through.
        return (DUnit) o;

    }
    /**
     * Change a unit's serial number.
     *
     * @param id           the unit's id
     * @param serialNumber the new serial number
     * @param timestamp    if not null, used in place of system time
     * @param reason       audit entry comment
     * @param status       passed through to the server
     * @param info         transaction context info
     * @return the updated unit
     * @throws AlleviaServerException if the server reports an error
     */
    public DUnit changeSerialNumber(long id, String serialNumber, DTimestamp timestamp, String reason,
                                    short status, DTrxInfo info) throws AlleviaServerException {
        // Guard first.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // PrivilegedAction_23 stores serialNumber as serialNumberStr, reason as component and
        // status as ticket.
        PrivilegedAction_23 action_ = new PrivilegedAction_23(id, serialNumber, timestamp, reason, status, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // A server error from the bean comes back inside the result.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // Only id 0050 is tested for password text.
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            // Retries when the failure is not a server error at all, or is one with id 0022 or
            // 0050. Example: a RemoteException from the callback is retried, while a server error
            // with any other id goes to the else branch.
            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                // Logged before the lookup.
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method changeSerialNumber");
                com.allevia.core.eventlog.EventLog.logException(e, this, "changeSerialNumber");
                try {
                    // Replaces the shared reference.
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    // Only RemoteException is caught on the retry, and it is rethrown unchecked.
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }
            } else {
                // Unlogged rethrow for all other server ids.
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            // The completed attempt's value.
            o = result.getResult();
            if (result.getServerException() != null) {
                // Wrapped server error surfaces here.
                throw result.getServerException();
            }
        }
        // Unchecked cast to DUnit.
        return (DUnit) o;

    }
    /**
     * Calls changeToRIP on the current outer bean. A AlleviaServerException is wrapped into the
     * returned EJBMethodResult rather than thrown, and ret is still null at that point. Any other
     * Exception is rethrown as a RuntimeException with the original as its cause.
     */
    class PrivilegedAction_24 implements PrivilegedAction {

        /**
         * The five fields mirror changeToRIP's parameters one for one, in name and order.
         */
        long id;
        DTimestamp timestamp;
        String user;
        short status;
        DTrxInfo info;

        PrivilegedAction_24(long __id, DTimestamp __timestamp, String __user, short __status, DTrxInfo __info) {
            this.id = __id;  this.timestamp = __timestamp;  this.user = __user;  this.status = __status;  this.info = __info;

        }

        public Object run() {
            DUnit ret = null;
            try {
                // Reads the outer bean at run time, so a retry after re-lookup reaches the new
                // reference.
                ret = bean.changeToRIP(id, timestamp, user, status, info);
            } catch (com.allevia.plantops.common.exceptions.AlleviaServerException eeeee) {
                eeeee.printStackTrace();
                return new EJBMethodResult(ret, eeeee);
            } catch (Exception e) {
                e.printStackTrace();
                // The RuntimeException keeps the original as its cause for the stack trace.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Change a unit's state to RIP.
     *
     * @param id        the unit's id
     * @param timestamp if not null, used in place of system time
     * @param user      passed through to the server
     * @param status    passed through to the server
     * @param info      transaction context info
     * @return the updated unit
     * @throws AlleviaServerException if the server reports an error
     */
    public DUnit changeToRIP(long id, DTimestamp timestamp, String user,
                             short status, DTrxInfo info) throws AlleviaServerException {
        // Guard before the action is created.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Arguments keep their names and order in PrivilegedAction_24.
        PrivilegedAction_24 action_ = new PrivilegedAction_24(id, timestamp, user, status, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // The result may carry a packed server error instead of a value.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // Only 0050 errors are checked for password text.
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            // Non-server throwables and ids 0022 and 0050 are retried once.
            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                // Each retry writes this line and the exception record.
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method changeToRIP");
                com.allevia.core.eventlog.EventLog.logException(e, this, "changeToRIP");
                try {
                    // Fresh lookup before the second run.
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    // Only RemoteException is handled on this second run; any other throwable
                    // propagates.
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }
            } else {
                // Other server ids are passed on unchanged.
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            // The value from the completed run.
            o = result.getResult();
            if (result.getServerException() != null) {
                // A packed server error takes precedence over the value.
                throw result.getServerException();
            }
        }
        // Unchecked cast to DUnit.
        return (DUnit) o;

    }
    /**
     * Action for changeToWIP, with the same shape as PrivilegedAction_24 but calling
     * bean.changeToWIP. Fields mirror the public method's parameters in order.
     */
    class PrivilegedAction_25 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        String user;
        short status;
        DTrxInfo info;

        PrivilegedAction_25(long __id, DTimestamp __timestamp, String __user, short __status, DTrxInfo __info) {
            this.id = __id;  this.timestamp = __timestamp;  this.user = __user;  this.status = __status;  this.info = __info;

        }

        public Object run() {
            DUnit ret = null;
            try {
                // Reads the outer bean when run() executes.
                ret = bean.changeToWIP(id, timestamp, user, status, info);
            } catch (com.allevia.plantops.common.exceptions.AlleviaServerException eeeee) {
                eeeee.printStackTrace();
                // The server error is returned with a null value so the public method can rethrow
                // it after the call.
                return new EJBMethodResult(ret, eeeee);
            } catch (Exception e) {
                e.printStackTrace();
                // Other exceptions leave run() unchecked, which the public method treats as
                // recoverable.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * Change a unit's state to WIP.
     *
     * @param id        the unit's id
     * @param timestamp if not null, used in place of system time
     * @param user      passed through to the server
     * @param status    passed through to the server
     * @param info      transaction context info
     * @return the updated unit
     * @throws AlleviaServerException if the server reports an error
     */
    public DUnit changeToWIP(long id, DTimestamp timestamp, String user, short status,
                             DTrxInfo info) throws AlleviaServerException {
        // Guard first.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Arguments pass to PrivilegedAction_25 by name and order.
        PrivilegedAction_25 action_ = new PrivilegedAction_25(id, timestamp, user, status, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // A server error returns inside the result, not through the catch.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // Password failures are stopped before the retry.
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            // Retries non-server throwables and ids 0022 and 0050.
            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                // Logged before the re-lookup.
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method changeToWIP");
                com.allevia.core.eventlog.EventLog.logException(e, this, "changeToWIP");
                try {
                    // New reference for the retried action.
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }
            } else {
                // Other server ids are rethrown unlogged.
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            // Value from the completed attempt.
            o = result.getResult();
            if (result.getServerException() != null) {
                // Server error from either run surfaces here.
                throw result.getServerException();
            }
        }
        // The updated unit or null.
        return (DUnit) o;

    }
    /**
     * Action for checkECOFromBom. Its four fields are forwarded in order, and the DECODelta array
     * is wrapped in the result.
     */
    class PrivilegedAction_26 implements PrivilegedAction {

        long id;
        String ecoNumber;
        String revision;
        DTrxInfo info;

        PrivilegedAction_26(long __id, String __ecoNumber, String __revision, DTrxInfo __info) {
            this.id = __id;  this.ecoNumber = __ecoNumber;  this.revision = __revision;  this.info = __info;

        }

        public Object run() {
            DECODelta[] ret = null;
            try {
                // Reads the current bean at run time.
                ret = bean.checkECOFromBom(id, ecoNumber, revision, info);
            } catch (com.allevia.plantops.common.exceptions.AlleviaServerException eeeee) {
                eeeee.printStackTrace();
                // The delta array is still null here, so the result carries only the error.
                return new EJBMethodResult(ret, eeeee);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * List the ECO changes for a bom with the route of a unit.
     *
     * @param id        the unit's id
     * @param ecoNumber the bom's ECO number
     * @param revision  the bom's revision
     * @param info      transaction context info
     * @return an array of deltas
     * @throws AlleviaServerException if the server reports an error
     */
    public DECODelta[] checkECOFromBom(long id, String ecoNumber, String revision,
                                       DTrxInfo info) throws AlleviaServerException {
        // Guard before the read-only check call.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Arguments keep their names and order in PrivilegedAction_26.
        PrivilegedAction_26 action_ = new PrivilegedAction_26(id, ecoNumber, revision, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // Returns the delta array or a packed server error.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // Only id 0050 is inspected for password text.
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            // Retries non-server throwables and ids 0022 and 0050.
            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                // Each retry is logged under checkECOFromBom.
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method checkECOFromBom");
                com.allevia.core.eventlog.EventLog.logException(e, this, "checkECOFromBom");
                try {
                    // Re-lookup before the second run.
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }
            } else {
                // Other server errors are passed on.
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            // The delta array from the completed attempt.
            o = result.getResult();
            if (result.getServerException() != null) {
                // Wrapped server error surfaces here.
                throw result.getServerException();
            }
        }
        // Cast to DECODelta[]; null passes through.
        return (DECODelta[]) o;

    }
    /**
     * Action for checkECOFromPart, with the same four fields and forwarding order as
     * PrivilegedAction_26.
     */
    class PrivilegedAction_27 implements PrivilegedAction {

        long id;
        String ecoNumber;
        String revision;
        DTrxInfo info;

        PrivilegedAction_27(long __id, String __ecoNumber, String __revision, DTrxInfo __info) {
            this.id = __id;  this.ecoNumber = __ecoNumber;  this.revision = __revision;  this.info = __info;

        }

        public Object run() {
            DECODelta[] ret = null;
            try {
                // Reads the outer bean at run time.
                ret = bean.checkECOFromPart(id, ecoNumber, revision, info);
            } catch (com.allevia.plantops.common.exceptions.AlleviaServerException eeeee) {
                eeeee.printStackTrace();
                // Returns the error with a null array.
                return new EJBMethodResult(ret, eeeee);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }
    /**
     * List the ECO changes for a part item with the route of a unit.
     *
     * @param id        the unit's id
     * @param ecoNumber the ECO number
     * @param revision  the revision
     * @param info      transaction context info
     * @return an array of deltas
     * @throws AlleviaServerException if the server reports an error
     */
    public DECODelta[] checkECOFromPart(long id, String ecoNumber, String revision,
                                        DTrxInfo info) throws AlleviaServerException {
        // Guard first.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Arguments pass by name and order to PrivilegedAction_27.
        PrivilegedAction_27 action_ = new PrivilegedAction_27(id, ecoNumber, revision, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // A normal return covers success and packed server errors.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // Password check, for id 0050 only.
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            // Non-server throwables and ids 0022 and 0050 are retried.
            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                // Logged before the lookup.
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method checkECOFromPart");
                com.allevia.core.eventlog.EventLog.logException(e, this, "checkECOFromPart");
                try {
                    // New reference for the retry.
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }
            } else {
                // Other server ids are passed on unchanged.
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            // The completed attempt's array.
            o = result.getResult();
            if (result.getServerException() != null) {
                // Server error rethrown here.
                throw result.getServerException();
            }
        }
        // Cast to DECODelta[]; null when nothing came back.
        return (DECODelta[]) o;

    }
    /**
     * Close the location of the unit.
     *
     * @param id        the unit's id
     * @param note      close note
     * @param force     passed through to the server
     * @param timestamp if not null, used in place of system time
     * @param user      passed through to the server
     * @param status    passed through to the server
     * @param info      transaction context info
     * @return the updated unit
     * @throws AlleviaServerException if the server reports an error
     */
    public DUnit close(long id, String note, boolean force, DTimestamp timestamp, String user,
                       short status, DTrxInfo info) throws AlleviaServerException {
        // Guard before the close action is built.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // PrivilegedAction_28 stores note as reason, force as addMoveTran, user as component and
        // status as ticket, forwarding them in the same order.
        PrivilegedAction_28 action_ = new PrivilegedAction_28(id, note, force, timestamp, user, status, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // A packed server error returns here instead of throwing.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // Only id 0050 is tested for password text.
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            // Retry test in positive form: non-server failures or ids 0022 and 0050.
            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                // Logged before the re-lookup.
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method close");
                com.allevia.core.eventlog.EventLog.logException(e, this, "close");
                try {
                    // Shared reference replaced for the retry.
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }
            } else {
                // All other server ids leave here.
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            // Value from the completed run.
            o = result.getResult();
            if (result.getServerException() != null) {
                // A wrapped error takes precedence.
                throw result.getServerException();
            }
        }
        // Unchecked cast to DUnit.
        return (DUnit) o;

    }
    /**
     * Complete the unit at a route step.
     *
     * @param id        the unit's id
     * @param routeId   the unit's route
     * @param stepId    the step
     * @param force     passed through to the server
     * @param timestamp if not null, used in place of system time
     * @param user      passed through to the server
     * @param status    passed through to the server
     * @param info      transaction context info
     * @return the updated unit
     * @throws AlleviaServerException if the server reports an error
     */
    public DUnit completeAtRouteStep(long id, String routeId, String stepId,
                                     boolean force, DTimestamp timestamp, String user, short status,
                                     DTrxInfo info) throws AlleviaServerException {
        // Guard first.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // PrivilegedAction_29 stores routeId as routeKeyStr, stepId as stepName, force as
        // addMoveTran, user as component and status as ticket, in order.
        PrivilegedAction_29 action_ = new PrivilegedAction_29(id, routeId, stepId, force, timestamp, user, status, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // A server error comes back inside the result.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // Password check for id 0050 only.
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            // Retries non-server throwables and ids 0022 and 0050.
            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                // Logged before the retry.
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method completeAtRouteStep");
                com.allevia.core.eventlog.EventLog.logException(e, this, "completeAtRouteStep");
                try {
                    // Fresh reference for the second run.
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }
            } else {
                // Other server ids are passed on.
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            // The completed run's value.
            o = result.getResult();
            if (result.getServerException() != null) {
                // Packed server error surfaces here.
                throw result.getServerException();
            }
        }
        // Unchecked cast to DUnit.
        return (DUnit) o;

    }
    /**
     * Complete the unit at a step at a resource.
     *
     * @param unitId     the unit's id
     * @param routeId    the unit's route's id
     * @param stepId     the unit's current step
     * @param resourceId the resource's key
     * @param operation  the operation for completing the step
     * @param comment    the comment for completing the step
     * @param force      passed through to the server
     * @param timestamp  if not null, used in place of system time
     * @param user       passed through to the server
     * @param status     passed through to the server
     * @param info       transaction context info
     * @return the updated unit
     * @throws AlleviaServerException if the server reports an error
     */
    public DUnit completeAtStepAtResource(long unitId, long routeId, long stepId,
                                          long resourceId, short operation, String comment, boolean force,
                                          DTimestamp timestamp, String user, short status,
                                          DTrxInfo info) throws AlleviaServerException {
        // Guard before the eleven arguments are captured.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // PrivilegedAction_30 keeps positions while its names shift: routeId lands in groupID,
        // stepId in routeID, resourceId in stepID, operation in quantity, comment in reason, force
        // in done, user in component and status in ticket. It forwards them in that order.
        PrivilegedAction_30 action_ = new PrivilegedAction_30(unitId, routeId, stepId, resourceId, operation, comment, force, timestamp, user, status, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // A returned result may carry a packed server error.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // Only 0050 errors are tested for password text.
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            // Non-server failures and ids 0022 and 0050 go to the retry.
            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                // Logged under completeAtStepAtResource.
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtResource");
                com.allevia.core.eventlog.EventLog.logException(e, this, "completeAtStepAtResource");
                try {
                    // New reference before the second run.
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }
            } else {
                // Other server ids are rethrown unchanged.
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            // Value from the completed run.
            o = result.getResult();
            if (result.getServerException() != null) {
                // Server error from the bean surfaces here.
                throw result.getServerException();
            }
        }
        // Unchecked cast to DUnit.
        return (DUnit) o;

    }
    /**
     * Complete the unit at a step at a work center.
     *
     * @param id          the unit's id
     * @param routeId     the unit's route
     * @param stepId      the unit's current step
     * @param resourceIds the step's work center resources
     * @param operator    the operator that ran the completion step
     * @param comment     the comment for the complete command
     * @param force       passed through to the server
     * @param timestamp   if not null, used in place of system time
     * @param user        passed through to the server
     * @param status      passed through to the server
     * @param info        transaction context info
     * @return the updated unit
     * @throws AlleviaServerException if the server reports an error
     */
    public DUnit completeAtStepAtWorkCenter(long id, String routeId, String stepId, long[] resourceIds,
                                            String operator, String comment, boolean force, DTimestamp timestamp,
                                            String user, short status, DTrxInfo info) throws AlleviaServerException {
        // Guard first.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // PrivilegedAction_31 stores routeId as routeKeyStr, stepId as stepName, resourceIds as
        // group, operator as processLineName, comment as reason, force as addMoveTran, user as
        // component and status as ticket.
        PrivilegedAction_31 action_ = new PrivilegedAction_31(id, routeId, stepId, resourceIds, operator, comment, force, timestamp, user, status, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // The resource id array is sent by reference on both attempts.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // Password check for id 0050.
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            // Retries non-server throwables and ids 0022 and 0050.
            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                // Logged before the re-lookup.
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtWorkCenter");
                com.allevia.core.eventlog.EventLog.logException(e, this, "completeAtStepAtWorkCenter");
                try {
                    // Fresh reference for the retry.
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }
            } else {
                // All other server ids leave here.
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            // Value from the completed run.
            o = result.getResult();
            if (result.getServerException() != null) {
                // Packed server error rethrown.
                throw result.getServerException();
            }
        }
        // Unchecked cast to DUnit.
        return (DUnit) o;

    }
    @Override
    public DUnit completeRoute(long unitId, String user, boolean unitFound, DTimestamp time, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        // Every call needs a logged-in state first. The flag is never set in this class, and
        // failing it throws an unchecked exception rather than AlleviaServerException.
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // PrivilegedAction_32 stores user as routeKeyStr, unitFound as addMoveTran, time as
        // timeStamp, location as component, reasonCode as ticket and checkStampInfo as trx, then
        // forwards them in that order.
        PrivilegedAction_32 action = new PrivilegedAction_32(unitId, user, unitFound, time, location, reasonCode, checkStampInfo);
        try
        {
			// A server error from the bean returns inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              // Reads the text once; the null check and the phrase test below are split into
              // nested ifs.
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }
           // Anything that is a AlleviaServerException with an id other than 0022 or 0050 goes
           // straight to the caller with no log and no retry. Exceptions of other types, and ids
           // 0022 and 0050, fall through to the retry path.
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           // Reached for ids 0022 and 0050 and for every non-server throwable.
           EventLog.writeError("Error executing EJB method.  Re-executing method completeRoute");
           EventLog.logException(e,this,"completeRoute");

           try
           {
             // Looked up into a plain Object first and then cast. A ClassCastException from the
             // cast is not caught.
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             // Lookup failure aborts with the NamingException as its cause.
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // The retry reuses the same action object, so it repeats the same arguments. It runs
             // only once. A RemoteException here is printed and rethrown unchecked.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
             throw new RuntimeException("Failed retry.", re);
           }
        }

        if( result != null )
        {
          // Value from the completed attempt.
          retVal = result.getResult();
          // Pulled into a local before the null test; it is the same check other methods write
          // inline.
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            // A packed server error wins over the value just read.
            throw exc;
          }

        }
        // Unchecked cast to DUnit.
        return (DUnit)retVal;

    }
    @Override
    public DUnit createOneStandAloneUnit(String unitCode, String unitAlias, String unitClass, String lot, String user, String routeName, int quantity, DTimestamp time, 
            DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // PrivilegedAction_33 stores the twelve arguments by position: unitCode as lotNumber,
        // unitAlias as seq, unitClass as subSeqId, lot as routeKeyStr, user as routeName and
        // routeName as processLineName. Then come quantity, both timestamps, location as
        // component, reasonCode as ticket and checkStampInfo as trx.
        PrivilegedAction_33 action = new PrivilegedAction_33(unitCode, unitAlias, unitClass, lot, user, routeName, quantity, time, expirationTime, location, reasonCode, checkStampInfo);
        try
        {
			// A server error from the bean comes back inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              // Only 0050 errors have their text examined.
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           // Other server ids are rethrown without logging.
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           // Start of the single retry.
           EventLog.writeError("Error executing EJB method.  Re-executing method createOneStandAloneUnit");
           EventLog.logException(e,this,"createOneStandAloneUnit");

           try
           {
             // New lookup of the same name.
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             // Lookup failure ends the call unchecked.
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // The same action is retried once. A RemoteException here is rethrown unchecked.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
             throw new RuntimeException("Failed retry.", re);
           }
        }

        if( result != null )
        {
          // The created unit, if any.
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            // Packed server error surfaces here.
            throw exc;
          }

        }
        // The result is null if the callback returned null.
        return (DUnit)retVal;

    }
    @Override
    public DUnit createOneStandAloneUnitWithBOM(String unitCode, String unitAlias, String unitClass, DBom bomRef, String lot, int quantity, DTimestamp time, DTimestamp expirationTime, 
            String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // PrivilegedAction_34 keeps the order: unitCode as lotNumber, unitAlias as seq, unitClass
        // as subSeqId, bomRef as bom and lot as routeName, then quantity, both timestamps,
        // location as component, reasonCode as ticket and checkStampInfo as trx.
        PrivilegedAction_34 action = new PrivilegedAction_34(unitCode, unitAlias, unitClass, bomRef, lot, quantity, time, expirationTime, location, reasonCode, checkStampInfo);
        try
        {
			// The DBom is sent by reference on both attempts.
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              // Text check for id 0050 only.
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           // Ids 0022 and 0050 continue to the retry.
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           // Logged before the re-lookup.
           EventLog.writeError("Error executing EJB method.  Re-executing method createOneStandAloneUnitWithBOM");
           EventLog.logException(e,this,"createOneStandAloneUnitWithBOM");

           try
           {
             // Fresh lookup for the second run.
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // This is the single retry. Its RemoteException is printed and rethrown unchecked.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
             throw new RuntimeException("Failed retry.", re);
           }
        }
        
        if( result != null )
        {
          // The created unit, if any.
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            // Server error rethrown as declared.
            throw exc;
          }
        }
        // Unchecked cast to DUnit.
        return (DUnit)retVal;

    }
    @Override
    public DUnit createOneStandAloneUnitWithBOMWithRouteKey(String unitCode, String unitAlias, String unitClass, DBom bomRef, long initialRouteRef, int quantity, DTimestamp time, 
            DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // PrivilegedAction_35 matches PrivilegedAction_34 except that initialRouteRef, a long,
        // takes the fifth position as routeKey.
        PrivilegedAction_35 action = new PrivilegedAction_35(unitCode, unitAlias, unitClass, bomRef, initialRouteRef, quantity, time, expirationTime, location, reasonCode, checkStampInfo);
        try
        {
			// A server error returns inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              // Only id 0050 is tested for password text.
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           // Other server ids are passed on unlogged.
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           // Logged before the retry.
           EventLog.writeError("Error executing EJB method.  Re-executing method createOneStandAloneUnitWithBOMWithRouteKey");
           EventLog.logException(e,this,"createOneStandAloneUnitWithBOMWithRouteKey");

           try
           {
             // Lookup before the second run.
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             // Lookup failure aborts the call.
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // Second and last run; only RemoteException is handled here.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
             throw new RuntimeException("Failed retry.", re);
           }
        }

        if( result != null )
        {
          // Value from the completed attempt.
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            // Packed server error rethrown.
            throw exc;
          }

        }
        // Unchecked cast to DUnit.
        return (DUnit)retVal;

    }
    @Override
    public DUnit createOneStandAloneUnitWithRouteKey(String unitCode, String unitAlias, String unitClass, String lot, String user, long initialRouteRef, int quantity, DTimestamp time, 
            DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // PrivilegedAction_36 stores unitCode as lotNumber, unitAlias as seq, unitClass as
        // subSeqId, lot as routeKeyStr, user as processLineName and initialRouteRef as routeKey,
        // then the remaining arguments in order.
        PrivilegedAction_36 action = new PrivilegedAction_36(unitCode, unitAlias, unitClass, lot, user, initialRouteRef, quantity, time, expirationTime, location, reasonCode, checkStampInfo);
        try
        {
			// A server error comes back inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              // Password text is checked for id 0050 only.
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           // Other server ids are rethrown.
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           // Logged under the method name.
           EventLog.writeError("Error executing EJB method.  Re-executing method createOneStandAloneUnitWithRouteKey");
           EventLog.logException(e,this,"createOneStandAloneUnitWithRouteKey");

           try
           {
             // Fresh lookup before the retry.
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // This is the single retry. A RemoteException is rethrown unchecked.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
             throw new RuntimeException("Failed retry.", re);
           }
        }

        if( result != null )
        {
          // The created unit, if any.
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            // Server error surfaces here.
            throw exc;
          }
        }
        // Unchecked cast to DUnit.
        return (DUnit)retVal;

    }
    @Override
    public DUnit createOneStandAloneUnitWithTemplateSubBOM(String unitCode, long mainTemplateRef, long subTemplateRefList[], String user, int quantity, DTimestamp time, 
            DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // PrivilegedAction_37 stores unitCode as routeName, mainTemplateRef as routeKey,
        // subTemplateRefList as bomObjectIds and user as processLineName, then quantity, both
        // timestamps, location as component, reasonCode as ticket and checkStampInfo as trx.
        PrivilegedAction_37 action = new PrivilegedAction_37(unitCode, mainTemplateRef, subTemplateRefList, user, quantity, time, expirationTime, location, reasonCode, checkStampInfo);
        try
        {
			// The sub-template id array is sent by reference on both attempts.
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              // Only 0050 errors have their text read.
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           // Ids 0022 and 0050 continue to the retry.
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           // Logged before the re-lookup.
           EventLog.writeError("Error executing EJB method.  Re-executing method createOneStandAloneUnitWithTemplateSubBOM");
           EventLog.logException(e,this,"createOneStandAloneUnitWithTemplateSubBOM");

           try
           {
             // Lookup before the second run.
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // Second run; only RemoteException is handled.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
             throw new RuntimeException("Failed retry.", re);
           }
        }

        if( result != null )
        {
          // Value from the completed run.
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            // A wrapped server error takes precedence.
            throw exc;
          }
        }
        // Unchecked cast to DUnit.
        return (DUnit)retVal;

    }
    @Override
    public DUnit createOneStandAloneUnitWithTemplateSubBOMWithRouteKey(String unitCode, long mainTemplateRef, long subTemplateRefList[], long initialRouteRef, int quantity, DTimestamp time, 
            DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // PrivilegedAction_38 stores unitCode as user, mainTemplateRef as templateId,
        // subTemplateRefList as subBomIds and initialRouteRef as routeKey, then the rest in order.
        PrivilegedAction_38 action = new PrivilegedAction_38(unitCode, mainTemplateRef, subTemplateRefList, initialRouteRef, quantity, time, expirationTime, location, reasonCode, checkStampInfo);
        try
        {
			// A server error returns inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              // Password check for id 0050.
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           // Other server ids are rethrown.
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           // Logged under the method name.
           EventLog.writeError("Error executing EJB method.  Re-executing method createOneStandAloneUnitWithTemplateSubBOMWithRouteKey");
           EventLog.logException(e,this,"createOneStandAloneUnitWithTemplateSubBOMWithRouteKey");

           try
           {
             // Fresh lookup for the retry.
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // This is the single retry. Its RemoteException is printed and rethrown unchecked.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
             throw new RuntimeException("Failed retry.", re);
           }
        }

        if( result != null )
        {
          // The created unit, if any.
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            // Server error surfaces here.
            throw exc;
          }
        }
        // Unchecked cast to DUnit.
        return (DUnit)retVal;

    }
    @Override
    public DUnit[] createStandAloneUnits(int count, String prefixOrCode, String unitAlias, String unitClass, String lot, String user, int quantity, DTimestamp time, 
            DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // In PrivilegedAction_39, count is stored in the field named quantity and quantity in the
        // field named copies. Example: count 3 and quantity 10 give quantity=3 and copies=10, sent
        // to the bean as 3 and 10 in that order.
        PrivilegedAction_39 action = new PrivilegedAction_39(count, prefixOrCode, unitAlias, unitClass, lot, user, quantity, time, expirationTime, location, reasonCode, checkStampInfo);
        try
        {
			// A server error from the bean returns inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              // Only id 0050 is tested for password text.
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           // Other server ids are rethrown unlogged.
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           // Logged before the retry.
           EventLog.writeError("Error executing EJB method.  Re-executing method createStandAloneUnits");
           EventLog.logException(e,this,"createStandAloneUnits");

           try
           {
             // Fresh lookup before the second run.
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // Second run; only RemoteException is handled here.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
             throw new RuntimeException("Failed retry.", re);
           }
        }

        if( result != null )
        {
          // The created units, if any.
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            // A packed server error wins over the array.
            throw exc;
          }
        }
        // Cast to DUnit[]; null when nothing came back.
        return (DUnit[])retVal;

    }
    @Override
    public DUnit[] createStandAloneUnitsWithRouteKey(int count, String prefixOrCode, String unitAlias, String unitClass, String lot, long initialRouteRef, int quantity, 
            DTimestamp time, DTimestamp expirationTime, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // Same count and quantity placement as createStandAloneUnits, with initialRouteRef stored
        // as routeKey in the sixth position of PrivilegedAction_40.
        PrivilegedAction_40 action = new PrivilegedAction_40(count, prefixOrCode, unitAlias, unitClass, lot, initialRouteRef, quantity, time, expirationTime, location, reasonCode, checkStampInfo);
        try
        {
			// A server error returns inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              // Text check for id 0050 only.
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           // Ids 0022 and 0050 continue to the retry.
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           // Logged before the re-lookup.
           EventLog.writeError("Error executing EJB method.  Re-executing method createStandAloneUnitsWithRouteKey");
           EventLog.logException(e,this,"createStandAloneUnitsWithRouteKey");

           try
           {
             // Lookup before the second run.
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // This is the single retry. A RemoteException is rethrown unchecked.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
             throw new RuntimeException("Failed retry.", re);
           }
        }

        if( result != null )
        {
          // The created units, if any.
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            // Packed server error rethrown.
            throw exc;
          }
        }
        // Cast to DUnit[].
        return (DUnit[])retVal;

    }
    @Override
    public DUnit destructiveSample(long unitId, String user, DTimestamp time, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // PrivilegedAction_41 stores location as comment, reasonCode as code and checkStampInfo as
        // trxInfo, in the given order.
        PrivilegedAction_41 action = new PrivilegedAction_41(unitId, user, time, location, reasonCode, checkStampInfo);
        try
        {
			// A server error comes back inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              // Password check for id 0050.
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           // Other server ids are passed on.
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           // Logged under destructiveSample.
           EventLog.writeError("Error executing EJB method.  Re-executing method destructiveSample");
           EventLog.logException(e,this,"destructiveSample");

           try
           {
             // Fresh lookup for the retry.
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // This is the single retry. Its RemoteException is printed and rethrown unchecked.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
             throw new RuntimeException("Failed retry.", re);
           }
        }

        if( result != null )
        {
          // The updated unit, if any.
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            // Server error surfaces here.
            throw exc;
          }
        }
        // Unchecked cast to DUnit.
        return (DUnit)retVal;

    }
    @Override
    public DUnit finish(long unitId, String user, boolean unitFound, DTimestamp time, String location, short reasonCode, DTrxInfo checkStampInfo)
        throws AlleviaServerException
    {
        if(!loggedIn)
            throw new RuntimeException("Not logged in");
        EJBMethodResult result = null;
        Object retVal = null;
        // PrivilegedAction_42 stores unitFound as force, time as timestamp, location as comment
        // and reasonCode as code, forwarding them in that order.
        PrivilegedAction_42 action = new PrivilegedAction_42(unitId, user, unitFound, time, location, reasonCode, checkStampInfo);
        try
        {
			// A server error returns inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
        }
        catch (Throwable e)
        {
          // Password check failures are passed on directly without a retry.
          if( e instanceof AlleviaServerException && "0050".equals(( (AlleviaServerException)e).getMessageId()) ){
              // Only id 0050 has its text examined.
              String errMsg = ((AlleviaServerException)e).getFormattedMessage();
              if( errMsg != null )
              {
                  if( errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))
                  {
                      throw (AlleviaServerException)e;
                  }
              }
          }           
           // Other server ids are rethrown unlogged.
           if(e instanceof AlleviaServerException && !"0022".equals(( (AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
             throw (AlleviaServerException)e;

           // Logged before the re-lookup.
           EventLog.writeError("Error executing EJB method.  Re-executing method finish");
           EventLog.logException(e,this,"finish");

           try
           {
             // Lookup before the second run.
             java.lang.Object objRef = this.initialContext.lookup(this.ejbLookupString);
             bean = (UnitHandling) objRef;
           }
           catch (NamingException e2)
           {
             throw new RuntimeException("Failed re-lookup.",e2);
           }

           //try the operation again.
           try
           {
             // This is the single retry. A RemoteException is rethrown unchecked.
             result = (EJBMethodResult)callback.run(subject, action);
           }
           catch(RemoteException re)
           {
             re.printStackTrace();
             throw new RuntimeException("Failed retry.", re);
           }
        }

        if( result != null )
        {
          // Value from the completed attempt.
          retVal = result.getResult();
          AlleviaServerException exc = result.getServerException();
          if( exc != null )
          {
            // Packed server error rethrown.
            throw exc;
          }
        }
        // Unchecked cast to DUnit.
        return (DUnit)retVal;
    }
    /**
     * Action for save. param1 is the caller's DUnit held by reference, so a retry resends that
     * same object.
     */
    class PrivilegedAction_53 implements PrivilegedAction {

        DUnit param1;

        DTimestamp param2;

        String param3;

        short param4;

        DTrxInfo param5;


        /**
         * Stores the five arguments in order as param1 to param5.
         */
        PrivilegedAction_53(DUnit unit, DTimestamp timestamp, String reason, short _short, DTrxInfo info){
            param1 = unit;
            param2 = timestamp;
            param3 = reason;
            param4 = _short;
            param5 = info;
        }

        /**
         * A AlleviaServerException is caught here and returned inside the result, together with
         * any partial return value, which is always null at that point. It is not thrown. This
         * keeps business errors out of the caller's retry logic, which only sees exceptions that
         * escape the action.
         */
        public Object run() {

            DUnit returnValue = null;
            try {
                // Reads the outer bean at run time.
                returnValue = bean.save(param1, param2, param3, param4, param5);
            } catch (AlleviaServerException ex) {
                ex.printStackTrace();
                return new EJBMethodResult(returnValue, ex);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(returnValue);
        }

    }
    /**
     * Action for restart: a long id, a timestamp, a string, a short and transaction info, stored
     * as param1 to param5 and forwarded in that order.
     */
    class PrivilegedAction_51 implements PrivilegedAction {

        long param1;

        DTimestamp param2;

        String param3;

        short param4;

        DTrxInfo param5;


        PrivilegedAction_51(long _long, DTimestamp timestamp, String reason, short _short, DTrxInfo info){
            param1 = _long;
            param2 = timestamp;
            param3 = reason;
            param4 = _short;
            param5 = info;
        }

        public Object run() {

            DUnit returnValue = null;
            try {
                // Reads the current bean, so a retry reaches the re-looked-up reference.
                returnValue = bean.restart(param1, param2, param3, param4, param5);
            } catch (AlleviaServerException ex) {
                ex.printStackTrace();
                // The error is returned with a null value for the public method to rethrow.
                return new EJBMethodResult(returnValue, ex);
            } catch (Exception e) {
                e.printStackTrace();
                // Non-server exceptions leave run() unchecked, with the cause kept.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(returnValue);
        }

    }
    public DUnit hold(long unitId, String operator, DTimestamp timestamp, String reason, short shift, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // Declared and assigned on separate lines. The action holds operator as user, reason as
        // comment and shift as code.
        PrivilegedAction_43 privilegedAction_43;
        privilegedAction_43 = new PrivilegedAction_43(unitId, operator, timestamp, reason, shift, info);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            // A server error from the bean comes back inside the result.
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_43));
        } catch (Throwable e) {
            // Two separate instanceof blocks do what other methods do in one condition; this first
            // one handles the password case.
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    // The formatted text may be null, which the next condition checks.
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                // Only server exceptions with message id 0022 or 0050 are retried. Every other
                // AlleviaServerException goes straight back to the caller. Any Throwable that is
                // not a server exception (remote, runtime or error) always reaches the retry path.
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            // Logged before the re-lookup.
            EventLog.writeError("Error executing EJB method.  Re-executing method hold");
            EventLog.logException(e, this, "hold");
            try {
                // New reference for the retried action.
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                // There is only one retry. A RemoteException here is printed and rethrown
                // unchecked. Any other Throwable from this second call propagates unchanged to the
                // caller.
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_43));
            } catch (RemoteException ex) {
                ex.printStackTrace();
                throw new RuntimeException("Failed retry.", ex);
            }
        }
        // Server errors raised inside the action come back packed in the result rather than
        // thrown. They are rethrown here, after both attempts, so they never trigger a retry. A
        // null result skips this block and the method returns null.
        if (ejbResults != null) {
            // Value from the completed attempt.
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                throw ejbResults.getServerException();
            }
        }
        // The cast is unchecked. A null result, from a null bean return, passes through as null.
        return ((DUnit) returnObject);
    }
    /**
     * Holds several units at a queue in one call. The array result is passed through as returned.
     */
    public DUnit[] holdAtQueue(long[] params0, String param1, String param2, String param3, DTimestamp param4, String param5, short param6, DTrxInfo param7) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_44 privilegedAction_44;
        // params0 to param7 are stored as unitIds, user, queue, area, timestamp, comment, code and
        // trxInfo, and forwarded in that order.
        privilegedAction_44 = new PrivilegedAction_44(params0, param1, param2, param3, param4, param5, param6, param7);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            // A server error returns inside the result.
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_44));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                // Only id 0050 is tested for password text.
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            // Second block: server errors other than 0022 and 0050 are rethrown here.
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            // Logged before the retry.
            EventLog.writeError("Error executing EJB method.  Re-executing method holdAtQueue");
            EventLog.logException(e, this, "holdAtQueue");
            try {
                // Fresh lookup before the second run.
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                // Second run; only RemoteException is handled.
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_44));
            } catch (RemoteException ex) {
                ex.printStackTrace();
                throw new RuntimeException("Failed retry.", ex);
            }
        }
        if (ejbResults != null) {
            // The units array from the completed attempt.
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                // Packed server error rethrown.
                throw ejbResults.getServerException();
            }
        }
        // Cast to DUnit[]; null when nothing came back.
        return ((DUnit[]) returnObject);
    }
    public DUnit[] holdAtQueueWithRouteKey(long[] params0, long param1, String param2, String param3, DTimestamp param4, String param5, short param6, DTrxInfo param7) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_45 privilegedAction_45;
        // params0 to param7 are stored as unitIds, routeKey, user, queue, timestamp, comment, code
        // and trxInfo.
        privilegedAction_45 = new PrivilegedAction_45(params0, param1, param2, param3, param4, param5, param6, param7);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            // A server error comes back inside the result.
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_45));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                // Password check for id 0050.
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            // Other server ids leave here unlogged.
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            // Logged under holdAtQueueWithRouteKey.
            EventLog.writeError("Error executing EJB method.  Re-executing method holdAtQueueWithRouteKey");
            EventLog.logException(e, this, "holdAtQueueWithRouteKey");
            try {
                // Fresh lookup for the retry.
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_45));
            } catch (RemoteException ex) {
                ex.printStackTrace();
                throw new RuntimeException("Failed retry.", ex);
            }
        }
        if (ejbResults != null) {
            // Value from the completed run.
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                // Server error surfaces here.
                throw ejbResults.getServerException();
            }
        }
        // Cast to DUnit[].
        return ((DUnit[]) returnObject);
    }
    public DUnit pause(long param0, String param1, DTimestamp param2, String param3, short param4, DTrxInfo param5) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_46 privilegedAction_46;
        // param0 to param5 are stored as unitId, user, timestamp, comment, code and trxInfo in
        // PrivilegedAction_46.
        privilegedAction_46 = new PrivilegedAction_46(param0, param1, param2, param3, param4, param5);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            // A server error returns inside the result.
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_46));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                // Only 0050 errors have their text read.
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            // Other server ids are rethrown.
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            // Logged before the re-lookup.
            EventLog.writeError("Error executing EJB method.  Re-executing method pause");
            EventLog.logException(e, this, "pause");
            try {
                // New reference for the second run.
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_46));
            } catch (RemoteException ex) {
                ex.printStackTrace();
                throw new RuntimeException("Failed retry.", ex);
            }
        }
        if (ejbResults != null) {
            // Value from the completed attempt.
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                // Packed server error rethrown.
                throw ejbResults.getServerException();
            }
        }
        // Unchecked cast to DUnit.
        return ((DUnit) returnObject);
    }
    public DUnit quarantine(long param0, String param1, DTimestamp param2, String param3, short param4, DTrxInfo param5) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_47 privilegedAction_47;
        // Same field layout as pause, but PrivilegedAction_47 calls bean.quarantine.
        privilegedAction_47 = new PrivilegedAction_47(param0, param1, param2, param3, param4, param5);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            // A server error comes back inside the result.
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_47));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                // Password check for id 0050.
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            // Other server ids are passed on.
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            // Logged before the retry.
            EventLog.writeError("Error executing EJB method.  Re-executing method quarantine");
            EventLog.logException(e, this, "quarantine");
            try {
                // Fresh lookup.
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_47));
            } catch (RemoteException ex) {
                ex.printStackTrace();
                throw new RuntimeException("Failed retry.", ex);
            }
        }
        if (ejbResults != null) {
            // Value from the completed run.
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                // Server error surfaces here.
                throw ejbResults.getServerException();
            }
        }
        // Unchecked cast to DUnit.
        return ((DUnit) returnObject);
    }
    public DUnit receiveUnit(String param0, String param1, String param2, boolean param3, String param4, String param5, DTimestamp param6, String param7, short param8, DTrxInfo param9) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_48 privilegedAction_48;
        // param0 to param9 are stored in order as site, area, location, force, routeStep, reason,
        // timestamp, comment, code and trxInfo.
        privilegedAction_48 = new PrivilegedAction_48(param0, param1, param2, param3, param4, param5, param6, param7, param8, param9);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            // A server error returns inside the result.
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_48));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                // Only id 0050 is tested for password text.
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            // Other server ids are rethrown unlogged.
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            // Logged under receiveUnit.
            EventLog.writeError("Error executing EJB method.  Re-executing method receiveUnit");
            EventLog.logException(e, this, "receiveUnit");
            try {
                // New reference for the retry.
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_48));
            } catch (RemoteException ex) {
                ex.printStackTrace();
                throw new RuntimeException("Failed retry.", ex);
            }
        }
        if (ejbResults != null) {
            // The received unit, if any.
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                // Packed server error rethrown.
                throw ejbResults.getServerException();
            }
        }
        // Unchecked cast to DUnit.
        return ((DUnit) returnObject);
    }
    public DUnit receiveUnitWithRouteKey(String param0, String param1, String param2, boolean param3, long param4, String param5, DTimestamp param6, String param7, short param8, DTrxInfo param9) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_49 privilegedAction_49;
        // Like receiveUnit, except that param4 is a long stored as routeKey in
        // PrivilegedAction_49.
        privilegedAction_49 = new PrivilegedAction_49(param0, param1, param2, param3, param4, param5, param6, param7, param8, param9);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            // A server error comes back inside the result.
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_49));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                // Password check for id 0050.
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            // Other server ids leave here.
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            // Logged before the re-lookup.
            EventLog.writeError("Error executing EJB method.  Re-executing method receiveUnitWithRouteKey");
            EventLog.logException(e, this, "receiveUnitWithRouteKey");
            try {
                // Fresh lookup before the second run.
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_49));
            } catch (RemoteException ex) {
                ex.printStackTrace();
                throw new RuntimeException("Failed retry.", ex);
            }
        }
        if (ejbResults != null) {
            // Value from the completed attempt.
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                // Server error surfaces here.
                throw ejbResults.getServerException();
            }
        }
        // Unchecked cast to DUnit.
        return ((DUnit) returnObject);
    }
    public DUnit release(long param0, String param1, DTimestamp param2, String param3, short param4, DTrxInfo param5) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_50 privilegedAction_50;
        // Same six-field layout as pause, with PrivilegedAction_50 calling bean.release.
        privilegedAction_50 = new PrivilegedAction_50(param0, param1, param2, param3, param4, param5);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            // A server error returns inside the result.
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_50));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                // Only id 0050 has its text examined.
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            // Other server ids are rethrown.
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            // Logged before the retry.
            EventLog.writeError("Error executing EJB method.  Re-executing method release");
            EventLog.logException(e, this, "release");
            try {
                // New reference for the retried action.
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_50));
            } catch (RemoteException ex) {
                ex.printStackTrace();
                throw new RuntimeException("Failed retry.", ex);
            }
        }
        if (ejbResults != null) {
            // Value from the completed run.
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                // Packed server error rethrown.
                throw ejbResults.getServerException();
            }
        }
        // Unchecked cast to DUnit.
        return ((DUnit) returnObject);
    }
    public DUnit restart(long param0, DTimestamp param1, String param2, short param3, DTrxInfo param4) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_51 privilegedAction_51;
        // The five arguments become param1 to param5 of PrivilegedAction_51, in order.
        privilegedAction_51 = new PrivilegedAction_51(param0, param1, param2, param3, param4);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            // A server error comes back inside the result.
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_51));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                // Password check for id 0050.
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            // Other server ids are passed on.
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            // Logged under restart.
            EventLog.writeError("Error executing EJB method.  Re-executing method restart");
            EventLog.logException(e, this, "restart");
            try {
                // Fresh lookup.
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_51));
            } catch (RemoteException ex) {
                ex.printStackTrace();
                throw new RuntimeException("Failed retry.", ex);
            }
        }
        if (ejbResults != null) {
            // Value from the completed attempt.
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                // Server error surfaces here.
                throw ejbResults.getServerException();
            }
        }
        // Unchecked cast to DUnit.
        return ((DUnit) returnObject);
    }
    public DUnit revive(DUnit param0, String param1, DTimestamp param2, String param3, short param4, DTrxInfo param5) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_52 privilegedAction_52;
        // The DUnit argument is held by reference in PrivilegedAction_52 and sent as the same
        // object on both attempts.
        privilegedAction_52 = new PrivilegedAction_52(param0, param1, param2, param3, param4, param5);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            // A server error returns inside the result.
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_52));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                // Only 0050 errors have their text read.
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            // Other server ids are rethrown unlogged.
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            // Logged before the re-lookup.
            EventLog.writeError("Error executing EJB method.  Re-executing method revive");
            EventLog.logException(e, this, "revive");
            try {
                // New reference for the second run.
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_52));
            } catch (RemoteException ex) {
                ex.printStackTrace();
                throw new RuntimeException("Failed retry.", ex);
            }
        }
        if (ejbResults != null) {
            // The revived unit, if any.
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                // Packed server error rethrown.
                throw ejbResults.getServerException();
            }
        }
        // Unchecked cast to DUnit.
        return ((DUnit) returnObject);
    }
    public DUnit save(DUnit param0, DTimestamp param1, String param2, short param3, DTrxInfo param4) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_53 privilegedAction_53;
        // The caller's DUnit and the other four arguments become param1 to param5 of
        // PrivilegedAction_53.
        privilegedAction_53 = new PrivilegedAction_53(param0, param1, param2, param3, param4);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            // A server error comes back inside the result.
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_53));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                // Password check for id 0050.
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            // Other server ids are passed on.
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            // Logged under save.
            EventLog.writeError("Error executing EJB method.  Re-executing method save");
            EventLog.logException(e, this, "save");
            try {
                // Fresh lookup before the retry.
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_53));
            } catch (RemoteException ex) {
                ex.printStackTrace();
                throw new RuntimeException("Failed retry.", ex);
            }
        }
        if (ejbResults != null) {
            // The saved unit, if any.
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                // Server error surfaces here.
                throw ejbResults.getServerException();
            }
        }
        // Unchecked cast to DUnit.
        return ((DUnit) returnObject);
    }
	/**
	 * Scraps a unit through the callback, with the single retry on a recoverable error. Returns
	 * null if no result came back.
	 */
	@Override
	public DUnit scrap(long unitID, String comment, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		// PrivilegedAction_54 stores comment as user, trNote as comment and trRev as code,
		// forwarding them by position.
		PrivilegedAction_54 action = new PrivilegedAction_54(unitID, comment, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			// A server error from the bean returns inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				// The text may be null; a null text leaves the error for the id test below.
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			// Only server exceptions with id "0022" or "0050" go on to the retry. Any other server
			// exception is rethrown unchanged. A Throwable that is not a AlleviaServerException
			// always falls through to the retry.
			if (e instanceof AlleviaServerException){
				// The empty branch is deliberate: matching ids simply fall out of this if and
				// reach the logging below.
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			// Written for ids 0022 and 0050 and for every non-server throwable.
			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "scrap");
			EventLog.logException(e,this,"scrap");
        	try {
				// Replaces the shared reference before the second run.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// A RemoteException on the retry is printed and rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}			
		}
		
		// The result is null only when no result came back. A server exception
		// carried inside the result is thrown here, after the returned value has been read.
		if (result != null) {
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Unchecked cast to DUnit; null passes through.
		return ((DUnit)rv);		
	}
	@Override
	public DUnit ship(long unitID, String shipComment, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// PrivilegedAction_55 stores shipComment as user, inTransit as force, trNote as comment
		// and trRev as code, in order.
		PrivilegedAction_55 action = new PrivilegedAction_55(unitID, shipComment, inTransit, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			// A server error comes back inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				// Only id 0050 is tested for password text.
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			// Ids 0022 and 0050 pass through the empty branch to the retry; others are rethrown.
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			// Logged under ship.
			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "ship");
			EventLog.logException(e,this,"ship");
        	try {
				// Fresh lookup for the retry.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// A RemoteException on the retry is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}			
		}
		
		if (result != null) {
			// The shipped unit, if any.
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Unchecked cast to DUnit.
		return ((DUnit)rv);		
	}
	@Override
	public DUnit startAtRouteStep(long routeID, String startStepName, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// PrivilegedAction_56 stores routeID as unitId, startStepName as user, inTransit as force,
		// trNote as comment and trRev as code, forwarding them in that order.
		PrivilegedAction_56 action = new PrivilegedAction_56(routeID, startStepName, inTransit, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			// A server error returns inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				// Password check for id 0050.
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			// Matching ids fall through to the retry; other server ids are rethrown.
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "startAtRouteStep");
			EventLog.logException(e,this,"startAtRouteStep");
        	try {
				// New reference for the second run.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, it is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}			
		}
		
		if (result != null) {
			// Value from the completed attempt.
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Unchecked cast to DUnit.
		return ((DUnit)rv);		
	}
	@Override
	public DUnit startAtRouteStepAndGetUnit(String routeName, String stepName, String unitName, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// PrivilegedAction_57 stores routeName as name, stepName as code, unitName as remark,
		// inTransit as flag, trNote as label and trRev as sequence.
		PrivilegedAction_57 action = new PrivilegedAction_57(routeName, stepName, unitName, inTransit, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			// A server error comes back inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				// Only 0050 errors have their text read.
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			// Other server ids are rethrown; 0022 and 0050 retry.
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			// Logged under startAtRouteStepAndGetUnit.
			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "startAtRouteStepAndGetUnit");
			EventLog.logException(e,this,"startAtRouteStepAndGetUnit");
        	try {
				// Fresh lookup before the retry.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, it is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}			
		}
		
		if (result != null) {
			// The started unit, if any.
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Unchecked cast to DUnit.
		return ((DUnit)rv);		
	}
	@Override
	public DUnit startAtStepAtResource(long routeID, long dStepID, long resourceID, long engrSeqID, short requeueCount, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// PrivilegedAction_58 stores the four longs in order as id, otherId, thirdId and fourthId,
		// then requeueCount as sequence, inTransit as flag, trNote as label and trRev as priority.
		PrivilegedAction_58 action = new PrivilegedAction_58(routeID, dStepID, resourceID, engrSeqID, requeueCount, inTransit, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			// A server error returns inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				// Password check for id 0050.
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			// Ids 0022 and 0050 retry; others are rethrown.
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			// Logged before the retry.
			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "startAtStepAtResource");
			EventLog.logException(e,this,"startAtStepAtResource");
        	try {
				// New reference for the second run.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, it is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}			
		}
		
		if (result != null) {
			// Value from the completed attempt.
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Unchecked cast to DUnit.
		return ((DUnit)rv);		
	}
	@Override
	public DUnit startAtStepAtResourceAndGetUnit(String routeName, String stepName, long resourceID,
			 long engrSeqID, long dStepID,
			 short requeueCount, boolean inTransit, DTimestamp etime,
			 String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// PrivilegedAction_59 stores resourceID, engrSeqID and dStepID in that order as id,
		// otherId and thirdId. requeueCount becomes sequence, trNote becomes label and trRev
		// becomes priority.
		PrivilegedAction_59 action = new PrivilegedAction_59(routeName, stepName, resourceID, engrSeqID, dStepID,
			requeueCount, inTransit, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			// A server error comes back inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				// Only id 0050 is tested for password text.
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			// Other server ids are rethrown.
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			// Logged under startAtStepAtResourceAndGetUnit.
			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "startAtStepAtResourceAndGetUnit");
			EventLog.logException(e,this,"startAtStepAtResourceAndGetUnit");
        	try {
				// Fresh lookup for the retry.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, it is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}			
		}
		
		if (result != null) {
			// The started unit, if any.
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Unchecked cast to DUnit.
		return ((DUnit)rv);		
	}
	@Override
	public DUnit startAtStepAtWorkCenter(long routeID, String dStepName, String workCenterName, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// PrivilegedAction_60 stores routeID as id, dStepName as name, workCenterName as code,
		// inTransit as flag, trNote as label and trRev as sequence.
		PrivilegedAction_60 action = new PrivilegedAction_60(routeID, dStepName, workCenterName, inTransit, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			// A server error returns inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				// Password check for id 0050.
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			// Ids 0022 and 0050 retry; others are rethrown.
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "startAtStepAtWorkCenter");
			EventLog.logException(e,this,"startAtStepAtWorkCenter");
        	try {
				// New reference for the second run.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, it is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}			
		}
		
		if (result != null) {
			// Value from the completed attempt.
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Unchecked cast to DUnit.
		return ((DUnit)rv);		
	}
	@Override
	public DUnit startRoute(long unitID, String newRoute, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// PrivilegedAction_61 stores newRoute as name, inTransit as flag, trNote as remark and
		// trRev as sequence, in order.
		PrivilegedAction_61 action = new PrivilegedAction_61(unitID, newRoute, inTransit, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			// A server error comes back inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				// Only 0050 errors have their text read.
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			// Other server ids are rethrown.
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			// Logged under startRoute.
			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "startRoute");
			EventLog.logException(e,this,"startRoute");
        	try {
				// Fresh lookup before the retry.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, it is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}			
		}
		
		if (result != null) {
			// The unit on its new route, if any.
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Unchecked cast to DUnit.
		return ((DUnit)rv);		
	}
	@Override
	public DUnit startRouteWithRouteKey(long unitID, long routeKey, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// PrivilegedAction_62 stores routeKey as routeKeyId, inTransit as flag, trNote as name and
		// trRev as sequence.
		PrivilegedAction_62 action = new PrivilegedAction_62(unitID, routeKey, inTransit, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			// A server error returns inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				// Password check for id 0050.
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			// Ids 0022 and 0050 retry; others are rethrown.
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			// Logged before the retry.
			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "startRouteWithRouteKey");
			EventLog.logException(e,this,"startRouteWithRouteKey");
        	try {
				// New reference for the second run.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, it is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}			
		}
		
		if (result != null) {
			// Value from the completed attempt.
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Unchecked cast to DUnit.
		return ((DUnit)rv);		
	}
	@Override
	public DUnit[] substitute(long unitID, long successorID, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// PrivilegedAction_63 stores successorID as otherId, trNote as name and trRev as sequence,
		// forwarding both unit ids in the order given.
		PrivilegedAction_63 action = new PrivilegedAction_63(unitID, successorID, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			// A server error comes back inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				// Only id 0050 is tested for password text.
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			// Other server ids are rethrown.
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			// Logged under substitute.
			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "substitute");
			EventLog.logException(e,this,"substitute");
        	try {
				// Fresh lookup for the retry.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, it is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}			
		}
		
		if (result != null) {
			// The array of units from the completed attempt.
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Cast to DUnit[]; null when nothing came back.
		return ((DUnit[])rv);		
	}
	@Override
	public DUnit undoClose(long unitID, String comment, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// PrivilegedAction_64 stores comment as name, etime as timestamp, trNote as remark and
		// trRev as sequence.
		PrivilegedAction_64 action = new PrivilegedAction_64(unitID, comment, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			// A server error returns inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				// Password check for id 0050.
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			// Ids 0022 and 0050 retry; others are rethrown.
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "undoClose");
			EventLog.logException(e,this,"undoClose");
        	try {
				// New reference for the second run.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, it is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}			
		}
		
		if (result != null) {
			// Value from the completed attempt.
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Unchecked cast to DUnit.
		return ((DUnit)rv);		
	}
	@Override
	public DUnit undoDestructiveSample(long unitID, String comment, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Same mapping as undoClose; PrivilegedAction_65 calls bean.undoDestructiveSample.
		PrivilegedAction_65 action = new PrivilegedAction_65(unitID, comment, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			// A server error comes back inside the result.
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				// Only 0050 errors have their text read.
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			// Other server ids are rethrown.
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			// Logged under undoDestructiveSample.
			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "undoDestructiveSample");
			EventLog.logException(e,this,"undoDestructiveSample");
        	try {
				// Fresh lookup before the retry.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, it is rethrown unchecked.
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}			
		}
		
		if (result != null) {
			// Value from the completed attempt.
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// Unchecked cast to DUnit.
		return ((DUnit)rv);		
	}
    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.UnitHandling#undoFinish(long, java.lang.String, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DUnit undoFinish(long id, String name, DTimestamp now, String remark, short numberDays, DTrxInfo trxInfo)
    	throws AlleviaServerException
    {
        // Guard on one line; it is the same unchecked failure as elsewhere.
        if (!loggedIn) { throw new RuntimeException("Not logged in"); }
        
		// PrivilegedAction_66 keeps name and remark, stores now as timestamp and numberDays as
		// sequence, all in the given order.
		PrivilegedAction_66 action = new PrivilegedAction_66(id,name,now,remark,numberDays,trxInfo);
		
		EJBMethodResult initialResult = null;
		Object actualResult = null;
		try{
			// A server error from the bean returns inside the result.
			initialResult = (EJBMethodResult)callback.run(subject,action);
		}catch(Throwable t){
            
            // getFormattedMessage is called separately for the null check and for each phrase test
            // below.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
                    if ( ((AlleviaServerException)t).getFormattedMessage() != null &&
                         (((AlleviaServerException)t).getFormattedMessage().contains("Password check failed for user") ||
                          ((AlleviaServerException)t).getFormattedMessage().contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException)t;
                    }
                }
            }
            
            // Any other server exception is passed straight on to the caller. Ids "0022" and
            // "0050" are the exceptions: those, and every throwable that is not a
            // AlleviaServerException, fall through to the single re-lookup and retry below.
            if (t instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)t).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)t).getMessageId()))
            {
                // This is a valid server exception.  Throw it on.
                throw (AlleviaServerException)t;
            }
			
			// Written for ids 0022 and 0050 and for every non-server throwable.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoFinish");
			EventLog.logException(t,this,"undoFinish");
			//attempt to connect again
			try{
				// Replaces the shared reference; the retried action reads it.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);
			}catch(NamingException e){
				throw new RuntimeException("Failed re-lookup.", e);
			}
			//execute the method a second time
			try{
				initialResult = (EJBMethodResult)callback.run(subject,action);
			}catch(RemoteException r){
				// A RemoteException from the second run is printed and rethrown unchecked. Any
				// other throwable from this second run leaves the method unchanged.
				r.printStackTrace();
				throw new RuntimeException("Failed retry.", r);
			}
		}
		
		// A null initialResult can only come from the callback returning null. In that case no
		// exception is raised and the method returns null.
		if(initialResult != null){
			actualResult = initialResult.getResult();
			
			// The action catches a AlleviaServerException and stores it in the result instead of
			// throwing it. This check is where such business errors reach the caller, and it takes
			// precedence over any result value read just above.
			if(initialResult.getServerException() != null){
				throw initialResult.getServerException();
			}
		}
		
		// Unchecked cast to DUnit; null passes through.
		return ((DUnit)actualResult);
    }
    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.UnitHandling#undoRevive(long, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DUnit undoRevive(long id, DTimestamp now, String remark, short numberDays, DTrxInfo trxInfo)
    	throws AlleviaServerException
    {
        if (!loggedIn) { throw new RuntimeException("Not logged in"); }
        
		// PrivilegedAction_67 stores now as timestamp, remark in its name field and numberDays as
		// sequence.
		PrivilegedAction_67 action = new PrivilegedAction_67(id,now,remark,numberDays,trxInfo);
		
		EJBMethodResult initialResult = null;
		Object actualResult = null;
		try{
			// A server error comes back inside the result.
			initialResult = (EJBMethodResult)callback.run(subject,action);
		}catch(Throwable t){
            
            // Only id 0050 is tested for password text.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
                    if ( ((AlleviaServerException)t).getFormattedMessage() != null &&
                         (((AlleviaServerException)t).getFormattedMessage().contains("Password check failed for user") ||
                          ((AlleviaServerException)t).getFormattedMessage().contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException)t;
                    }
                }
            }
            
            // Other server ids are rethrown unlogged.
            if (t instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)t).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)t).getMessageId()))
            {
                // This is a valid server exception.  Throw it on.
                throw (AlleviaServerException)t;
            }
			
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoRevive");
			EventLog.logException(t,this,"undoRevive");
			//attempt to connect again
			try{
				// New reference for the second run.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);
			}catch(NamingException e){
				throw new RuntimeException("Failed re-lookup.", e);
			}
			//execute the method a second time
			try{
				// Second run; only RemoteException is handled.
				initialResult = (EJBMethodResult)callback.run(subject,action);
			}catch(RemoteException r){
				r.printStackTrace();
				throw new RuntimeException("Failed retry.", r);
			}
		}
		
		if(initialResult != null){
			// Value from the completed attempt.
			actualResult = initialResult.getResult();
			
			if(initialResult.getServerException() != null){
				// Packed server error rethrown.
				throw initialResult.getServerException();
			}
		}
		
		// Unchecked cast to DUnit.
		return ((DUnit)actualResult);
    }
    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.UnitHandling#undoScrap(long, java.lang.String, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DUnit undoScrap(long id, String name, DTimestamp now, String remark, short numberDays, DTrxInfo trxInfo)
    	throws AlleviaServerException
    {
        if (!loggedIn) { throw new RuntimeException("Not logged in"); }
        
		// PrivilegedAction_68 uses the same layout as undoFinish's action but calls
		// bean.undoScrap.
		PrivilegedAction_68 action = new PrivilegedAction_68(id,name,now,remark,numberDays,trxInfo);
		
		EJBMethodResult initialResult = null;
		Object actualResult = null;
		try{
			// A server error returns inside the result.
			initialResult = (EJBMethodResult)callback.run(subject,action);
		}catch(Throwable t){
            
            // Password check for id 0050.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
                    if ( ((AlleviaServerException)t).getFormattedMessage() != null &&
                         (((AlleviaServerException)t).getFormattedMessage().contains("Password check failed for user") ||
                          ((AlleviaServerException)t).getFormattedMessage().contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException)t;
                    }
                }
            }
            
            // Other server ids are passed on.
            if (t instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)t).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)t).getMessageId()))
            {
                // This is a valid server exception.  Throw it on.
                throw (AlleviaServerException)t;
            }
			
			// Logged under undoScrap.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoScrap");
			EventLog.logException(t,this,"undoScrap");
			//attempt to connect again
			try{
				// Fresh lookup for the retry.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);
			}catch(NamingException e){
				throw new RuntimeException("Failed re-lookup.", e);
			}
			//execute the method a second time
			try{
				initialResult = (EJBMethodResult)callback.run(subject,action);
			}catch(RemoteException r){
				r.printStackTrace();
				throw new RuntimeException("Failed retry.", r);
			}
		}
		
		if(initialResult != null){
			// Value from the completed attempt.
			actualResult = initialResult.getResult();
			
			if(initialResult.getServerException() != null){
				// Server error surfaces here.
				throw initialResult.getServerException();
			}
		}
		
		// Unchecked cast to DUnit.
		return ((DUnit)actualResult);
    }
    /* (non-Javadoc)
     * @see com.allevia.plantops.common.services.UnitHandling#undoShip(long, java.lang.String, com.allevia.plantops.common.dataobjects.DTimestamp, java.lang.String, short, com.allevia.plantops.common.dataobjects.DTrxInfo)
     */
    @Override
    public DUnit undoShip(long id, String name, DTimestamp now, String remark, short numberDays, DTrxInfo trxInfo)
    	throws AlleviaServerException
    {
        if (!loggedIn) { throw new RuntimeException("Not logged in"); }
        
		// PrivilegedAction_69 uses the same layout, calling bean.undoShip.
		PrivilegedAction_69 action = new PrivilegedAction_69(id,name,now,remark,numberDays,trxInfo);
		
		EJBMethodResult initialResult = null;
		Object actualResult = null;
		try{
			// A server error comes back inside the result.
			initialResult = (EJBMethodResult)callback.run(subject,action);
		}catch(Throwable t){
            
            // Only 0050 errors have their text read.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
                    if ( ((AlleviaServerException)t).getFormattedMessage() != null &&
                         (((AlleviaServerException)t).getFormattedMessage().contains("Password check failed for user") ||
                          ((AlleviaServerException)t).getFormattedMessage().contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException)t;
                    }
                }
            }
            
            // Other server ids are rethrown.
            if (t instanceof AlleviaServerException &&
                !"0022".equals(((AlleviaServerException)t).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)t).getMessageId()))
            {
                // This is a valid server exception.  Throw it on.
                throw (AlleviaServerException)t;
            }
			
			// Logged before the re-lookup.
			EventLog.writeError("Error executing EJB method.  Re-executing method undoShip");
			EventLog.logException(t,this,"undoShip");
			//attempt to connect again
			try{
				// New reference for the second run.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);
			}catch(NamingException e){
				throw new RuntimeException("Failed re-lookup.", e);
			}
			//execute the method a second time
			try{
				initialResult = (EJBMethodResult)callback.run(subject,action);
			}catch(RemoteException r){
				r.printStackTrace();
				throw new RuntimeException("Failed retry.", r);
			}
		}
		
		if(initialResult != null){
			// Value from the completed attempt.
			actualResult = initialResult.getResult();
			
			if(initialResult.getServerException() != null){
				// Packed server error rethrown.
				throw initialResult.getServerException();
			}
		}
		
		// Unchecked cast to DUnit.
		return ((DUnit)actualResult);
    }
    /**
     * ejb bean action
     */
	class PrivilegedAction_69 implements PrivilegedAction
    {
		/**
		 * Six fields in undoShip's parameter order. remark holds trNote's position and sequence
		 * holds the short.
		 */
		long id;
		String name;
		DTimestamp timestamp;
		String remark;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_69(long id, String name, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.name = name;
			this.timestamp = timestamp;
			this.remark = remark;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // Reads the outer bean when run() executes, so a retry reaches the re-looked-up
                // reference.
                result = bean.undoShip(id,name,timestamp,remark,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                // The error travels back with a null value for the public method to rethrow.
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                // Non-server exceptions leave run() unchecked, which the public method treats as
                // recoverable.
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    /**
     * ejb bean action
     */
	class PrivilegedAction_68 implements PrivilegedAction
    {
		/**
		 * Same six-field layout as PrivilegedAction_69, used by undoScrap.
		 */
		long id;
		String name;
		DTimestamp timestamp;
		String remark;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_68(long id, String name, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.name = name;
			this.timestamp = timestamp;
			this.remark = remark;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // Reads the current bean at run time.
                result = bean.undoScrap(id,name,timestamp,remark,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                // Server error returned, not thrown.
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    /**
     * ejb bean action
     */
	class PrivilegedAction_67 implements PrivilegedAction
    {
		/**
		 * Five fields. name sits in the third position, where undoRevive passes its remark.
		 */
		long id;
		DTimestamp timestamp;
		String name;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_67(long id, DTimestamp timestamp, String name, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // Forwards in stored order to bean.undoRevive.
                result = bean.undoRevive(id,timestamp,name,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                // Server error returned with a null value.
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    /**
     * ejb bean action
     */
	class PrivilegedAction_66 implements PrivilegedAction
    {
		/**
		 * Fields for undoFinish, in that method's parameter order.
		 */
		long id;
		String name;
		DTimestamp timestamp;
		String remark;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_66(long id, String name, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.name = name;
			this.timestamp = timestamp;
			this.remark = remark;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // Reads the outer bean when run() executes.
                result = bean.undoFinish(id,name,timestamp,remark,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                // Server error packed into the result.
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    /**
     * ejb bean action
     */
	class PrivilegedAction_65 implements PrivilegedAction
    {
		/**
		 * Fields for undoDestructiveSample, in parameter order.
		 */
		long id;
		String name;
		DTimestamp timestamp;
		String remark;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_65(long id, String name, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.name = name;
			this.timestamp = timestamp;
			this.remark = remark;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // Forwards in stored order.
                result = bean.undoDestructiveSample(id,name,timestamp,remark,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                // Server error returned, not thrown.
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    /**
     * ejb bean action
     */
	class PrivilegedAction_64 implements PrivilegedAction
    {
		/**
		 * Fields for undoClose, in parameter order.
		 */
		long id;
		String name;
		DTimestamp timestamp;
		String remark;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_64(long id, String name, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.name = name;
			this.timestamp = timestamp;
			this.remark = remark;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // Reads the current bean at run time.
                result = bean.undoClose(id,name,timestamp,remark,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                // Server error packed with a null value.
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    /**
     * ejb bean action
     */
	class PrivilegedAction_63 implements PrivilegedAction
    {
		/**
		 * Two unit ids come first, then the timestamp, the note in name and the short in sequence.
		 */
		long id;
		long otherId;
		DTimestamp timestamp;
		String name;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_63(long id, long otherId, DTimestamp timestamp, String name, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.otherId = otherId;
			this.timestamp = timestamp;
			this.name = name;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit[] result = null;
            try{
                // Returns an array of units from the bean.
                result = bean.substitute(id,otherId,timestamp,name,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                // The null array travels with the error.
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    /**
     * ejb bean action
     */
	class PrivilegedAction_62 implements PrivilegedAction
    {
		/**
		 * Fields for startRouteWithRouteKey, in parameter order.
		 */
		long id;
		long routeKeyId;
		boolean flag;
		DTimestamp timestamp;
		String name;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_62(long id, long routeKeyId, boolean flag, DTimestamp timestamp, String name, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.routeKeyId = routeKeyId;
			this.flag = flag;
			this.timestamp = timestamp;
			this.name = name;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // Reads the outer bean when run() executes.
                result = bean.startRouteWithRouteKey(id,routeKeyId,flag,timestamp,name,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                // Server error returned, not thrown.
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    /**
     * ejb bean action
     */
	class PrivilegedAction_61 implements PrivilegedAction
    {
		/**
		 * Fields for startRoute; name holds the new route name.
		 */
		long id;
		String name;
		boolean flag;
		DTimestamp timestamp;
		String remark;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_61(long id, String name, boolean flag, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.name = name;
			this.flag = flag;
			this.timestamp = timestamp;
			this.remark = remark;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // Forwards in stored order.
                result = bean.startRoute(id,name,flag,timestamp,remark,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                // Server error packed into the result.
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    /**
     * ejb bean action
     */
	class PrivilegedAction_60 implements PrivilegedAction
    {
		/**
		 * Fields for startAtStepAtWorkCenter, in parameter order.
		 */
		long id;
		String name;
		String code;
		boolean flag;
		DTimestamp timestamp;
		String label;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_60(long id, String name, String code, boolean flag, DTimestamp timestamp, String label, short sequence, DTrxInfo info)
        {
			this.id = id;
			this.name = name;
			this.code = code;
			this.flag = flag;
			this.timestamp = timestamp;
			this.label = label;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // Reads the current bean at run time.
                result = bean.startAtStepAtWorkCenter(id,name,code,flag,timestamp,label,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                // Server error returned with a null value.
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    /**
     * ejb bean action
     */
	class PrivilegedAction_59 implements PrivilegedAction
    {
		/**
		 * Eleven fields in parameter order. The three longs keep their relative positions as id,
		 * otherId and thirdId.
		 */
		String name;
		String code;
		long id;
		long otherId;
		long thirdId;
		short sequence;
		boolean flag;
		DTimestamp timestamp;
		String label;
		short priority;
		DTrxInfo info;
		
		PrivilegedAction_59(String name, String code, long id, long otherId, long thirdId, short sequence, boolean flag, DTimestamp timestamp, String label, short priority, DTrxInfo info)
        {
			this.name = name;
			this.code = code;
			this.id = id;
			this.otherId = otherId;
			this.thirdId = thirdId;
			this.sequence = sequence;
			this.flag = flag;
			this.timestamp = timestamp;
			this.label = label;
			this.priority = priority;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // Forwards in stored order.
                result = bean.startAtStepAtResourceAndGetUnit(name,code,id,otherId,thirdId,sequence,flag,timestamp,label,priority,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                // Server error packed into the result.
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    /**
     * ejb bean action
     */
	class PrivilegedAction_58 implements PrivilegedAction
    {
		/**
		 * Ten fields in parameter order, starting with the four longs.
		 */
		long id;
		long otherId;
		long thirdId;
		long fourthId;
		short sequence;
		boolean flag;
		DTimestamp timestamp;
		String label;
		short priority;
		DTrxInfo info;
		
		PrivilegedAction_58(long id, long otherId, long thirdId, long fourthId, short sequence, boolean flag, DTimestamp timestamp, String label, short priority, DTrxInfo info)
        {
			this.id = id;
			this.otherId = otherId;
			this.thirdId = thirdId;
			this.fourthId = fourthId;
			this.sequence = sequence;
			this.flag = flag;
			this.timestamp = timestamp;
			this.label = label;
			this.priority = priority;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // Reads the outer bean when run() executes.
                result = bean.startAtStepAtResource(id,otherId,thirdId,fourthId,sequence,flag,timestamp,label,priority,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                // Server error returned, not thrown.
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
    /**
     * ejb bean action
     */
	class PrivilegedAction_57 implements PrivilegedAction
    {
		/**
		 * Eight fields in parameter order, starting with three names.
		 */
		String name;
		String code;
		String remark;
		boolean flag;
		DTimestamp timestamp;
		String label;
		short sequence;
		DTrxInfo info;
		
		PrivilegedAction_57(String name, String code, String remark, boolean flag, DTimestamp timestamp, String label, short sequence, DTrxInfo info)
        {
			this.name = name;
			this.code = code;
			this.remark = remark;
			this.flag = flag;
			this.timestamp = timestamp;
			this.label = label;
			this.sequence = sequence;
			this.info = info;
		}
		
		@Override
		public Object run()
        {
            DUnit result = null;
            try{
                // Forwards in stored order.
                result = bean.startAtRouteStepAndGetUnit(name,code,remark,flag,timestamp,label,sequence,info);
            }catch(AlleviaServerException e){
                e.printStackTrace();
                // Server error packed with a null value.
                return new EJBMethodResult(result,e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
           
            return new EJBMethodResult(result);
		}
	}
	/**
	 * Action for receiveUnit. Its ten fields keep the public method's parameter order.
	 */
	class PrivilegedAction_48 implements PrivilegedAction  
	{
		String site;
		String area;
		String location;
		boolean force;
		String routeStep;
		String reason;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_48 (String site_,
				String  area_,
				String location_,
				boolean force_,
				String routeStep_,
				String reason_,
				DTimestamp timestamp_,
				String comment_,
				short  code_,
				DTrxInfo trxInfo_) 	
		{
			this.site = site_;
			this.area = area_;
			this.location = location_;
			this.force = force_;
			this.routeStep = routeStep_;
			this.reason = reason_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	DUnit unit = null;

	    	try {
				// Reads the outer bean when run() executes.
				unit = bean.receiveUnit(this.site, this.area, this.location, this.force, this.routeStep, this.reason, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// Server error returned with a null unit.
				return new EJBMethodResult(unit, e);
			}catch (Exception e){
				e.printStackTrace();
				// Other exceptions leave run() unchecked, with the cause kept.
				throw new RuntimeException(e.getMessage(), e); 
			}

			return new EJBMethodResult(unit);
	    }
	}
	/**
	 * Action for receiveUnitWithRouteKey, with the same layout as PrivilegedAction_48 except for
	 * the long routeKey.
	 */
	class PrivilegedAction_49 implements PrivilegedAction  
	{
		String site;
		String area;
		String location;
		boolean force;
		long  routeKey;
		String reason;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_49 (String site_,
				String  area_,
				String location_,
				boolean force_,
				long  routeKey_,
				String reason_,
				DTimestamp timestamp_,
				String comment_,
				short  code_,
				DTrxInfo trxInfo_) 	
		{
			this.site = site_;
			this.area = area_;
			this.location = location_;
			this.force = force_;
			this.routeKey = routeKey_;
			this.reason = reason_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	DUnit unit = null;

	    	try {
				// Forwards in stored order.
				unit = bean.receiveUnitWithRouteKey(this.site, this.area, this.location, this.force, this.routeKey, this.reason, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// Server error packed into the result.
				return new EJBMethodResult(unit, e);
			}catch (Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}

			return new EJBMethodResult(unit);
	    }
	}
	/**
	 * Action for quarantine: six fields in parameter order.
	 */
	class PrivilegedAction_47 implements PrivilegedAction  
	{
		long  unitId;
		String user;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_47 (long unitId_,
				String user_,
				DTimestamp timestamp_,
				String comment_,
				short  code_,
				DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	DUnit unit = null;
	    	
			try {
				// Reads the current bean at run time.
				unit = bean.quarantine(this.unitId, this.user, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// Server error returned, not thrown.
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
	/**
	 * Action for pause, with the same layout as PrivilegedAction_47.
	 */
	class PrivilegedAction_46 implements PrivilegedAction  
	{
		long  unitId;
		String user;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_46 (long unitId_,
				String user_,
				DTimestamp timestamp_,
				String comment_,
				short  code_,
				DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	DUnit unit = null;
	    	
			try {
				// Forwards in stored order.
				unit = bean.pause(this.unitId, this.user, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// Server error packed with a null value.
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
	/**
	 * Action for holdAtQueueWithRouteKey. The unit id array is held by reference.
	 */
	class PrivilegedAction_45 implements PrivilegedAction  
	{
		long[] unitIds;
		long routeKey;
		String user;
		String queue;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_45 (long[] unitIds_,
									   long routeKey_,
										String user_,
										String queue_,
										DTimestamp timestamp_,
										String comment_,
										short  code_,
										DTrxInfo trxInfo_) 	
		{
			this.unitIds = unitIds_;
			this.routeKey = routeKey_;
			this.user = user_;
			this.queue = queue_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run()
	    {
	    	DUnit[] units = null;
	    	
			try {
				// Reads the outer bean when run() executes.
				units = bean.holdAtQueueWithRouteKey(unitIds, routeKey, user, queue, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// The null array travels with the error.
				return new EJBMethodResult(units, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(units);
	    }
	}
	/**
	 * Action for holdAtQueue. The unit id array is held by reference.
	 */
	class PrivilegedAction_44 implements PrivilegedAction  
	{
		long[] unitIds;
		String user;
		String queue;
		String area;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_44 (long[] unitIds_,
										String user_,
										String queue_,
										String area_,
										DTimestamp timestamp_,
										String comment_,
										short  code_,
										DTrxInfo trxInfo_) 	
		{
			this.unitIds = unitIds_;
			this.user = user_;
			this.queue = queue_;
			this.area = area_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run()
	    {
	    	DUnit[] units = null;
	    	
			try {
				// Forwards in stored order.
				units = bean.holdAtQueue(unitIds, user, queue, area, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// Server error returned, not thrown.
				return new EJBMethodResult(units, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(units);
	    }
	}
	/**
	 * Action for hold: six fields in parameter order.
	 */
	class PrivilegedAction_43 implements PrivilegedAction  
	{
		long unitId;
		String user;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_43 (long unitId_,
									String user_,
									DTimestamp timestamp_,
									String comment_,
									short  code_,
									DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run()
	    {
	    	DUnit unit = null;
	    	
			try {
				// Reads the current bean at run time.
				unit = bean.hold(this.unitId, this.user, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// Server error packed into the result.
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
	/**
	 * Action for startAtRouteStep. The first two fields hold the route id and the step name by
	 * position.
	 */
	class PrivilegedAction_56 implements PrivilegedAction  
	{
		long unitId;
		String user;
		boolean force;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_56 (long unitId_,
											String user_,
											boolean force_,
											DTimestamp timestamp_,
											String comment_,
											short  code_,
											DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.force = force_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	DUnit unit = null;
	    	
			try {
				// Forwards in stored order.
				unit = bean.startAtRouteStep(this.unitId, this.user, this.force, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// Server error returned with a null unit.
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
	/**
	 * Action for finish: force holds unitFound and comment holds location.
	 */
	class PrivilegedAction_42 implements PrivilegedAction  
	{
		long unitId;
		String user;
		boolean force;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_42 (long unitId_,
												String user_,
												boolean force_,
												DTimestamp timestamp_,
												String comment_,
												short  code_,
												DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.force = force_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run()
	    {
	    	DUnit unit = null;
	    	
			try {
				// Reads the outer bean when run() executes.
				unit = bean.finish(this.unitId, this.user, this.force, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// Server error packed into the result.
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
	/**
	 * Action for release: six fields in parameter order.
	 */
	class PrivilegedAction_50 implements PrivilegedAction  
	{
		long unitId;
		String user;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_50 (long unitId_,
														String user_,
														DTimestamp timestamp_,
														String comment_,
														short  code_,
														DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	DUnit unit = null;
	    	
			try {
				// Forwards in stored order.
				unit = bean.release(this.unitId, this.user, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// Server error returned, not thrown.
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
	/**
	 * Action for revive. The DUnit is held by reference.
	 */
	class PrivilegedAction_52 implements PrivilegedAction  
	{
		DUnit unit;
		String user;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_52 (DUnit unit_,
													String user_,
													DTimestamp timestamp_,
													String comment_,
													short  code_,
													DTrxInfo trxInfo_) 	
		{
			this.unit = unit_;
			this.user = user_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	DUnit revivedUnit = null;
	    	
			try {
				// Reads the current bean at run time.
				revivedUnit = bean.revive(this.unit, this.user, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// Server error returned with a null unit.
				return new EJBMethodResult(revivedUnit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(revivedUnit);
	    }
	}
	/**
	 * Action for scrap: six fields in parameter order.
	 */
	class PrivilegedAction_54 implements PrivilegedAction  
	{
		long  unitId;
		String user;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_54 (long unitId_,
													String user_,
													DTimestamp timestamp_,
													String comment_,
													short  code_,
													DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	DUnit unit = null;
	    	
			try {
				// Forwards in stored order.
				unit = bean.scrap(this.unitId, this.user, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// Server error packed into the result.
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
	/**
	 * Action for ship: seven fields, with force holding inTransit.
	 */
	class PrivilegedAction_55 implements PrivilegedAction  
	{
		long  unitId;
		String user;
		boolean force;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_55 (long unitId_, String user_, boolean force_, DTimestamp timestamp_, String comment_,	short  code_, DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.force = force_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}

	    @Override
	    public Object run(){
	    	DUnit unit = null;

			try {
				// Reads the outer bean when run() executes.
				unit = bean.ship(this.unitId, this.user, this.force, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// Server error returned, not thrown.
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
	/**
	 * Action for destructiveSample: six fields in parameter order.
	 */
	class PrivilegedAction_41 implements PrivilegedAction  
	{
		long  unitId;
		String user;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_41 (long unitId_,	String user_,	DTimestamp timestamp_,
				String comment_,		short  code_,		DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}

	    @Override
	    public Object run(){
	    	DUnit unit = null;

			try {
				// Forwards in stored order.
				unit = bean.destructiveSample(this.unitId, this.user, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// Server error packed with a null unit.
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
	/**
	 * Action for createStandAloneUnits. quantity holds the unit count and copies holds the
	 * per-unit quantity.
	 */
	class PrivilegedAction_39 implements PrivilegedAction  
	{
	    int quantity;
	    String user;
	    String site;
	    String area;
	    String lot;
	    String routeStep;
	    int copies;
	    DTimestamp startTimestamp;
	    DTimestamp endTimestamp;
	    String comment;
	    short  code;
	    DTrxInfo trxInfo;
		
	    PrivilegedAction_39 (int quantity_, String user_, String site_, String area_, String lot_, String routeStep_,
								    int copies_, DTimestamp startTimestamp_, DTimestamp endTimestamp_, String comment_,
								    short  code_, DTrxInfo trxInfo_)
	    {
	    	this.quantity = quantity_;
	    	this.user = user_;
	    	this.site = site_;
	    	this.area = area_;
	    	this.lot = lot_;
	    	this.routeStep = routeStep_;
	    	this.copies = copies_;
	    	this.startTimestamp = startTimestamp_;
	    	this.endTimestamp = endTimestamp_;
	    	this.comment = comment_;
	    	this.code = code_;
	    	this.trxInfo = trxInfo_;
	    }
		
	    @Override
	    public Object run(){
	    	DUnit[] units = null;
	    	
			try {
				// Forwards the twelve fields in stored order.
				units = bean.createStandAloneUnits(this.quantity, this.user, this.site, 
					this.area, this.lot, this.routeStep, this.copies, this.startTimestamp, 
					this.endTimestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// The null array travels with the error.
				return new EJBMethodResult(units, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(units);
	    }
	}
	/**
	 * Action for createStandAloneUnitsWithRouteKey, with routeKey in the sixth position.
	 */
	class PrivilegedAction_40 implements PrivilegedAction  
	{
		int quantity;
		String user;
		String site;
		String area;
		String lot;
		long routeKey;
		int copies;
		DTimestamp startTimestamp;
		DTimestamp endTimestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
			   
	    PrivilegedAction_40 (int quantity_, String user_, String site_, String area_, String lot_, long routeKey_,
								    int copies_, DTimestamp startTimestamp_, DTimestamp endTimestamp_, String comment_,
								    short  code_, DTrxInfo trxInfo_)
	    {
	    	this.quantity = quantity_;
	    	this.user = user_;
	    	this.site = site_;
	    	this.area = area_;
	    	this.lot = lot_;
	    	this.routeKey = routeKey_;
	    	this.copies = copies_;
	    	this.startTimestamp = startTimestamp_;
	    	this.endTimestamp = endTimestamp_;
	    	this.comment = comment_;
	    	this.code = code_;
	    	this.trxInfo = trxInfo_;
	    }
		
	    @Override
	    public Object run(){
	    	DUnit[] units = null;
	    	
			try {
				// Forwards in stored order.
				units = bean.createStandAloneUnitsWithRouteKey(this.quantity, this.user, this.site, 
					this.area, this.lot, this.routeKey, this.copies, this.startTimestamp, 
					this.endTimestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// Server error returned, not thrown.
				return new EJBMethodResult(units, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(units);
	    }
	}
	/**
	 * Action for createOneStandAloneUnitWithTemplateSubBOMWithRouteKey. user holds the unit code,
	 * and subBomIds is held by reference.
	 */
	class PrivilegedAction_38 implements PrivilegedAction  
	{
		String user;
		long templateId;
		long[] subBomIds;
		long routeKey;
		int quantity;
		DTimestamp startTimestamp;
		DTimestamp endTimestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
			   
	    PrivilegedAction_38 (String user_, long templateId_, long[] subBomIds_, long routeKey_,
								    int quantity_, DTimestamp startTimestamp_, DTimestamp endTimestamp_, String comment_,
								    short  code_, DTrxInfo trxInfo_)
	    {
	    	this.user = user_;
	    	this.templateId = templateId_;
	    	this.subBomIds = subBomIds_;
	    	this.routeKey = routeKey_;
	    	this.quantity = quantity_;
	    	this.startTimestamp = startTimestamp_;
	    	this.endTimestamp = endTimestamp_;
	    	this.comment = comment_;
	    	this.code = code_;
	    	this.trxInfo = trxInfo_;
	    }
		
	    @Override
	    public Object run(){
	    	DUnit unit = null;
	    	
			try {
				// Reads the outer bean when run() executes.
				unit = bean.createOneStandAloneUnitWithTemplateSubBOMWithRouteKey(this.user, this.templateId, 
					this.subBomIds, this.routeKey, this.quantity, this.startTimestamp, 
					this.endTimestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// Server error packed into the result.
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
    /**
     * Action for createOneStandAloneUnit. Its twelve fields keep the public method's parameter
     * order under different names.
     */
    class PrivilegedAction_33 implements java.security.PrivilegedAction {
        String lotNumber;
        String seq;
        String subSeqId;
        String routeKeyStr;
        String routeName;
        String processLineName;
        int quantity;
        DTimestamp startTime;
        DTimestamp endTime;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_33(String lotNumber, String seq, String subSeqId, String routeKeyStr, String routeName,
                         String processLineName, int quantity, DTimestamp startTime, DTimestamp endTime,
                         String component, short ticket, DTrxInfo trx) {
            this.lotNumber = lotNumber;
            this.seq = seq;
            this.subSeqId = subSeqId;
            this.routeKeyStr = routeKeyStr;
            this.routeName = routeName;
            this.processLineName = processLineName;
            this.quantity = quantity;
            this.startTime = startTime;
            this.endTime = endTime;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                // Reads the current bean at run time.
                result = bean.createOneStandAloneUnit(lotNumber, seq, subSeqId, routeKeyStr, routeName,
                        processLineName, quantity, startTime, endTime, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                // Server error returned with a null unit.
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                // Anything other than a AlleviaServerException, including NullPointerException,
                // escapes run() unchecked. The original is kept as the cause so the full trace
                // survives, and e.getMessage() may be null.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for createOneStandAloneUnitWithBOM. bom is held by reference.
     */
    class PrivilegedAction_34 implements java.security.PrivilegedAction {
        String lotNumber;
        String seq;
        String subSeqId;
        DBom bom;
        String routeName;
        int quantity;
        DTimestamp startTime;
        DTimestamp endTime;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_34(String lotNumber, String seq, String subSeqId, DBom bom, String routeName,
                                int quantity, DTimestamp startTime, DTimestamp endTime, String component, short ticket, DTrxInfo trx) {
            this.lotNumber = lotNumber;
            this.seq = seq;
            this.subSeqId = subSeqId;
            this.bom = bom;
            this.routeName = routeName;
            this.quantity = quantity;
            this.startTime = startTime;
            this.endTime = endTime;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                // Forwards in stored order.
                result = bean.createOneStandAloneUnitWithBOM(lotNumber, seq, subSeqId, bom, routeName, quantity,
                        startTime, endTime, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                // Server error packed into the result.
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for the BOM variant with a long routeKey in fifth position.
     */
    class PrivilegedAction_35 implements java.security.PrivilegedAction {
        String lotNumber;
        String seq;
        String subSeqId;
        DBom bom;
        long routeKey;
        int quantity;
        DTimestamp startTime;
        DTimestamp endTime;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_35(String lotNumber, String seq, String subSeqId, DBom bom, long routeKey,
                                            int quantity, DTimestamp startTime, DTimestamp endTime, String component, short ticket, DTrxInfo trx) {
            this.lotNumber = lotNumber;
            this.seq = seq;
            this.subSeqId = subSeqId;
            this.bom = bom;
            this.routeKey = routeKey;
            this.quantity = quantity;
            this.startTime = startTime;
            this.endTime = endTime;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                // Reads the outer bean when run() executes.
                result = bean.createOneStandAloneUnitWithBOMWithRouteKey(lotNumber, seq, subSeqId, bom, routeKey,
                        quantity, startTime, endTime, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                // Server error returned, not thrown.
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for createOneStandAloneUnitWithRouteKey; routeKey sits in sixth position.
     */
    class PrivilegedAction_36 implements java.security.PrivilegedAction {
        String lotNumber;
        String seq;
        String subSeqId;
        String routeKeyStr;
        String processLineName;
        long routeKey;
        int quantity;
        DTimestamp startTime;
        DTimestamp endTime;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_36(String lotNumber, String seq, String subSeqId, String routeKeyStr,
                                     String processLineName, long routeKey, int quantity, DTimestamp startTime, DTimestamp endTime,
                                     String component, short ticket, DTrxInfo trx) {
            this.lotNumber = lotNumber;
            this.seq = seq;
            this.subSeqId = subSeqId;
            this.routeKeyStr = routeKeyStr;
            this.processLineName = processLineName;
            this.routeKey = routeKey;
            this.quantity = quantity;
            this.startTime = startTime;
            this.endTime = endTime;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                // Forwards in stored order.
                result = bean.createOneStandAloneUnitWithRouteKey(lotNumber, seq, subSeqId, routeKeyStr,
                        processLineName, routeKey, quantity, startTime, endTime, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                // Server error packed with a null unit.
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for createOneStandAloneUnitWithTemplateSubBOM. bomObjectIds is held by reference.
     */
    class PrivilegedAction_37 implements java.security.PrivilegedAction {
        String routeName;
        long routeKey;
        long[] bomObjectIds;
        String processLineName;
        int quantity;
        DTimestamp startTime;
        DTimestamp endTime;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_37(String routeName, long routeKey, long[] bomObjectIds, String processLineName,
                                           int quantity, DTimestamp startTime, DTimestamp endTime, String component, short ticket, DTrxInfo trx) {
            this.routeName = routeName;
            this.routeKey = routeKey;
            this.bomObjectIds = bomObjectIds;
            this.processLineName = processLineName;
            this.quantity = quantity;
            this.startTime = startTime;
            this.endTime = endTime;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                // Reads the current bean at run time.
                result = bean.createOneStandAloneUnitWithTemplateSubBOM(routeName, routeKey, bomObjectIds,
                        processLineName, quantity, startTime, endTime, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                // Server error returned, not thrown.
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for completeRoute: seven fields in parameter order.
     */
    class PrivilegedAction_32 implements java.security.PrivilegedAction {
        long unitID;
        String routeKeyStr;
        boolean addMoveTran;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_32(long unitID, String routeKeyStr, boolean addMoveTran, DTimestamp timeStamp,
                            String component, short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.routeKeyStr = routeKeyStr;
            this.addMoveTran = addMoveTran;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                // Forwards in stored order.
                result = bean.completeRoute(unitID, routeKeyStr, addMoveTran, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                // Server error packed into the result.
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for completeAtStepAtWorkCenter. group holds the resource id array by reference.
     */
    class PrivilegedAction_31 implements java.security.PrivilegedAction {
        long unitID;
        String routeKeyStr;
        String stepName;
        long[] group;
        String processLineName;
        String reason;
        boolean addMoveTran;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_31(long unitID, String routeKeyStr, String stepName, long[] group,
                                         String processLineName, String reason, boolean addMoveTran, DTimestamp timeStamp, String component, short ticket,
                                         DTrxInfo trx) {
            this.unitID = unitID;
            this.routeKeyStr = routeKeyStr;
            this.stepName = stepName;
            this.group = group;
            this.processLineName = processLineName;
            this.reason = reason;
            this.addMoveTran = addMoveTran;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                // Reads the outer bean when run() executes.
                result = bean.completeAtStepAtWorkCenter(unitID, routeKeyStr, stepName, group, processLineName, reason,
                        addMoveTran, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                // Server error returned with a null unit.
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for completeAtStepAtResource. Its four longs keep their order under shifted names.
     */
    class PrivilegedAction_30 implements java.security.PrivilegedAction {
        long unitID;
        long groupID;
        long routeID;
        long stepID;
        short quantity;
        String reason;
        boolean done;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_30(long unitID, long groupID, long routeID, long stepID, short quantity,
                                       String reason, boolean done, DTimestamp timeStamp, String component, short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.groupID = groupID;
            this.routeID = routeID;
            this.stepID = stepID;
            this.quantity = quantity;
            this.reason = reason;
            this.done = done;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                // Forwards in stored order.
                result = bean.completeAtStepAtResource(unitID, groupID, routeID, stepID, quantity, reason, done,
                        timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                // Server error packed into the result.
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for completeAtRouteStep: eight fields in parameter order.
     */
    class PrivilegedAction_29 implements java.security.PrivilegedAction {
        long unitID;
        String routeKeyStr;
        String stepName;
        boolean addMoveTran;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_29(long unitID, String routeKeyStr, String stepName, boolean addMoveTran,
                                  DTimestamp timeStamp, String component, short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.routeKeyStr = routeKeyStr;
            this.stepName = stepName;
            this.addMoveTran = addMoveTran;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                // Reads the current bean at run time.
                result = bean.completeAtRouteStep(unitID, routeKeyStr, stepName, addMoveTran,
                        timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                // Server error returned, not thrown.
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for close: seven fields in parameter order.
     */
    class PrivilegedAction_28 implements java.security.PrivilegedAction {
        long unitID;
        String reason;
        boolean addMoveTran;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_28(long unitID, String reason, boolean addMoveTran, DTimestamp timeStamp,
                        String component, short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.reason = reason;
            this.addMoveTran = addMoveTran;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                // Forwards in stored order.
                result = bean.close(unitID, reason, addMoveTran, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                // Server error packed with a null unit.
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for changeSerialNumber: six fields in parameter order.
     */
    class PrivilegedAction_23 implements java.security.PrivilegedAction {
        long unitID;
        String serialNumberStr;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_23(long unitID, String serialNumberStr, DTimestamp timeStamp, String component,
                                 short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.serialNumberStr = serialNumberStr;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                // Reads the outer bean when run() executes.
                result = bean.changeSerialNumber(unitID, serialNumberStr, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                // Server error returned, not thrown.
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for changeRouteWithRouteKey. resetRoute holds the reverse flag.
     */
    class PrivilegedAction_22 implements java.security.PrivilegedAction {
        long unitID;
        long routeKey;
        boolean resetRoute;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_22(long unitID, long routeKey, boolean resetRoute, DTimestamp timeStamp,
                                      String component, short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.routeKey = routeKey;
            this.resetRoute = resetRoute;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                // Forwards in stored order.
                result = bean.changeRouteWithRouteKey(unitID, routeKey, resetRoute, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                // Server error packed into the result.
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for changeRoute. resetRoute holds the looping flag.
     */
    class PrivilegedAction_21 implements java.security.PrivilegedAction {
        long unitID;
        String routeKeyStr;
        boolean resetRoute;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_21(long unitID, String routeKeyStr, boolean resetRoute, DTimestamp timeStamp,
                          String component, short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.routeKeyStr = routeKeyStr;
            this.resetRoute = resetRoute;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                // Reads the current bean at run time.
                result = bean.changeRoute(unitID, routeKeyStr, resetRoute, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                // Server error returned with a null unit.
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for changeProductionLine: six fields in parameter order.
     */
    class PrivilegedAction_20 implements java.security.PrivilegedAction {
        long unitID;
        String processLineName;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_20(long unitID, String processLineName, DTimestamp timeStamp, String component,
                                   short ticket, DTrxInfo trx) {
            this.unitID = unitID;
            this.processLineName = processLineName;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                // Forwards in stored order.
                result = bean.changeProductionLine(unitID, processLineName, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                // Server error packed into the result.
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for changePriority. priority is an int.
     */
    class PrivilegedAction_19 implements java.security.PrivilegedAction {
        long unitID;
        int priority;
        DTimestamp timeStamp;
        String component;
        short ticket;
        DTrxInfo trx;

        PrivilegedAction_19(long unitID, int priority, DTimestamp timeStamp, String component, short ticket,
                             DTrxInfo trx) {
            this.unitID = unitID;
            this.priority = priority;
            this.timeStamp = timeStamp;
            this.component = component;
            this.ticket = ticket;
            this.trx = trx;
        }

        public Object run() {
            DUnit result = null;
            try {
                // Reads the outer bean when run() executes.
                result = bean.changePriority(unitID, priority, timeStamp, component, ticket, trx);

            } catch (AlleviaServerException pdsE) {
                pdsE.printStackTrace();
                // Server error returned, not thrown.
                return new EJBMethodResult(result, pdsE);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.changePartOnly
    class PrivilegedAction_18 implements PrivilegedAction {
        /**
         * Seven fields for changePartOnly in parameter order. partName holds the configuration and
         * partRevision holds the part name.
         */
        long unitId;
        String partName;
        String partRevision;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_18(long unitId, String partName, String partRevision, DTimestamp timestamp, String reason,
                            short quantity, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.partName = partName;
            this.partRevision = partRevision;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit result = null;
            // Catch order matters: AlleviaServerException must come before Exception, or the
            // generic handler would take it and rethrow instead of returning it.
            try {
                result = bean.changePartOnly(unitId, partName, partRevision, timestamp, reason, quantity,
                                             trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // The null result travels with the error.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.changePart
    class PrivilegedAction_17 implements PrivilegedAction {
        /**
         * Same layout as PrivilegedAction_18, used by changePart.
         */
        long unitId;
        String partName;
        String partRevision;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_17(long unitId, String partName, String partRevision, DTimestamp timestamp, String reason,
                            short quantity, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.partName = partName;
            this.partRevision = partRevision;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit result = null;
            try {
                // Reads the current bean at run time.
                result = bean.changePart(unitId, partName, partRevision, timestamp, reason, quantity,
                                         trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Server error packed into the result.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.changeOnHandStatus
    class PrivilegedAction_16 implements PrivilegedAction {
        /**
         * Fields for changeOnHandStatus. The two shorts are status and then quantity.
         */
        long unitId;
        short status;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_16(long unitId, short status, DTimestamp timestamp, String reason, short quantity,
                            DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.status = status;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit result = null;
            try {
                // Forwards in stored order.
                result = bean.changeOnHandStatus(unitId, status, timestamp, reason, quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Server error returned, not thrown.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.changeLot
    class PrivilegedAction_15 implements PrivilegedAction {
        /**
         * Fields for changeLot in parameter order.
         */
        long unitId;
        long lotId;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_15(long unitId, long lotId, DTimestamp timestamp, String reason, short quantity,
                            DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.lotId = lotId;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit result = null;
            try {
                // Reads the outer bean when run() executes.
                result = bean.changeLot(unitId, lotId, timestamp, reason, quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Server error packed with a null unit.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.changeExpirationTime
    class PrivilegedAction_14 implements PrivilegedAction {
        /**
         * Fields for changeExpirationTime. oldTime and newTime hold the start and end times.
         */
        long unitId;
        DTimestamp oldTime;
        DTimestamp newTime;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_14(long unitId, DTimestamp oldTime, DTimestamp newTime, String reason, short quantity,
                            DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.oldTime = oldTime;
            this.newTime = newTime;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit result = null;
            try {
                // Forwards in stored order.
                result = bean.changeExpirationTime(unitId, oldTime, newTime, reason, quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Server error returned, not thrown.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.changeBomFromPart
    class PrivilegedAction_13 implements PrivilegedAction {
        /**
         * Fields for changeBomFromPart. bom is held by reference.
         */
        long unitId;
        String partName;
        String partRevision;
        DBom bom;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_13(long unitId, String partName, String partRevision, DBom bom, DTimestamp timestamp,
                            String reason, short quantity, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.partName = partName;
            this.partRevision = partRevision;
            this.bom = bom;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit result = null;
            try {
                // Reads the current bean at run time.
                result = bean.changeBomFromPart(unitId, partName, partRevision, bom, timestamp, reason,
                                                quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Server error packed into the result.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.changeBom
    class PrivilegedAction_12 implements PrivilegedAction {
        /**
         * Fields for changeBom in parameter order.
         */
        long unitId;
        String partName;
        String partRevision;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_12(long unitId, String partName, String partRevision, DTimestamp timestamp, String reason,
                            short quantity, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.partName = partName;
            this.partRevision = partRevision;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit result = null;
            try {
                // Forwards in stored order.
                result = bean.changeBom(unitId, partName, partRevision, timestamp, reason, quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Server error returned with a null unit.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    //begin holds and orders
    // privileged call to UnitHandling.cancelHoldAtQueueWithRouteKey
    class PrivilegedAction_11 implements PrivilegedAction {
        /**
         * Fields for cancelHoldAtQueueWithRouteKey. unitIds is held by reference.
         */
        long[] unitIds;
        long routeKeyId;
        String queueName;
        String reason;
        DTimestamp timestamp;
        String comment;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_11(long[] unitIds, long routeKeyId, String queueName, String reason,
                            DTimestamp timestamp, String comment, short quantity, DTrxInfo trxInfo) {
            this.unitIds = unitIds;
            this.routeKeyId = routeKeyId;
            this.queueName = queueName;
            this.reason = reason;
            this.timestamp = timestamp;
            this.comment = comment;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit[] result = null;
            try {
                // Reads the outer bean when run() executes.
                result = bean.cancelHoldAtQueueWithRouteKey(unitIds, routeKeyId, queueName, reason,
                                                            timestamp, comment, quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // The null array travels with the error.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.cancelHoldAtQueue
    class PrivilegedAction_10 implements PrivilegedAction {
        /**
         * Fields for cancelHoldAtQueue. unitIds is held by reference.
         */
        long[] unitIds;
        String queueName;
        String reason;
        String routeKey;
        DTimestamp timestamp;
        String comment;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_10(long[] unitIds, String queueName, String reason, String routeKey,
                            DTimestamp timestamp, String comment, short quantity, DTrxInfo trxInfo) {
            this.unitIds = unitIds;
            this.queueName = queueName;
            this.reason = reason;
            this.routeKey = routeKey;
            this.timestamp = timestamp;
            this.comment = comment;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit[] result = null;
            try {
                // Forwards in stored order.
                result = bean.cancelHoldAtQueue(unitIds, queueName, reason, routeKey, timestamp, comment,
                                                quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Server error returned, not thrown.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.cancelAllHoldReservationsAtQueueWithRouteKey
    class PrivilegedAction_9 implements PrivilegedAction {
        /**
         * Fields for cancelAllHoldReservationsAtQueueWithRouteKey, in parameter order.
         */
        long unitId;
        long routeKeyId;
        String queueName;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_9(long unitId, long routeKeyId, String queueName,
                           DTimestamp timestamp, String reason, short quantity,
                           DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.routeKeyId = routeKeyId;
            this.queueName = queueName;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit result = null;
            try {
                // Reads the current bean at run time.
                result = bean.cancelAllHoldReservationsAtQueueWithRouteKey(unitId, routeKeyId, queueName,
                                                                           timestamp, reason, quantity,
                                                                           trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Server error packed into the result.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.cancelAllHoldReservationsAtQueue
    class PrivilegedAction_8 implements PrivilegedAction {
        /**
         * Fields for cancelAllHoldReservationsAtQueue, in parameter order.
         */
        long unitId;
        String queueName;
        String routeKey;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_8(long unitId, String queueName, String routeKey, DTimestamp timestamp,
                           String reason, short quantity, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.queueName = queueName;
            this.routeKey = routeKey;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit result = null;
            try {
                // Forwards in stored order.
                result = bean.cancelAllHoldReservationsAtQueue(unitId, queueName, routeKey, timestamp, reason,
                                                               quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Server error returned with a null unit.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    //end holds and orders

    //begin ECO

    // privileged call to UnitHandling.applyECOFromTemplateBom; the result carries no value
    class PrivilegedAction_6 implements PrivilegedAction {
        /**
         * Fields for applyECOFromTemplateBom. Both id arrays are held by reference.
         */
        long unitId;
        long bomId;
        long[] fromIds;
        long[] toIds;
        boolean flag1;
        boolean flag2;
        DTimestamp timestamp;
        String reason;
        DTrxInfo trxInfo;

        PrivilegedAction_6(long unitId, long bomId, long[] fromIds, long[] toIds, boolean flag1,
                           boolean flag2, DTimestamp timestamp, String reason, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.bomId = bomId;
            this.fromIds = fromIds;
            this.toIds = toIds;
            this.flag1 = flag1;
            this.flag2 = flag2;
            this.timestamp = timestamp;
            this.reason = reason;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            // Always null: the bean call returns nothing, so the result carries no value.
            Object result = null;
            try {
                // Reads the outer bean when run() executes.
                bean.applyECOFromTemplateBom(unitId, bomId, fromIds, toIds, flag1, flag2, timestamp, reason, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.applyECOFromPart
    class PrivilegedAction_5 implements PrivilegedAction {
        /**
         * Fields for applyECOFromPart in parameter order.
         */
        long unitId;
        String partName;
        String partRevision;
        short quantity;
        DTimestamp timestamp;
        String reason;
        DTrxInfo trxInfo;

        PrivilegedAction_5(long unitId, String partName, String partRevision, short quantity, DTimestamp timestamp,
                           String reason, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.partName = partName;
            this.partRevision = partRevision;
            this.quantity = quantity;
            this.timestamp = timestamp;
            this.reason = reason;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DECODelta[] result = null;
            try {
                // Forwards in stored order and wraps the delta array.
                result = bean.applyECOFromPart(unitId, partName, partRevision, quantity, timestamp,
                                               reason, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // The null array travels with the error.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.applyECOFromECODelta; the result carries no value
    class PrivilegedAction_4 implements PrivilegedAction {
        /**
         * Fields for applyECOFromECODelta. deltas is held by reference.
         */
        long unitId;
        DECODelta[] deltas;
        String queueName;
        String partName;
        short quantity;
        boolean flag;
        DTimestamp timestamp;
        String reason;
        DTrxInfo trxInfo;

        PrivilegedAction_4(long unitId, DECODelta[] deltas, String queueName, String partName, short quantity,
                           boolean flag, DTimestamp timestamp, String reason, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.deltas = deltas;
            this.queueName = queueName;
            this.partName = partName;
            this.quantity = quantity;
            this.flag = flag;
            this.timestamp = timestamp;
            this.reason = reason;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            // Always null, since the bean call returns nothing.
            Object result = null;
            try {
                // Reads the current bean at run time.
                bean.applyECOFromECODelta(unitId, deltas, queueName, partName, quantity, flag, timestamp, reason,
                                          trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.applyECOFromBomItem; the result carries no value
    class PrivilegedAction_3 implements PrivilegedAction {
        /**
         * Fields for applyECOFromBomItem. item is held by reference.
         */
        long unitId;
        long bomId;
        long itemId;
        DBomItem item;
        boolean flag1;
        boolean flag2;
        DTimestamp timestamp;
        String reason;
        DTrxInfo trxInfo;

        PrivilegedAction_3(long unitId, long bomId, long itemId, DBomItem item, boolean flag1, boolean flag2,
                           DTimestamp timestamp, String reason, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.bomId = bomId;
            this.itemId = itemId;
            this.item = item;
            this.flag1 = flag1;
            this.flag2 = flag2;
            this.timestamp = timestamp;
            this.reason = reason;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            // Always null, since the bean call returns nothing.
            Object result = null;
            try {
                // Forwards in stored order.
                bean.applyECOFromBomItem(unitId, bomId, itemId, item, flag1, flag2, timestamp, reason, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.applyECOFromBom
    class PrivilegedAction_2 implements PrivilegedAction {
        /**
         * Fields for applyECOFromBom in parameter order.
         */
        long unitId;
        String partName;
        String partRevision;
        short quantity;
        DTimestamp timestamp;
        String reason;
        DTrxInfo trxInfo;

        PrivilegedAction_2(long unitId, String partName, String partRevision, short quantity, DTimestamp timestamp,
                           String reason, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.partName = partName;
            this.partRevision = partRevision;
            this.quantity = quantity;
            this.timestamp = timestamp;
            this.reason = reason;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DECODelta[] result = null;
            try {
                // Reads the outer bean when run() executes.
                result = bean.applyECOFromBom(unitId, partName, partRevision, quantity, timestamp,
                                              reason, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Server error returned, not thrown.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    //end ECO

    // privileged call to UnitHandling.addToQueueAtResource
    class PrivilegedAction_1 implements PrivilegedAction {
        /**
         * Fields for addToQueueAtResource. The four longs come first, in parameter order.
         */
        long unitId;
        long queueId;
        long resourceId;
        long routeKeyId;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_1(long unitId, long queueId, long resourceId, long routeKeyId, DTimestamp timestamp,
                           String reason, short quantity, DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.queueId = queueId;
            this.resourceId = resourceId;
            this.routeKeyId = routeKeyId;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit result = null;
            try {
                // Forwards in stored order.
                result = bean.addToQueueAtResource(unitId, queueId, resourceId, routeKeyId, timestamp, reason,
                                                   quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Server error packed with a null unit.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    // privileged call to UnitHandling.addToQueue
    class PrivilegedAction_0 implements PrivilegedAction {
        /**
         * Fields for addToQueue in parameter order.
         */
        long unitId;
        String queueName;
        DTimestamp timestamp;
        String reason;
        short quantity;
        DTrxInfo trxInfo;

        PrivilegedAction_0(long unitId, String queueName, DTimestamp timestamp, String reason, short quantity,
                           DTrxInfo trxInfo) {
            this.unitId = unitId;
            this.queueName = queueName;
            this.timestamp = timestamp;
            this.reason = reason;
            this.quantity = quantity;
            this.trxInfo = trxInfo;
        }

        @Override
        public Object run() {
            DUnit result = null;
            try {
                // Reads the current bean at run time, so a retry after re-lookup reaches the new
                // reference.
                result = bean.addToQueue(unitId, queueName, timestamp, reason, quantity, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // Server error returned, not thrown, so it bypasses the public method's retry.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                // Other exceptions leave run() unchecked, which the public method treats as
                // recoverable.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
}
