package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DProductionLine;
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
 * Client-side proxy for CarrierHandling. Each service call is wrapped in a PrivilegedAction, run
 * as the stored subject through the factory callback, and retried once after a fresh naming lookup
 * when certain failures occur.
 */
public class CarrierHandlingRMIImpl implements IServiceRMIImpl,
		CarrierHandling {
	/**
	 * Remote bean reference. Any method that enters the retry path may replace it, so later calls
	 * use the newest lookup.
	 */
	private com.allevia.plantops.common.services.CarrierHandling bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Every service method checks this flag first and fails with a RuntimeException while it is
	 * false.
	 */
	private boolean loggedIn = false;
	/**
	 * Runs each action under the subject. Its thrown exceptions drive the retry logic in every
	 * method.
	 */
	private ProxyFactoryCallback callback;

	/**
	 * Carries the arguments for removeAllSublotsFromWorkCenter so the call can execute inside the
	 * subject's privileged context.
	 */
	class PrivilegedAction_31 implements PrivilegedAction {
		long id;
		DTimestamp timestamp;
		String reference;
		short code;
		DTrxInfo info;

		PrivilegedAction_31(long id, DTimestamp timestamp, String reference,
				short code, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.reference = reference;
			this.code = code;
			this.info = info;
		}

		/**
		 * Server-side business errors are packed into the result rather than thrown. That keeps
		 * them out of the caller's retry path, so they are reported once and never re-executed.
		 */
		public Object run() {
			DWorkCenter returnValue = null;
			try {
				returnValue = bean.removeAllSublotsFromWorkCenter(id,
						timestamp, reference, code, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(returnValue, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(returnValue);
		}
	}

	/**
	 * Same call pattern as every method below: check login, build the action, run it as the
	 * subject, and on a qualifying failure log, re-look up the bean and run the same action once
	 * more.
	 */
	public DWorkCenter removeAllSublotsFromWorkCenter(long id,
			DTimestamp timestamp, String reference, short code, DTrxInfo info)
			throws AlleviaServerException {
		// Fails before any remote work is done, so no action is created and no lookup happens.
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_31 action = new PrivilegedAction_31(id, timestamp,
				reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			// The cast assumes the action always returns an EJBMethodResult, which the action's
			// run method guarantees on every normal return.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// A failure with message id "0050" whose formatted text reports a failed password
			// check is rethrown at once. Retrying with the same subject would only repeat the same
			// check, so this test must stay ahead of the retry path below.
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				// A null formatted message skips the password test, so such a "0050" failure is
				// retried like any other "0050".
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
			// Both the message and the full exception are logged before re-lookup, so the first
			// failure is recorded even when the retry succeeds.
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeAllSublotsFromWorkCenter");
			EventLog.logException(e, this, "removeAllSublotsFromWorkCenter");
			// The bean field is replaced before the retry because the action's run method reads
			// the field, not a copy. The same action object can therefore be reused and still
			// reach the freshly looked-up bean. The new reference also stays in place for every
			// later call on this proxy.
			try {
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// If the naming lookup fails, the original throwable is dropped. Only the
				// NamingException reaches the caller, as the cause of the RuntimeException.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			// There is exactly one retry. A RemoteException from it is printed and swallowed,
			// which leaves result null, so the method returns null instead of throwing. Any other
			// throwable from the retry propagates to the caller.
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		// A null result comes only from a swallowed retry failure. Server exceptions captured
		// inside the action travel in the result and are rethrown here, after the call has
		// finished, rather than through the catch block above.
		if (result != null) {
			returnValue = result.getResult();
			// This exception was already caught and printed inside the action and was not retried.
			// Only throwables escaping callback.run take the retry path.
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// The cast matches what the action stored. A null result or a null bean reply both yield
		// null.
		return (DWorkCenter) returnValue;
	}

	/**
	 * Same login check, single-retry and result-unwrapping rules as
	 * removeAllSublotsFromWorkCenter. The arguments go to PrivilegedAction_32 and the result is
	 * cast to DCarrier.
	 */
	public DCarrier removeBoxFromCarrier(long id, long otherId,
			DTimestamp timestamp, String reference, short code, DTrxInfo info)
			throws AlleviaServerException {
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_32 action = new PrivilegedAction_32(id, otherId,
				timestamp, reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeBoxFromCarrier");
			EventLog.logException(e, this, "removeBoxFromCarrier");
			try {
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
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
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DCarrier) returnValue;
	}

	/**
	 * Same login check, single-retry and result-unwrapping rules as
	 * removeAllSublotsFromWorkCenter, using PrivilegedAction_33. The result is cast to DCarrier.
	 */
	public DCarrier removeCarrierFromCarrier(long id, long otherId,
			DTimestamp timestamp, String reference, short code, DTrxInfo info)
			throws AlleviaServerException {
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_33 action = new PrivilegedAction_33(id, otherId,
				timestamp, reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeCarrierFromCarrier");
			EventLog.logException(e, this, "removeCarrierFromCarrier");
			try {
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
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
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DCarrier) returnValue;
	}

	/**
	 * Same login check, single-retry and result-unwrapping rules as
	 * removeAllSublotsFromWorkCenter, using PrivilegedAction_34 with two ids.
	 */
	public DCarrier removeLotFromCarrier(long id, long otherId,
			DTimestamp timestamp, String reference, short code, DTrxInfo info)
			throws AlleviaServerException {
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_34 action = new PrivilegedAction_34(id, otherId,
				timestamp, reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeLotFromCarrier");
			EventLog.logException(e, this, "removeLotFromCarrier");
			try {
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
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
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DCarrier) returnValue;
	}

	/**
	 * Same login check, single-retry and result-unwrapping rules as
	 * removeAllSublotsFromWorkCenter. The lot object is passed in place of a second id, through
	 * PrivilegedAction_35.
	 */
	public DCarrier removeLotFromCarrier2(long id, DLiteLot lot,
			DTimestamp timestamp, String reference, short code, DTrxInfo info)
			throws AlleviaServerException {
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_35 action = new PrivilegedAction_35(id, lot, timestamp,
				reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeLotFromCarrier2");
			EventLog.logException(e, this, "removeLotFromCarrier2");
			try {
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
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
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DCarrier) returnValue;
	}

	/**
	 * Same login check, single-retry and result-unwrapping rules as
	 * removeAllSublotsFromWorkCenter. The quantity is handed to PrivilegedAction_36 as given, and
	 * it is also reused unchanged if the call is retried.
	 */
	public DCarrier removeLotQuantityFromCarrier(long id, DLiteLot lot,
			BigDecimal quantity, DTimestamp timestamp, String reference,
			short code, DTrxInfo info) throws AlleviaServerException {
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_36 action = new PrivilegedAction_36(id, lot, quantity,
				timestamp, reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeLotQuantityFromCarrier");
			EventLog.logException(e, this, "removeLotQuantityFromCarrier");
			try {
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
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
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DCarrier) returnValue;
	}

	/**
	 * Same login check, single-retry and result-unwrapping rules as
	 * removeAllSublotsFromWorkCenter. The sublotIds array is held by the action, so both the first
	 * attempt and the retry send the same array.
	 */
	public DCarrier removeSublotsFromCarrier(long id, long[] sublotIds,
			DTimestamp timestamp, String reference, short code, DTrxInfo info)
			throws AlleviaServerException {
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_37 action = new PrivilegedAction_37(id, sublotIds,
				timestamp, reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeSublotsFromCarrier");
			EventLog.logException(e, this, "removeSublotsFromCarrier");
			try {
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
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
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DCarrier) returnValue;
	}

	/**
	 * Same login check, single-retry and result-unwrapping rules as
	 * removeAllSublotsFromWorkCenter, using PrivilegedAction_38. The result is cast to
	 * DConnection.
	 */
	public DConnection removeSublotsFromConnection(long id,
			long[] sublotIds, DTimestamp timestamp, String reference,
			short code, DTrxInfo info) throws AlleviaServerException {
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_38 action = new PrivilegedAction_38(id, sublotIds,
				timestamp, reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeSublotsFromConnection");
			EventLog.logException(e, this, "removeSublotsFromConnection");
			try {
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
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
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DConnection) returnValue;
	}

	/**
	 * Same login check, single-retry and result-unwrapping rules as
	 * removeAllSublotsFromWorkCenter, using PrivilegedAction_39. The result is cast to DEquipment.
	 */
	public DEquipment removeSublotsFromEquipment(long id, long[] sublotIds,
			DTimestamp timestamp, String reference, short code, DTrxInfo info)
			throws AlleviaServerException {
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_39 action = new PrivilegedAction_39(id, sublotIds,
				timestamp, reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeSublotsFromEquipment");
			EventLog.logException(e, this, "removeSublotsFromEquipment");
			try {
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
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
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DEquipment) returnValue;
	}

	/**
	 * Same login check, single-retry and result-unwrapping rules as
	 * removeAllSublotsFromWorkCenter, using PrivilegedAction_40. The result is cast to
	 * DProductionLine.
	 */
	public DProductionLine removeSublotsFromProductionLine(long id,
			long[] sublotIds, DTimestamp timestamp, String reference,
			short code, DTrxInfo info) throws AlleviaServerException {
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_40 action = new PrivilegedAction_40(id, sublotIds,
				timestamp, reference, code, info);
		EJBMethodResult result = null;
		Object returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
				String details = ((AlleviaServerException) e)
						.getFormattedMessage();
				if (details != null
						&& (details.contains("Password check failed for user") || details
								.contains("checkPassword failed for user")))
					throw (AlleviaServerException) e;
			}
			if (e instanceof AlleviaServerException
					&& ("0022".equals(((AlleviaServerException) e)
							.getMessageId()) == false)
					&& ("0050".equals(((AlleviaServerException) e)
							.getMessageId()) == false)) {
				throw (AlleviaServerException) e;
			}
			EventLog
					.writeError("Error executing EJB method.  Re-executing method removeSublotsFromProductionLine");
			EventLog.logException(e, this, "removeSublotsFromProductionLine");
			try {
				bean = (com.allevia.plantops.common.services.CarrierHandling) initialContext
						.lookup(ejbLookupString);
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
			returnValue = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return (DProductionLine) returnValue;
	}
}
