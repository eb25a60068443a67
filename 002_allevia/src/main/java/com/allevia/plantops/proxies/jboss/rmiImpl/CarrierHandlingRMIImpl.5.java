package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.CarrierHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for the CarrierHandling service. Each call runs its bean method through the
 * callback under the stored subject. Some failures are retried once, after the bean reference is
 * looked up again.
 */
public class CarrierHandlingRMIImpl implements IServiceRMIImpl, CarrierHandling {

	private CarrierHandling bean;
	private Subject subject;
	private InitialContext initialContext;
	private String ejbLookupString;
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	/**
	 * Carries the arguments of restart to the bean. run() reads the bean field only when it
	 * executes, so a retry with the same instance uses the bean from the re-lookup.
	 */
	class PrivilegedAction_44 implements PrivilegedAction {
		long carrierId;
		DTimestamp timestamp;
		String remark;
		short sequence;
		DTrxInfo info;

		PrivilegedAction_44(long carrierId, DTimestamp timestamp, String remark, short sequence, DTrxInfo info) {
			this.carrierId = carrierId;
			this.timestamp = timestamp;
			this.remark = remark;
			this.sequence = sequence;
			this.info = info;
		}

		@Override
		public Object run() {
			// This stays null if the bean throws, so a server-exception result always carries a
			// null value.
			DCarrier returnValue = null;
			try {
				returnValue = bean.restart(carrierId, timestamp, remark, sequence, info);
			} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(returnValue, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Removes the given sublots from a storage unit through the bean. This is the pattern every
	 * other method here follows: check login, run once, retry once on the allowed failures, then
	 * unpack the result.
	 */
	@Override
	public DStorageUnit removeSublotsFromStorageUnit(long storageUnitId, long[] sublotIds, DTimestamp timestamp,
			String remark, short sequence, DTrxInfo info) throws AlleviaServerException {
		// Calls made before login fail with an unchecked exception, not a
		// AlleviaServerException, and nothing is sent to the server.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// This single action instance is used for both the first run and the retry, so both runs
		// send identical arguments.
		PrivilegedAction_41 action = new PrivilegedAction_41(storageUnitId, sublotIds, timestamp, remark, sequence,
				info);
		EJBMethodResult result = null;
		DStorageUnit returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				// The password test runs before the general filter below. That filter lets every
				// 0050 through to the retry, so a failed password check would otherwise be sent a
				// second time. A null message skips the test, and that 0050 is retried.
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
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
			EventLog.writeError("Error executing EJB method.  Re-executing method removeSublotsFromStorageUnit");
			EventLog.logException(ex, this, "removeSublotsFromStorageUnit");
			// Look the bean up again before retrying.
			try {
				// The bean field is replaced for every later call on this proxy, not just for this
				// retry.
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				// A failed lookup ends the call with an unchecked exception. The original failure
				// survives only in the event log.
				throw new RuntimeException("Failed re-lookup.", e);
			}
			// The retry happens once. Any exception it throws, other than RemoteException,
			// propagates straight to the caller and is not filtered like the first attempt.
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		// The result is unpacked the same way whether it came from the first run or the retry.
		if (null != result) {
			returnValue = (DStorageUnit) result.getResult();
			// A server exception carried in the result is thrown here, after the value was read.
			// The value is then discarded, and the exception is not retried.
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Removes the given sublots from a work center. The login check, the single retry and the
	 * unpacking of the result match removeSublotsFromStorageUnit.
	 */
	@Override
	public DWorkCenter removeSublotsFromWorkCenter(long workCenterId, long[] sublotIds, DTimestamp timestamp,
			String remark, short sequence, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The same action instance serves both attempts, so the sublot array passed in is sent
		// again as it is.
		PrivilegedAction_42 action = new PrivilegedAction_42(workCenterId, sublotIds, timestamp, remark, sequence,
				info);
		EJBMethodResult result = null;
		DWorkCenter returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method removeSublotsFromWorkCenter");
			EventLog.logException(ex, this, "removeSublotsFromWorkCenter");
			// Look the bean up again before retrying.
			try {
				// The re-lookup changes the shared bean field that the action reads when it runs.
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (null != result) {
			returnValue = (DWorkCenter) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Removes one sublot from a carrier. The call and retry flow matches the methods above.
	 */
	@Override
	public DCarrier removeUnitFromCarrier(long carrierId, long sublotId, DTimestamp timestamp, String remark,
			short sequence, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The carrier and sublot ids are fixed in the action, so the retry targets the same pair.
		PrivilegedAction_43 action = new PrivilegedAction_43(carrierId, sublotId, timestamp, remark, sequence, info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method removeUnitFromCarrier");
			EventLog.logException(ex, this, "removeUnitFromCarrier");
			// Look the bean up again before retrying.
			try {
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (null != result) {
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Restarts a carrier through PrivilegedAction_44. A server exception raised by the bean
	 * arrives in the result and is thrown below without a retry.
	 */
	@Override
	public DCarrier restart(long carrierId, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The action reads the bean field only when run executes, so the reference replaced below
		// is the one the retry uses.
		PrivilegedAction_44 action = new PrivilegedAction_44(carrierId, timestamp, remark, sequence, info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method restart");
			EventLog.logException(ex, this, "restart");
			// Look the bean up again before retrying.
			try {
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (null != result) {
			// When the result carries a server exception, this value is null because the action
			// never set it.
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Starts a carrier on the named route. byPassProcessCheck is passed through unchanged.
	 */
	@Override
	public DCarrier startAtRouteStep(long carrierId, String routeName, boolean byPassProcessCheck, DTimestamp timestamp,
			String remark, short sequence, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The route name and the bypass flag are fixed in the action for both attempts.
		PrivilegedAction_45 action = new PrivilegedAction_45(carrierId, routeName, byPassProcessCheck, timestamp,
				remark, sequence, info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method startAtRouteStep");
			EventLog.logException(ex, this, "startAtRouteStep");
			// Look the bean up again before retrying.
			try {
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (null != result) {
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Starts a carrier at the given route, step and resource. The revision and the bypass flag are
	 * passed through unchanged.
	 */
	@Override
	public DCarrier startAtStepAtResource(long carrierId, long routeId, long stepId, long resourceId, short revision,
			boolean byPassProcessCheck, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// All ten arguments are fixed in the action, so the retry repeats exactly the same
		// request.
		PrivilegedAction_46 action = new PrivilegedAction_46(carrierId, routeId, stepId, resourceId, revision,
				byPassProcessCheck, timestamp, remark, sequence, info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method startAtStepAtResource");
			EventLog.logException(ex, this, "startAtStepAtResource");
			// Look the bean up again before retrying.
			try {
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (null != result) {
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Starts a carrier at a step, given the route name and work center name. calledByScheduler is
	 * passed through to the bean.
	 */
	@Override
	public DCarrier startAtStepAtWorkCenter(long carrierId, String routeName, String workCenterName,
			boolean calledByScheduler, DTimestamp timestamp, String remark, short sequence, DTrxInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The names and the scheduler flag are fixed in the action for both attempts.
		PrivilegedAction_47 action = new PrivilegedAction_47(carrierId, routeName, workCenterName, calledByScheduler,
				timestamp, remark, sequence, info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method startAtStepAtWorkCenter");
			EventLog.logException(ex, this, "startAtStepAtWorkCenter");
			// Look the bean up again before retrying.
			try {
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (null != result) {
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Starts a route for a carrier. The forced flag is passed through to the bean unchanged.
	 */
	@Override
	public DCarrier startRoute(long carrierId, String routeStr, boolean forced, DTimestamp timestamp, String remark,
			short sequence, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// routeStr and forced are fixed in the action, so the retry repeats the same request.
		PrivilegedAction_48 action = new PrivilegedAction_48(carrierId, routeStr, forced, timestamp, remark, sequence,
				info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method startRoute");
			EventLog.logException(ex, this, "startRoute");
			// Look the bean up again before retrying.
			try {
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (null != result) {
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Transfers a quantity from the parent lot into the carrier. The BigDecimal is handed over as
	 * given.
	 */
	@Override
	public DCarrier transferLotQuantity(long carrierId, DLiteLot parentLot, BigDecimal quantity,
			DTimestamp timestamp, String remark, short sequence, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The parent lot and quantity objects in the action are the same references on the retry.
		PrivilegedAction_49 action = new PrivilegedAction_49(carrierId, parentLot, quantity, timestamp, remark, sequence,
				info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method transferLotQuantity");
			EventLog.logException(ex, this, "transferLotQuantity");
			// Look the bean up again before retrying.
			try {
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (null != result) {
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Transfers the sublots with the given ids into the carrier.
	 */
	@Override
	public DCarrier transferLots(long carrierId, long[] sublotIds, DTimestamp timestamp, String remark, short sequence,
			DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The id array is fixed in the action for both attempts.
		PrivilegedAction_50 action = new PrivilegedAction_50(carrierId, sublotIds, timestamp, remark, sequence, info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method transferLots");
			EventLog.logException(ex, this, "transferLots");
			// Look the bean up again before retrying.
			try {
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (null != result) {
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Transfers the child lots into the carrier. This is the DLiteLot-array form of transferLots.
	 */
	@Override
	public DCarrier transferLots2(long carrierId, DLiteLot[] childLots, DTimestamp timestamp, String remark,
			short sequence, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The child lot array in the action is the same reference on the retry.
		PrivilegedAction_51 action = new PrivilegedAction_51(carrierId, childLots, timestamp, remark, sequence, info);
		EJBMethodResult result = null;
		DCarrier returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// Failed password checks and server exceptions other than 0022 and 0050
			// go straight to the caller; anything else leads to one retry.
			if (ex instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) ex).getMessageId())) {
				String msg = ((AlleviaServerException) ex).getFormattedMessage();
				if (null != msg && (msg.contains("Password check failed for user")
						|| msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) ex;
				}
			}
			if (ex instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) ex).getMessageId())
					&& !"0050".equals(((AlleviaServerException) ex).getMessageId())) {
				throw (AlleviaServerException) ex;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method transferLots2");
			EventLog.logException(ex, this, "transferLots2");
			// Look the bean up again before retrying.
			try {
				bean = (CarrierHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e) {
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (null != result) {
			returnValue = (DCarrier) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}
}
