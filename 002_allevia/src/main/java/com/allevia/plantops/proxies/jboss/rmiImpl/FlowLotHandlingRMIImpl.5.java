package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DFlowLotReturnData;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlowLotHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

// Forwards FlowLotHandling calls to the EJB bean as the logged-in subject; on a
// recoverable failure the bean is looked up again and the call is retried once.
public class FlowLotHandlingRMIImpl implements IServiceRMIImpl, FlowLotHandling {
	/**
	 * This field is replaced on each recovery lookup, and every action reads it at run time.
	 */
	private FlowLotHandling bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * The flag starts out false, so each forwarding method throws until something outside these
	 * methods sets it.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;
	
	@Override
	public DFlowLot undoClose(long siteId, long lotId, BigDecimal quantity,
			String name, DTimestamp timestamp, String userName,
			short stepNumber, DTrxInfo trxInfo) throws AlleviaServerException {
		// Every public method needs loggedIn to be true. Otherwise it fails before anything is
		// sent to the bean.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The arguments are captured once, so the retry sends exactly the same values as the first
		// attempt.
		PrivilegedAction_43 action = new PrivilegedAction_43(siteId, lotId, quantity,
				name, timestamp, userName, stepNumber, trxInfo);
		EJBMethodResult result = null;
		Object o = null;
		try {
			// The call goes through the callback with the stored subject, so the bean is invoked
			// under that identity and not the caller's.
			result = (EJBMethodResult) callback.run(subject, action);

		} catch (Throwable e) {
			// A "0050" failure whose text reports a failed password check is rethrown at once, so
			// a bad password is never retried.
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
				if (formattedMessage != null
						&& (formattedMessage.contains("Password check failed for user") || formattedMessage
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			// Any other server exception is rethrown unless its id is "0022" or "0050". Everything
			// else, including the RuntimeException that the action wraps around a non-server
			// failure, falls through to the single retry below.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			} 
			EventLog.writeError("Error executing EJB method.  Re-executing method undoClose");
			EventLog.logException(e, this, "undoClose");
			try {
				// The action reads the outer bean field when it runs, so replacing the bean here
				// makes the same action instance call the new bean on the retry.
				bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);

			} catch (NamingException e1) {
				// If the lookup fails, the caller gets this RuntimeException and not the original
				// failure. The original failure is only in the event log.
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {

				// There is only one retry. A RemoteException from it is printed and swallowed, so
				// result stays null and the method returns null. Any other throwable from the
				// retry propagates unchanged.
				result = (EJBMethodResult) callback.run(subject, action);

			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		// A server exception raised inside the bean does not arrive as a throw. The action packs
		// it into the EJBMethodResult, and it is rethrown here on the caller's thread.
		if (result != null) {
			o = result.getResult();
			if (result!=null && result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// The result is null when neither attempt produced an EJBMethodResult.
		return (DFlowLot)((DFlowLot) o);
	}

	@Override
	public DFlowLot undoFinish(long siteId, long lotId, BigDecimal quantity,
			String name, DTimestamp timestamp, String userName,
			short stepNumber, DTrxInfo trxInfo) throws AlleviaServerException {
		// undoFinish follows the same login, retry and unwrap rules as undoClose.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_44 action = new PrivilegedAction_44(siteId, lotId, quantity,
				name, timestamp, userName, stepNumber, trxInfo);
		EJBMethodResult result = null;
		Object o = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);

		} catch (Throwable e) {
			// Same password-failure rule as in undoClose: such a "0050" failure is never retried.
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
				if (formattedMessage != null
						&& (formattedMessage.contains("Password check failed for user") || formattedMessage
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			} 
			EventLog.writeError("Error executing EJB method.  Re-executing method undoFinish");
			EventLog.logException(e, this, "undoFinish");
			try {
				// The lookup must come before the retry, because the action reads the bean field
				// only when it runs.
				bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);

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
			o = result.getResult();
			if (result!=null && result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DFlowLot)((DFlowLot) o);
	}

	@Override
	public DFlowLot undoSerializeOneUnit(long siteId, long lotId, long unitId,
			String name, DTimestamp timestamp, String userName,
			short stepNumber, DTrxInfo trxInfo) throws AlleviaServerException {
		// undoSerializeOneUnit takes a unitId where the others take a quantity. Otherwise its flow
		// matches undoClose.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_45 action = new PrivilegedAction_45(
				siteId, lotId, unitId, name, timestamp, userName, stepNumber, trxInfo);
		EJBMethodResult result = null;
		Object o = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);

		} catch (Throwable e) {
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
				if (formattedMessage != null
						&& (formattedMessage.contains("Password check failed for user") || formattedMessage
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			} 
			EventLog.writeError("Error executing EJB method.  Re-executing method undoSerializeOneUnit");
			EventLog.logException(e, this, "undoSerializeOneUnit");
			try {
				// The retry uses the bean that was looked up again. The PrivilegedAction_45
				// instance is reused unchanged.
				bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);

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
			o = result.getResult();
			if (result!=null && result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DFlowLot)((DFlowLot) o);
	}

	@Override
	public DFlowLot undoShip(long siteId, long lotId, BigDecimal quantity,
			String name, DTimestamp timestamp, String userName,
			short stepNumber, DTrxInfo trxInfo) throws AlleviaServerException {
		// undoShip follows the same login, retry and unwrap rules as undoClose.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_46 action = new PrivilegedAction_46(siteId, lotId, quantity,
				name, timestamp, userName, stepNumber, trxInfo);
		EJBMethodResult result = null;
		Object o = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);

		} catch (Throwable e) {
			if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())){
				String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();
				if (formattedMessage != null
						&& (formattedMessage.contains("Password check failed for user") || formattedMessage
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) e;
				}
			}
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) e).getMessageId()) && !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			} 
			EventLog.writeError("Error executing EJB method.  Re-executing method undoShip");
			EventLog.logException(e, this, "undoShip");
			try {
				// The new bean replaces the field for all later calls through this proxy, not just
				// this one.
				bean = (FlowLotHandling) initialContext.lookup(ejbLookupString);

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
			o = result.getResult();
			if (result!=null && result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DFlowLot)((DFlowLot) o);
	}

	/**
	 * Each PrivilegedAction_N holds the arguments for one bean method. It calls that method on the
	 * outer class's current bean when the callback runs it.
	 */
	class PrivilegedAction_46 implements PrivilegedAction {
		long siteId;
		long lotId;
		BigDecimal quantity;
		String name;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_46(long siteId, long lotId, BigDecimal quantity,
				String name, DTimestamp timestamp, String userName,
				short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.quantity = quantity;
			this.name = name;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		/**
		 * A server exception is returned inside the result, so that the callback completes
		 * normally. Any other exception is rethrown as a RuntimeException, which the outer method
		 * treats as retryable.
		 */
		@Override
		public Object run() {
			DFlowLot newUndoShipFlowLot = null;

			try {
				newUndoShipFlowLot = bean.undoShip(siteId, lotId, quantity,
						name, timestamp, userName, stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// The lot value is still null at this point, so the result carries only the
				// exception.
				return new EJBMethodResult (newUndoShipFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newUndoShipFlowLot);
		}

	}

	/**
	 * This action carries unitId for undoSerializeOneUnit and has no quantity.
	 */
	class PrivilegedAction_45 implements PrivilegedAction {
		long siteId;
		long lotId;
		long unitId;
		String name;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_45(long siteId, long lotId, long unitId,
				String name, DTimestamp timestamp, String userName,
				short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.unitId = unitId;
			this.name = name;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newUndoSerializeOneUnitFlowLot = null;

			try {
				newUndoSerializeOneUnitFlowLot = bean.undoSerializeOneUnit(
						siteId, lotId, unitId, name, timestamp, userName,
						stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult (newUndoSerializeOneUnitFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newUndoSerializeOneUnitFlowLot);
		}

	}

	/**
	 * Its arguments match undoFinish, and it is created only from undoFinish.
	 */
	class PrivilegedAction_44 implements PrivilegedAction {
		long siteId;
		long lotId;
		BigDecimal quantity;
		String name;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_44(long siteId, long lotId, BigDecimal quantity,
				String name, DTimestamp timestamp, String userName,
				short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.quantity = quantity;
			this.name = name;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newUndoFinishFlowLot = null;

			try {
				newUndoFinishFlowLot = bean.undoFinish(siteId, lotId, quantity,
						name, timestamp, userName, stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult (newUndoFinishFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newUndoFinishFlowLot);
		}

	}

	/**
	 * Its arguments match undoClose, and it is created only from undoClose.
	 */
	class PrivilegedAction_43 implements PrivilegedAction {
		long siteId;
		long lotId;
		BigDecimal quantity;
		String name;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_43(long siteId, long lotId, BigDecimal quantity,
				String name, DTimestamp timestamp, String userName,
				short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.quantity = quantity;
			this.name = name;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newUndoCloseFlowLot = null;

			try {
				newUndoCloseFlowLot = bean.undoClose(siteId, lotId, quantity,
						name, timestamp, userName, stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult (newUndoCloseFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newUndoCloseFlowLot);
		}

	}

	/**
	 * This action carries the extra boolean flag that startRoute takes, passed in the position the
	 * bean expects after name.
	 */
	class PrivilegedAction_42 implements PrivilegedAction {
		long siteId;
		long lotId;
		BigDecimal quantity;
		String name;
		boolean flag;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_42(long siteId, long lotId, BigDecimal quantity,
				String name, boolean flag, DTimestamp timestamp,
				String userName, short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.quantity = quantity;
			this.name = name;
			this.flag = flag;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newStartRouteFlowLot = null;

			try {
				newStartRouteFlowLot = bean.startRoute(siteId, lotId, quantity,
						name, flag, timestamp, userName, stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult (newStartRouteFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newStartRouteFlowLot);
		}

	}

	/**
	 * This action adds workCenterName and the flag for startAtStepAtWorkCenter. Fields are passed
	 * in the bean's parameter order.
	 */
	class PrivilegedAction_41 implements PrivilegedAction {
		long siteId;
		long lotId;
		BigDecimal quantity;
		String name;
		String workCenterName;
		boolean flag;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_41(long siteId, long lotId,
				BigDecimal quantity, String name, String workCenterName,
				boolean flag, DTimestamp timestamp, String userName,
				short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.quantity = quantity;
			this.name = name;
			this.workCenterName = workCenterName;
			this.flag = flag;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newStartAtStepAtWorkCenterFlowLot = null;

			try {
				newStartAtStepAtWorkCenterFlowLot = bean
						.startAtStepAtWorkCenter(siteId, lotId, quantity, name,
								workCenterName, flag, timestamp, userName,
								stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult (newStartAtStepAtWorkCenterFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newStartAtStepAtWorkCenterFlowLot);
		}

	}

	/**
	 * This action passes route, step and resource ids plus sequence to startAtStepAtResource, in
	 * the bean's parameter order.
	 */
	class PrivilegedAction_40 implements PrivilegedAction {
		long siteId;
		long lotId;
		BigDecimal quantity;
		long routeId;
		long stepId;
		long resourceId;
		short sequence;
		boolean flag;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_40(long siteId, long lotId,
				BigDecimal quantity, long routeId, long stepId, long resourceId,
				short sequence, boolean flag, DTimestamp timestamp,
				String userName, short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.quantity = quantity;
			this.routeId = routeId;
			this.stepId = stepId;
			this.resourceId = resourceId;
			this.sequence = sequence;
			this.flag = flag;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newStartAtStepAtResourceFlowLot = null;

			try {
				newStartAtStepAtResourceFlowLot = bean.startAtStepAtResource(
						siteId, lotId, quantity, routeId, stepId, resourceId,
						sequence, flag, timestamp, userName, stepNumber,
						trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult (newStartAtStepAtResourceFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newStartAtStepAtResourceFlowLot);
		}

	}

	/**
	 * This action holds the argument set for startAtRouteStep, including the flag.
	 */
	class PrivilegedAction_39 implements PrivilegedAction {
		long siteId;
		long lotId;
		BigDecimal quantity;
		String name;
		boolean flag;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_39(long siteId, long lotId, BigDecimal quantity,
				String name, boolean flag, DTimestamp timestamp,
				String userName, short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.quantity = quantity;
			this.name = name;
			this.flag = flag;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newStartAtRouteStepFlowLot = null;

			try {
				newStartAtRouteStepFlowLot = bean.startAtRouteStep(siteId,
						lotId, quantity, name, flag, timestamp, userName,
						stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult (newStartAtRouteStepFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newStartAtRouteStepFlowLot);
		}

	}

	/**
	 * In splitLot, name comes before quantity, unlike most other actions. The result wrapped here
	 * is a DFlowLot array, not a single lot.
	 */
	class PrivilegedAction_38 implements PrivilegedAction {
		long siteId;
		long lotId;
		String name;
		BigDecimal quantity;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_38(long siteId, long lotId, String name,
				BigDecimal quantity, DTimestamp timestamp, String userName,
				short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.name = name;
			this.quantity = quantity;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			// A caller unwrapping this result must cast to DFlowLot[] and not to DFlowLot.
			DFlowLot[] newSplitLotFlowLot = null;

			try {
				newSplitLotFlowLot = bean.splitLot(siteId, lotId, name,
						quantity, timestamp, userName, stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult (newSplitLotFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newSplitLotFlowLot);
		}

	}

	/**
	 * This action holds the arguments for ship, including the flag.
	 */
	class PrivilegedAction_37 implements PrivilegedAction {
		long siteId;
		long lotId;
		BigDecimal quantity;
		String name;
		boolean flag;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		DTrxInfo trxInfo;

		PrivilegedAction_37(long siteId, long lotId, BigDecimal quantity, String name,
				boolean flag, DTimestamp timestamp, String userName,
				short stepNumber, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.quantity = quantity;
			this.name = name;
			this.flag = flag;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			DFlowLot newShipFlowLot = null;

			try {
				newShipFlowLot = bean.ship(siteId, lotId, quantity, name, flag,
						timestamp, userName, stepNumber, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult (newShipFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newShipFlowLot);
		}

	}

	/**
	 * serializeOneUnit takes sequence after stepNumber and has no quantity. Its result is a
	 * DFlowLotReturnData, not a DFlowLot.
	 */
	class PrivilegedAction_36 implements PrivilegedAction {
		long siteId;
		long lotId;
		String name;
		boolean flag;
		DTimestamp timestamp;
		String userName;
		short stepNumber;
		short sequence;
		DTrxInfo trxInfo;

		PrivilegedAction_36(long siteId, long lotId, String name,
				boolean flag, DTimestamp timestamp, String userName,
				short stepNumber, short sequence, DTrxInfo trxInfo) {
			this.siteId = siteId;
			this.lotId = lotId;
			this.name = name;
			this.flag = flag;
			this.timestamp = timestamp;
			this.userName = userName;
			this.stepNumber = stepNumber;
			this.sequence = sequence;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			// A caller unwrapping this result must cast to DFlowLotReturnData.
			DFlowLotReturnData newSerializeOneUnitFlowLot = null;

			try {
				newSerializeOneUnitFlowLot = bean.serializeOneUnit(siteId,
						lotId, name, flag, timestamp, userName, stepNumber,
						sequence, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult (newSerializeOneUnitFlowLot, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(newSerializeOneUnitFlowLot);
		}

	}

}
