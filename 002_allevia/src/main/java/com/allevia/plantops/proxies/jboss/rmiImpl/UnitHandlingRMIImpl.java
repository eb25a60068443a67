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

/**
 * RMI-side proxy for the UnitHandling bean. Every service method follows one pattern: check login,
 * wrap the arguments in a PrivilegedAction, run it through the callback under the stored subject,
 * retry once on selected failures, then unwrap the EJBMethodResult.
 */
public class UnitHandlingRMIImpl implements IServiceRMIImpl, UnitHandling	
{

	/**
	 * Captures the arguments of cancelAllHoldReservations so the call can run later inside
	 * callback.run. Fields are set once in the constructor and read on each run, including a
	 * retry.
	 */
	class PrivilegedAction_7 implements PrivilegedAction	
	{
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
			DUnit output0 = null;
			// output0 stays null if the bean call throws, so an error result carries a null value.
			try {
				output0 = (DUnit)bean.cancelAllHoldReservations(id, timestamp,
					note, code, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// A AlleviaServerException is wrapped in the result instead of thrown. The
				// caller rethrows it after callback.run returns, so this business error skips the
				// caller's retry path.
				return new EJBMethodResult(output0, e);
			} catch (Exception e) {
				e.printStackTrace();
				// Any other exception is rethrown unchecked with the cause kept. It surfaces from
				// callback.run and can trigger the caller's single retry.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(output0);
		}
	}
	

	/**
	 * Replaced on each retry and set to null by _logout. Actions read it at run time, not at
	 * construction.
	 */
	private UnitHandling bean;

	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Guards every service method. It is true only between construction and _logout, and nothing
	 * shown sets it back to true.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	public UnitHandlingRMIImpl(InitialContext initialContext, String path,
			ProxyFactoryCallback callback) throws Exception 
	{
		this.initialContext = initialContext;
		// The JNDI name is the factory's prefix, then "UnitHandlingBean!", then the fully
		// qualified interface name. The string is kept so the retry path can look up the same bean
		// again.
		this.ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "UnitHandlingBean!" + UnitHandling.class.getName();
		// The lookup happens in the constructor, so a naming failure prevents the object from
		// being created at all.
		bean = (UnitHandling)this.initialContext.lookup(ejbLookupString);
		this.callback = callback;
		// The flag is set only after a successful lookup and callback assignment, so a half-built
		// instance is never marked logged in.
		loggedIn = true;
	}
	public void _login(javax.security.auth.Subject arg0) throws Exception
	{
	}
	public void _logout() throws Exception
	{
		// After logout every service method throws "Not logged in" before touching the now-null
		// bean.
		subject = null;
		bean = null;
		loggedIn = false;
	}
	/**
	 * Returns the DUnit from the bean, or null if the retry ended in a swallowed RemoteException.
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

		PrivilegedAction_0 action = new PrivilegedAction_0(unitId, queueRef,
				moveDate, user, useForecast, info);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			// The cast assumes every action returns an EJBMethodResult, which all the shown run()
			// methods do.
			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				// Message id "0050" covers both password failures and retryable errors. Only the
				// formatted text tells them apart, so both phrasings are matched. A null message
				// is treated as retryable.
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				// A failed password check is rethrown unchanged. Retrying with the same subject
				// would fail again.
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
				// Both log calls run before the re-lookup, so the original failure is recorded
				// even if the retry succeeds.
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "addToQueue");

				EventLog.logException(e, this, "addToQueue");
				try {
					// The stale bean reference is replaced before the retry. Each PrivilegedAction
					// reads the outer field "bean" when run() executes, so the second callback.run
					// uses this fresh proxy.
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					// A failed JNDI lookup ends the call with an unchecked exception. No second
					// attempt is made.
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					// The same action instance is reused, so the retry sends exactly the arguments
					// of the first attempt. Only a RemoteException from this second run is caught
					// here. Any other Throwable propagates to the caller.
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
				}
			}
			
		}
		// future stays null when the retry's RemoteException was caught above. In that case the
		// method returns null instead of throwing.
		if(future != null){
			returned = future.getResult();
			// A server exception captured inside the action is rethrown here as a checked
			// AlleviaServerException. It was carried inside the result object, not thrown
			// through callback.run. Because of that it never reaches the retry logic above and is
			// never retried.
			if(future.getServerException() != null){
				throw future.getServerException();
			}
		}
		// The unchecked cast relies on the bean returning a DUnit for this operation.
		return (com.allevia.plantops.common.dataobjects.DUnit)returned;
	}
	/**
	 * Same call, retry and unwrap sequence as addToQueue, applied to addToQueueAtResource.
	 */
	public com.allevia.plantops.common.dataobjects.DUnit addToQueueAtResource(
			long unitId, long queueId, long userId, long useForecast,
			com.allevia.plantops.common.dataobjects.DTimestamp moveDate,
			java.lang.String user, short info,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException	
	{
		if(loggedIn==false){
		throw new java.lang.RuntimeException("Not logged in");
		}

		PrivilegedAction_1 action = new PrivilegedAction_1(unitId, queueId,
				userId, useForecast, moveDate, user, info, trxInfo);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "addToQueueAtResource");

				EventLog.logException(e, this, "addToQueueAtResource");
				try {
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
				}
			}
			
		}
		if(future != null){
			returned = future.getResult();
			if(future.getServerException() != null){
				throw future.getServerException();
			}
		}
		return (com.allevia.plantops.common.dataobjects.DUnit)returned;
	}
	/**
	 * Same pattern as addToQueue. The result is cast to a DECODelta array and may be null.
	 */
	public com.allevia.plantops.common.dataobjects.DECODelta[] applyECOFromBom(
			long bomId, java.lang.String user, java.lang.String rule, short info,
			com.allevia.plantops.common.dataobjects.DTimestamp moveDate,
			java.lang.String moveNumber,
			com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo)
			throws com.allevia.plantops.common.exceptions.AlleviaServerException	
	{
		if(loggedIn==false){
		throw new java.lang.RuntimeException("Not logged in");
		}

		PrivilegedAction_2 action = new PrivilegedAction_2(bomId, user, rule,
				info, moveDate, moveNumber, trxInfo);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "applyECOFromBom");

				EventLog.logException(e, this, "applyECOFromBom");
				try {
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
				}
			}
			
		}
		if(future != null){
			returned = future.getResult();
			if(future.getServerException() != null){
				throw future.getServerException();
			}
		}
		return (com.allevia.plantops.common.dataobjects.DECODelta[])returned;
	}
	/**
	 * The result value is read but discarded. The method completes normally unless a server
	 * exception was carried back.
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

		PrivilegedAction_3 action = new PrivilegedAction_3(unitId, bomId,
				ecoId, item, flag, flag1, moveDate, user, info);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "applyECOFromBomItem");

				EventLog.logException(e, this, "applyECOFromBomItem");
				try {
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
				}
			}
			
		}
		if(future != null){
			returned = future.getResult();
			if(future.getServerException() != null){
				throw future.getServerException();
			}
		}
		// Reached when the call succeeded, or when the retry's RemoteException was swallowed.
		return;
	}
	/**
	 * Same pattern as addToQueue. The deltas array reference is handed to the action as is, so
	 * changing it before the retry changes what the retry sends.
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

		PrivilegedAction_4 action = new PrivilegedAction_4(triggerECOId, deltas,
				user, rule, code, flag, moveDate, note, info);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "applyECOFromECODelta");

				EventLog.logException(e, this, "applyECOFromECODelta");
				try {
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
				}
			}
			
		}
		if(future != null){
			returned = future.getResult();
			if(future.getServerException() != null){
				throw future.getServerException();
			}
		}
		return;
	}
	/**
	 * Same pattern as applyECOFromBom, keyed by part id instead of BOM id.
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

			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "applyECOFromPart");

				EventLog.logException(e, this, "applyECOFromPart");
				try {
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
				}
			}
			
		}
		if(future != null){
			returned = future.getResult();
			if(future.getServerException() != null){
				throw future.getServerException();
			}
		}
		return (com.allevia.plantops.common.dataobjects.DECODelta[])returned;
	}
	/**
	 * Same pattern as addToQueue. The affectedBoms and ecoGroups array references are captured by
	 * the action and reused on a retry.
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

		PrivilegedAction_6 action = new PrivilegedAction_6(targetBom, ecoId,
				affectedBoms, ecoGroups, flag, flag1, moveDate, user,
				trxInfo);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "applyECOFromTemplateBom");

				EventLog.logException(e, this, "applyECOFromTemplateBom");
				try {
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
				}
			}
			
		}
		if(future != null){
			returned = future.getResult();
			if(future.getServerException() != null){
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
		if(loggedIn==false){
		throw new java.lang.RuntimeException("Not logged in");
		}

		// The parameter named user fills the action's note field and moveNumber fills its code
		// field. They are passed on to the bean in that order.
		PrivilegedAction_7 action = new PrivilegedAction_7(unitId, moveDate,
				user, moveNumber, info);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "cancelAllHoldReservations");

				EventLog.logException(e, this, "cancelAllHoldReservations");
				try {
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
				}
			}
			
		}
		if(future != null){
			returned = future.getResult();
			if(future.getServerException() != null){
				throw future.getServerException();
			}
		}
		return (com.allevia.plantops.common.dataobjects.DUnit)returned;
	}
	/**
	 * Same pattern as addToQueue, applied to cancelAllHoldReservationsAtQueue.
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

		PrivilegedAction_8 action = new PrivilegedAction_8(queueId, reason, user,
				moveDate, moveNumber, info, trxInfo);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "cancelAllHoldReservationsAtQueue");

				EventLog.logException(e, this, "cancelAllHoldReservationsAtQueue");
				try {
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
				}
			}
			
		}
		if(future != null){
			returned = future.getResult();
			if(future.getServerException() != null){
				throw future.getServerException();
			}
		}
		return (com.allevia.plantops.common.dataobjects.DUnit)returned;
	}
	/**
	 * Same pattern as addToQueue. The queue is identified together with a route id.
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

		PrivilegedAction_9 action = new PrivilegedAction_9(queueId, routeId,
				user, moveDate, moveNumber, info, trxInfo);
		EJBMethodResult future = null;
		Object returned = null;
		try {

			future = (EJBMethodResult)  callback.run(subject, action);

		} catch(Throwable e){
			
			// invalid password errors are passed on without a retry
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String errMsg = ((AlleviaServerException)e).getFormattedMessage();
				if (errMsg != null && (errMsg.contains("Password check failed for user") || errMsg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
				}
			}
			
			if ((e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId())) &&
					!"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException)e;
			} else {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "cancelAllHoldReservationsAtQueueWithRouteKey");

				EventLog.logException(e, this, "cancelAllHoldReservationsAtQueueWithRouteKey");
				try {
					bean = (UnitHandling)(initialContext.lookup(ejbLookupString));
				} catch (NamingException f) {
					throw new RuntimeException("Failed re-lookup.", f);
				}
				try {
					future = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException f) {
					f.printStackTrace();
				}
			}
			
		}
		if(future != null){
			returned = future.getResult();
			if(future.getServerException() != null){
				throw future.getServerException();
			}
		}
		return (com.allevia.plantops.common.dataobjects.DUnit)returned;
	}
}
