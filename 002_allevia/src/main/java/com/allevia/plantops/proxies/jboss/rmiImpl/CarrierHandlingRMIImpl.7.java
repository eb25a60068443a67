package com.allevia.plantops.proxies.jboss.rmiImpl;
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

import java.math.BigDecimal;
import java.security.PrivilegedAction;

/**
 * Adapter that exposes CarrierHandling by forwarding each call to the bean field inside a
 * PrivilegedAction, so the call can run under a privileged security context. Each action returns
 * an EJBMethodResult instead of throwing a checked exception, because PrivilegedAction.run cannot
 * declare AlleviaServerException.
 */
public class CarrierHandlingRMIImpl implements IServiceRMIImpl, CarrierHandling {

	/**
	 * Target of every forwarded call. No action in this class assigns it, so it must be set before
	 * any action runs, or run ends in a NullPointerException that the generic catch rewraps as
	 * RuntimeException.
	 */
	private CarrierHandling bean;
	
	/**
	 * Forwards removeSublotsFromConnection. Each nested action class follows the same pattern: the
	 * constructor captures the arguments, and run makes exactly one bean call and packs the
	 * outcome into an EJBMethodResult.
	 */
	class PrivilegedAction_38 implements PrivilegedAction {
		long connectionId;
		long[] sublotIds;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		/**
		 * The constructor keeps the sublotIds array reference as given; later changes by the
		 * caller to that array are seen when run executes.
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
            // Initialized to null so the failure branch has a defined value to wrap. The catch
            // block cannot see an unassigned local.
            DConnection connection = null;
            try {
            	connection = bean.removeSublotsFromConnection(connectionId, sublotIds, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				// The trace is printed to stderr before wrapping, so the failure is logged even if
				// the caller discards the result.
				exc.printStackTrace(); 
                return new EJBMethodResult(connection, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				// PrivilegedAction.run cannot throw checked exceptions, so unexpected ones become
				// unchecked. Passing exc as the cause keeps the original stack trace; the message
				// is copied and may be null.
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(connection);
		}
    }
	/**
	 * Forwards removeSublotsFromCarrier with the same result contract as PrivilegedAction_38.
	 */
	class PrivilegedAction_37 implements PrivilegedAction {
		long carrierId;
		long[] sublotIds;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_37(long carrierId, long[] sublotIds, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.sublotIds = sublotIds;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		public Object run() {
            DCarrier carrier = null;
            try {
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
	 * Forwards removeLotQuantityFromCarrier. The quantity is passed through unchanged; any null,
	 * zero or negative check is left to the bean.
	 */
	class PrivilegedAction_36 implements PrivilegedAction {
		long carrierId;
		DLiteLot lot;
		BigDecimal quantity;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_36(long carrierId, DLiteLot lot, BigDecimal quantity, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.lot = lot;
			this.quantity = quantity;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		public Object run() {
            DCarrier carrier = null;
            try {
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
	 * Forwards removeLotFromCarrier2, which identifies the lot by a DLiteLot object, while
	 * PrivilegedAction_34 identifies it by id.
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
		public Object run() {
            DCarrier carrier = null;
            try {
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
	 * Forwards removeLotFromCarrier, which identifies the lot by its id.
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
		public Object run() {
            DCarrier carrier = null;
            try {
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
	 * Forwards removeCarrierFromCarrier. carrierId is the outer carrier and childCarrierId is the
	 * one being removed; swapping them changes which carrier is affected.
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
		public Object run() {
            DCarrier carrier = null;
            try {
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
	 * Forwards removeBoxFromCarrier with the same result contract as the other actions.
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
		public Object run() {
            DCarrier carrier = null;
            try {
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
	 * Forwards removeAllSublotsFromWorkCenter. Its result holds a DWorkCenter, not a DCarrier, so
	 * the caller must cast to the matching type.
	 */
	class PrivilegedAction_31 implements PrivilegedAction {
		long workCenterId;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_31(long workCenterId, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.workCenterId = workCenterId;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		public Object run() {
            DWorkCenter center = null;
            try {
            	center = bean.removeAllSublotsFromWorkCenter(workCenterId, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(center, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(center);
		}
    }
	/**
	 * Forwards removeAllSublotsFromProductionLine. Its result holds a DProductionLine.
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
		public Object run() {
            DProductionLine line = null;
            try {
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
	 * Forwards removeAllSublotsFromEquipment. Its result holds a DEquipment.
	 */
	class PrivilegedAction_29 implements PrivilegedAction {
		long equipmentId;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_29(long equipmentId, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.equipmentId = equipmentId;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		public Object run() {
            DEquipment equipment = null;
            try {
            	equipment = bean.removeAllSublotsFromEquipment(equipmentId, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(equipment, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(equipment);
		}
    }
	/**
	 * Forwards removeAllSublotsFromConnection. Its result holds a DConnection, like
	 * PrivilegedAction_38.
	 */
	class PrivilegedAction_28 implements PrivilegedAction {
		long connectionId;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_28(long connectionId, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.connectionId = connectionId;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		public Object run() {
            DConnection connection = null;
            try {
            	connection = bean.removeAllSublotsFromConnection(connectionId, timestamp, comment, code, trxInfo);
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
	 * Forwards removeAllFromStorageUnit. Its result holds a DStorageUnit.
	 */
	class PrivilegedAction_27 implements PrivilegedAction {
		long storageUnitId;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_27(long storageUnitId, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.storageUnitId = storageUnitId;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		public Object run() {
            DStorageUnit unit = null;
            try {
            	unit = bean.removeAllFromStorageUnit(storageUnitId, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException exc) {
				exc.printStackTrace(); 
                return new EJBMethodResult(unit, exc);
			} catch (Exception exc) {
				exc.printStackTrace(); 
				throw new RuntimeException(exc.getMessage(), exc);
			}
  		    return new EJBMethodResult(unit);
		}
    }
	/**
	 * Forwards removeAll for a carrier. Its result holds a DCarrier.
	 */
	class PrivilegedAction_26 implements PrivilegedAction {
		long carrierId;
		DTimestamp timestamp;
		String comment;
		short code;
		DTrxInfo trxInfo;
		PrivilegedAction_26(long carrierId, DTimestamp timestamp, String comment, short code, DTrxInfo trxInfo) {
			this.carrierId = carrierId;
			this.timestamp = timestamp;
			this.comment = comment;
			this.code = code;
			this.trxInfo = trxInfo;
		}
		public Object run() {
            DCarrier carrier = null;
            try {
            	carrier = bean.removeAll(carrierId, timestamp, comment, code, trxInfo);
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
	 * Forwards release. This action and actions 24, 23 and 22 take the same arguments, carrierId
	 * plus carrierName, and differ only in which bean method they call.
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
		public Object run() {
            DCarrier carrier = null;
            try {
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
	 * Forwards quarantine with carrierId and carrierName passed through as given.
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
		public Object run() {
            DCarrier carrier = null;
            try {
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
	 * Forwards pause with carrierId and carrierName passed through as given.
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
		public Object run() {
            DCarrier carrier = null;
            try {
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
	 * Forwards hold with carrierId and carrierName passed through as given.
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
		public Object run() {
            DCarrier carrier = null;
            try {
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
	 * Forwards completeRoute. The boolean flag is passed through unchanged, in its place between
	 * carrierName and timestamp.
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
		public Object run() {
            DCarrier carrier = null;
            try {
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
	 * Forwards completeAtStepAtWorkCenter. The work center, resource and step are given by name,
	 * and the sublotIds array is passed through without a copy.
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
		 * The argument order must match completeAtStepAtWorkCenter exactly. Several neighbouring
		 * parameters share the type String, so swapping two of them still compiles and silently
		 * misroutes the values.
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
		public Object run() {
            DCarrier carrier = null;
            try {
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
	 * Forwards completeAtStepAtResource, which identifies the route, step and resource by id.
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
		/**
		 * This action carries two short codes. code is passed right after resourceId, and code2
		 * takes the trailing position that the other actions use for code.
		 */
		short code2;
		DTrxInfo trxInfo;
		/**
		 * Keep code and code2 in their separate positions. They have the same type, so swapping
		 * them compiles without error and exchanges their meanings.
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
		public Object run() {
            DCarrier carrier = null;
            try {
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
}
