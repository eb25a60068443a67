package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.CarrierHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;
import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for the CarrierHandling service. Every method follows one pattern: refuse to
 * run before login, run a PrivilegedAction through the callback under the stored Subject, retry
 * once after re-looking up the bean on selected failures, then unwrap the EJBMethodResult.
 */
public class CarrierHandlingRMIImpl implements IServiceRMIImpl, CarrierHandling {


	private CarrierHandling bean;
    private InitialContext initialContext;
    private String ejbLookupString;
    private Subject subject;
	private ProxyFactoryCallback callback;
	/**
	 * Starts false, so every service method throws until this flag is set; the check happens
	 * before any remote work is attempted.
	 */
	private boolean loggedIn = false;

	@Override
	public DCarrier addToQueue(
			long carrierKey, 
			String workCenterName, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// Unchecked exception, so callers get no compile-time signal; it fires before the action
		// object is even built.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// The same action instance is passed to both the first attempt and the retry, so both
		// calls carry identical arguments.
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
			// Any Throwable from here, including a ClassCastException from this cast, goes to the
			// catch block below and can lead to the retry.
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// This check must come before the general rethrow below. That rule lets message 0050
			// through to the retry, so without this step a failed password check would be retried
			// instead of reported.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					// Only these two message fragments make a 0050 final. Any other 0050 text, or
					// a null formatted message, falls through to the retry.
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
			// Reached only for 0022, for 0050 without a password-failure message, or for other
			// Throwable types.
			EventLog.writeError("Error executing EJB method.  Re-executing method addToQueue");
			EventLog.logException(e, this, "addToQueue");
			try { //If EJB method call fails re-lookup the bean and try again
				// The bean field is replaced before the retry. A lookup failure ends the call with
				// an unchecked exception wrapping the NamingException, and no second attempt is
				// made.
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				// Exactly one retry; nothing loops. If this call throws a RemoteException, it is
				// printed, result stays null, and the method returns null instead of throwing.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		} 
		
		// A null result, from a swallowed retry failure or from the callback itself, skips
		// unwrapping and makes the method return null.
		if (result != null) {
			// The result object is read before the server-exception check. When a server exception
			// is present, it is thrown and the value read here is discarded.
			resultObj = result.getResult();
			// A server exception returned inside the result is thrown here, whether it came from
			// the first attempt or the retry.
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// Unchecked cast. A non-DCarrier payload fails here with ClassCastException, outside the
		// retry handling.
		return (DCarrier) resultObj;		
	}
	@Override
	public DCarrier addToQueueAtResource(long carrierKey, 
			long resourceKey, 
			long routeKey, 
			long stepKey, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {

		// Same guard, retry and unwrap rules as addToQueue. Only the action type and its arguments
		// differ.
		if (!loggedIn) throw new RuntimeException("Not logged in");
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
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// Must stay ahead of the general rethrow below, or password failures reported as 0050
			// would be retried.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			// Only ids 0022 and 0050 are retried among server exceptions. Any other id propagates
			// without a second call.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method addToQueueAtResource");
			EventLog.logException(e, this, "addToQueueAtResource");
			try { //If EJB method call fails re-lookup the bean and try again
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				// A RemoteException on the retry is printed and swallowed, so this method can
				// return null.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		} 
		
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DCarrier) resultObj;	
	}

	
	@Override
	public DCarrier addUnitToCarrier(
			long carrierKey, 
			long unitKey, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// Same guard, retry and unwrap rules as addToQueue.
		if (!loggedIn) throw new RuntimeException("Not logged in");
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
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// Password-failure 0050 is surfaced at once. This step has to run before the 0022/0050
			// retry filter.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method addUnitToCarrier");
			EventLog.logException(e, this, "addUnitToCarrier");
			try { //If EJB method call fails re-lookup the bean and try again
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				// Single retry; a RemoteException here leaves result null and yields a null
				// return.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		} 
		
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DCarrier) resultObj;	
	}
	@Override
	public DCarrier changeLocation(
			long carrierKey, 
			String location, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// Same guard, retry and unwrap rules as addToQueue.
		if (!loggedIn) throw new RuntimeException("Not logged in");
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
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// Ordering matters: this must run before the general filter, which would otherwise
			// send 0050 to the retry.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeLocation");
			EventLog.logException(e, this, "changeLocation");
			try { //If EJB method call fails re-lookup the bean and try again
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				// Single retry; a RemoteException here leaves result null and yields a null
				// return.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		} 
		
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DCarrier) resultObj;	
	}
	@Override
	public DCarrier changeProductionLine(
			long carrierKey, 
			String productionLine, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// Same guard, retry and unwrap rules as addToQueue.
		if (!loggedIn) throw new RuntimeException("Not logged in");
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
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// Ordering matters: this must run before the general filter, which would otherwise
			// send 0050 to the retry.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeProductionLine");
			EventLog.logException(e, this, "changeProductionLine");
			try { //If EJB method call fails re-lookup the bean and try again
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				// Single retry; a RemoteException here leaves result null and yields a null
				// return.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		} 
		
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DCarrier) resultObj;	
	}
	@Override
	public DCarrier changeRoute(
			long carrierKey, 
			String route, 
			boolean byPassSteps, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// Same guard, retry and unwrap rules as addToQueue. byPassSteps is passed through
		// unchanged.
		if (!loggedIn) throw new RuntimeException("Not logged in");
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
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// Ordering matters: this must run before the general filter, which would otherwise
			// send 0050 to the retry.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeRoute");
			EventLog.logException(e, this, "changeRoute");
			try { //If EJB method call fails re-lookup the bean and try again
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				// Single retry; a RemoteException here leaves result null and yields a null
				// return.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		} 
		
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DCarrier) resultObj;	
	}
	@Override
	public DCarrier changeRouteWithRouteKey(
			long carrierKey, 
			long routeKey, 
			boolean byPassSteps, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// Same as changeRoute, but the route is given by key instead of name.
		if (!loggedIn) throw new RuntimeException("Not logged in");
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
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// Ordering matters: this must run before the general filter, which would otherwise
			// send 0050 to the retry.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeRouteWithRouteKey");
			EventLog.logException(e, this, "changeRouteWithRouteKey");
			try { //If EJB method call fails re-lookup the bean and try again
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				// Single retry; a RemoteException here leaves result null and yields a null
				// return.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		} 
		
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DCarrier) resultObj;	
	}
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
		// Same guard, retry and unwrap rules as addToQueue.
		if (!loggedIn) throw new RuntimeException("Not logged in");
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
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// Ordering matters: this must run before the general filter, which would otherwise
			// send 0050 to the retry.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method completeAtRouteStep");
			EventLog.logException(e, this, "completeAtRouteStep");
			try { //If EJB method call fails re-lookup the bean and try again
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				// Single retry; a RemoteException here leaves result null and yields a null
				// return.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		} 
		
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DCarrier) resultObj;	
	}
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
		// Same guard, retry and unwrap rules as addToQueue. The constructor argument order here
		// differs from the neighbouring methods, with idNumber before useMoveInTimestamp and
		// timestamp.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// Arguments must stay in the order PrivilegedAction_19 expects. Several are long or short
		// values, so a swap would still compile.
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
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// Ordering matters: this must run before the general filter, which would otherwise
			// send 0050 to the retry.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtResource");
			EventLog.logException(e, this, "completeAtStepAtResource");
			try { //If EJB method call fails re-lookup the bean and try again
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				// Single retry; a RemoteException here leaves result null and yields a null
				// return.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		} 
		
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DCarrier) resultObj;	
	}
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
		// Same guard, retry and unwrap rules as addToQueue. The workCenterKeys array reference is
		// handed to the action as is, and the same action is reused on the retry.
		if (!loggedIn) throw new RuntimeException("Not logged in");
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
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// Ordering matters: this must run before the general filter, which would otherwise
			// send 0050 to the retry.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtWorkCenter");
			EventLog.logException(e, this, "completeAtStepAtWorkCenter");
			try { //If EJB method call fails re-lookup the bean and try again
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				// Single retry; a RemoteException here leaves result null and yields a null
				// return.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		} 
		
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DCarrier) resultObj;	
	}
	@Override
	public DCarrier completeRoute(long carrierKey, 
			String route, 
			boolean useMoveInTimestamp, 
			DTimestamp timestamp, 
			String idNumber, 
			short submitTimestampOption, 
			DTrxInfo trxInfo) throws AlleviaServerException {
		// Same guard, retry and unwrap rules as addToQueue.
		if (!loggedIn) throw new RuntimeException("Not logged in");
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
			result = (EJBMethodResult) callback.run(subject, paction);
		} catch (Throwable e) {
			// Ordering matters: this must run before the general filter, which would otherwise
			// send 0050 to the retry.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
				String msg = ((AlleviaServerException)e).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException)e;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method completeRoute");
			EventLog.logException(e, this, "completeRoute");
			try { //If EJB method call fails re-lookup the bean and try again
				this.bean = (CarrierHandling) this.initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				// Single retry; a RemoteException here leaves result null and yields a null
				// return.
				result = (EJBMethodResult) callback.run(subject, paction);
			} catch (RemoteException re) {
				re.printStackTrace();
			}
		} 
		
		if (result != null) {
			resultObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DCarrier) resultObj;	
	}

}
