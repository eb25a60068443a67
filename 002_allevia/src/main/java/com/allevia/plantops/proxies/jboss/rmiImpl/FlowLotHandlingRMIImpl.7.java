package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.FlowLotHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;

import java.math.BigDecimal;
import java.security.PrivilegedAction;

/**
 * Server-side adapter that exposes FlowLotHandling over RMI. Each nested PrivilegedAction_N
 * captures the arguments of one FlowLotHandling call and forwards them to the field bean when
 * run() is invoked. The result is wrapped in an EJBMethodResult, so the caller can unwrap either a
 * value or a checked server exception.
 */
public class FlowLotHandlingRMIImpl implements IServiceRMIImpl, FlowLotHandling {

	/**
	 * Every action reads this field when run() executes, not when the action is built. If run() is
	 * called before bean is assigned, the call fails with a NullPointerException. That exception
	 * lands in the generic catch and is rethrown as a RuntimeException.
	 */
	private FlowLotHandling bean;
	
	class PrivilegedAction_17 implements PrivilegedAction {
		/**
		 * The fields hold the caller's references as passed in, so a DTimestamp or DTrxInfo
		 * changed by the caller before run() is seen in its changed state.
		 */
		long lotId; long lineId; String reason; DTimestamp timestamp; String note; short status; DTrxInfo trxInfo;
		PrivilegedAction_17(long lotId, long lineId, String reason, DTimestamp timestamp, String note, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.lineId = lineId; this.reason = reason; this.timestamp = timestamp; this.note = note; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// A AlleviaServerException is not thrown here. It is returned inside the
			// EJBMethodResult, and lot is still null at that point because the assignment never
			// completed. Any other exception, including unchecked ones, is rethrown as a
			// RuntimeException with the original as its cause. That is the only way a failure
			// escapes run(), because PrivilegedAction.run() cannot declare checked exceptions.
			try {lot = bean.changeProductionLine(lotId, lineId, reason, timestamp, note, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			// Success path: this result carries no exception, so the caller can tell the two
			// outcomes apart by checking for one.
			return new EJBMethodResult(lot);
		}
	};
	
	class PrivilegedAction_16 implements PrivilegedAction {
		long lotId; long queueId; int priority; DTimestamp timestamp; String note; short status; DTrxInfo trxInfo;
		PrivilegedAction_16(long lotId, long queueId, int priority, DTimestamp timestamp, String note, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.queueId = queueId; this.priority = priority; this.timestamp = timestamp; this.note = note; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Same contract as the production-line action. The priority is passed through as an
			// int here, while the queue actions further down take a short priority.
			try {lot = bean.changePriority(lotId, queueId, priority, timestamp, note, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	class PrivilegedAction_15 implements PrivilegedAction {
		long lotId; long bomId; String partNumber; String revision; DTimestamp timestamp; String reason; short status; DTrxInfo trxInfo;
		PrivilegedAction_15(long lotId, long bomId, String partNumber, String revision, DTimestamp timestamp, String reason, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.bomId = bomId; this.partNumber = partNumber; this.revision = revision; this.timestamp = timestamp; this.reason = reason; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// changePartOnly and changePart below take the same argument list. Keep the two
			// actions separate, because each calls a different bean method.
			try {lot = bean.changePartOnly(lotId, bomId, partNumber, revision, timestamp, reason, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	class PrivilegedAction_14 implements PrivilegedAction {
		long lotId; long bomId; String partNumber; String revision; DTimestamp timestamp; String reason; short status; DTrxInfo trxInfo;
		PrivilegedAction_14(long lotId, long bomId, String partNumber, String revision, DTimestamp timestamp, String reason, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.bomId = bomId; this.partNumber = partNumber; this.revision = revision; this.timestamp = timestamp; this.reason = reason; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Identical capture to the part-only action, but this one forwards to changePart.
			try {lot = bean.changePart(lotId, bomId, partNumber, revision, timestamp, reason, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	class PrivilegedAction_13 implements PrivilegedAction {
		long lotId; long orderId; long orderItemId; DTimestamp timestamp; String note; short status; DTrxInfo trxInfo;
		PrivilegedAction_13(long lotId, long orderId, long orderItemId, DTimestamp timestamp, String note, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.orderId = orderId; this.orderItemId = orderItemId; this.timestamp = timestamp; this.note = note; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// The order id and the order item id are forwarded as two separate longs. Their
			// pairing is not checked here.
			try {lot = bean.changeOrderItem(lotId, orderId, orderItemId, timestamp, note, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	class PrivilegedAction_12 implements PrivilegedAction {
		long lotId; long onHandId; short statusCode; DTimestamp timestamp; String note; short status; DTrxInfo trxInfo;
		PrivilegedAction_12(long lotId, long onHandId, short statusCode, DTimestamp timestamp, String note, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.onHandId = onHandId; this.statusCode = statusCode; this.timestamp = timestamp; this.note = note; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// statusCode is the new status passed to the bean. The separate status field is the
			// trailing short that every lot action passes through.
			try {lot = bean.changeOnHandStatus(lotId, onHandId, statusCode, timestamp, note, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	class PrivilegedAction_11 implements PrivilegedAction {
		long lotId; long onHandId; DTimestamp oldExpiration; DTimestamp newExpiration; String note; short status; DTrxInfo trxInfo;
		PrivilegedAction_11(long lotId, long onHandId, DTimestamp oldExpiration, DTimestamp newExpiration, String note, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.onHandId = onHandId; this.oldExpiration = oldExpiration; this.newExpiration = newExpiration; this.note = note; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Both the old and the new expiration are passed, so the bean receives the expected
			// prior value along with the replacement.
			try {lot = bean.changeExpirationTime(lotId, onHandId, oldExpiration, newExpiration, note, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	class PrivilegedAction_10 implements PrivilegedAction {
		/**
		 * bomItems is a shared array reference. Changes the caller makes to its elements or
		 * contents after construction are visible when run() executes.
		 */
		long lotId; long bulkLotId; BigDecimal quantity; BigDecimal newQuantity; DRuntimeBomItem[] bomItems; DTimestamp timestamp; String note; short status; DTrxInfo trxInfo;
		PrivilegedAction_10(long lotId, long bulkLotId, BigDecimal quantity, BigDecimal newQuantity, DRuntimeBomItem[] bomItems, DTimestamp timestamp, String note, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.bulkLotId = bulkLotId; this.quantity = quantity; this.newQuantity = newQuantity; this.bomItems = bomItems; this.timestamp = timestamp; this.note = note; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Both quantity and newQuantity are forwarded as given. Null or negative values reach
			// the bean unchanged, because this wrapper does no validation.
			try {lot = bean.changeBulkLotQuantity(lotId, bulkLotId, quantity, newQuantity, bomItems, timestamp, note, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	class PrivilegedAction_9 implements PrivilegedAction {
		long lotId; long bomId; String partNumber; String revision; DBom bom; boolean keepSteps; DTimestamp timestamp; String note; short status; DTrxInfo trxInfo;
		PrivilegedAction_9(long lotId, long bomId, String partNumber, String revision, DBom bom, boolean keepSteps, DTimestamp timestamp, String note, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.bomId = bomId; this.partNumber = partNumber; this.revision = revision; this.bom = bom; this.keepSteps = keepSteps; this.timestamp = timestamp; this.note = note; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// keepSteps and the explicit DBom are forwarded alongside the part number, the
			// revision and the bom id. Which of these takes precedence is decided by the bean.
			try {lot = bean.changeBomFromPart(lotId, bomId, partNumber, revision, bom, keepSteps, timestamp, note, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	class PrivilegedAction_8 implements PrivilegedAction {
		long lotId; long bomId; String partNumber; String revision; DTimestamp timestamp; String reason; short status; DTrxInfo trxInfo;
		PrivilegedAction_8(long lotId, long bomId, String partNumber, String revision, DTimestamp timestamp, String reason, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.bomId = bomId; this.partNumber = partNumber; this.revision = revision; this.timestamp = timestamp; this.reason = reason; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Same argument shape as the two part-change actions. This one forwards to changeBom.
			try {lot = bean.changeBom(lotId, bomId, partNumber, revision, timestamp, reason, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	class PrivilegedAction_7 implements PrivilegedAction {
		/**
		 * Both id arrays are kept by reference. Null or empty arrays are passed through untouched.
		 */
		long ecoId; long lotId; long templateBomId; long[] addItemIds; long[] removeItemIds; boolean keepExisting; boolean force; DTimestamp timestamp; String note; DTrxInfo trxInfo;
		PrivilegedAction_7(long ecoId, long lotId, long templateBomId, long[] addItemIds, long[] removeItemIds, boolean keepExisting, boolean force, DTimestamp timestamp, String note, DTrxInfo trxInfo) {this.ecoId = ecoId; this.lotId = lotId; this.templateBomId = templateBomId; this.addItemIds = addItemIds; this.removeItemIds = removeItemIds; this.keepExisting = keepExisting; this.force = force; this.timestamp = timestamp; this.note = note; this.trxInfo = trxInfo;}
		public Object run() {
			// applyECOFromTemplateBom returns nothing, so the result always wraps a null value.
			// Success and failure differ only by whether an exception is attached.
			Object o = null;
			try {bean.applyECOFromTemplateBom(ecoId, lotId, templateBomId, addItemIds, removeItemIds, keepExisting, force, timestamp, note, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(o, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(o);
		}
	};
	
	class PrivilegedAction_6 implements PrivilegedAction {
		long ecoId; long lotId; String partNumber; String revision; short status; DTimestamp timestamp; String note; DTrxInfo trxInfo;
		PrivilegedAction_6(long ecoId, long lotId, String partNumber, String revision, short status, DTimestamp timestamp, String note, DTrxInfo trxInfo) {this.ecoId = ecoId; this.lotId = lotId; this.partNumber = partNumber; this.revision = revision; this.status = status; this.timestamp = timestamp; this.note = note; this.trxInfo = trxInfo;}
		public Object run() {
			DECODelta[] deltas = null;
			// This action returns the computed DECODelta array. It has the same shape as the
			// apply-from-BOM action further down.
			try {deltas = bean.applyECOFromPart(ecoId, lotId, partNumber, revision, status, timestamp, note, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(deltas, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(deltas);
		}
	};
	
	class PrivilegedAction_5 implements PrivilegedAction {
		long ecoId; long lotId; DECODelta[] deltas; String partNumber; String revision; short status; boolean approved; DTimestamp timestamp; String note; DTrxInfo trxInfo;
		PrivilegedAction_5(long ecoId, long lotId, DECODelta[] deltas, String partNumber, String revision, short status, boolean approved, DTimestamp timestamp, String note, DTrxInfo trxInfo) {this.ecoId = ecoId; this.lotId = lotId; this.deltas = deltas; this.partNumber = partNumber; this.revision = revision; this.status = status; this.approved = approved; this.timestamp = timestamp; this.note = note; this.trxInfo = trxInfo;}
		public Object run() {
			// The supplied deltas array is handed to the bean as is. The bean method returns
			// nothing, so the wrapped value is always null.
			Object o = null;
			try {bean.applyECOFromECODelta(ecoId, lotId, deltas, partNumber, revision, status, approved, timestamp, note, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(o, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(o);
		}
	};
	
	class PrivilegedAction_4 implements PrivilegedAction {
		long ecoId; long lotId; long bomId; long bomItemId; DBomItem item; boolean replace; boolean remove; DTimestamp timestamp; String note; DTrxInfo trxInfo;
		PrivilegedAction_4(long ecoId, long lotId, long bomId, long bomItemId, DBomItem item, boolean replace, boolean remove, DTimestamp timestamp, String note, DTrxInfo trxInfo) {this.ecoId = ecoId; this.lotId = lotId; this.bomId = bomId; this.bomItemId = bomItemId; this.item = item; this.replace = replace; this.remove = remove; this.timestamp = timestamp; this.note = note; this.trxInfo = trxInfo;}
		public Object run() {
			Object o = null;
			// The replace and remove flags are both forwarded. How they combine when both are true
			// is decided by the bean, not by this wrapper.
			try {bean.applyECOFromBomItem(ecoId, lotId, bomId, bomItemId, item, replace, remove, timestamp, note, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(o, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(o);
		}
	};
	
	class PrivilegedAction_3 implements PrivilegedAction {
		long ecoId; long lotId; String partNumber; String revision; short status; DTimestamp timestamp; String note; DTrxInfo trxInfo;
		PrivilegedAction_3(long ecoId, long lotId, String partNumber, String revision, short status, DTimestamp timestamp, String note, DTrxInfo trxInfo) {this.ecoId = ecoId; this.lotId = lotId; this.partNumber = partNumber; this.revision = revision; this.status = status; this.timestamp = timestamp; this.note = note; this.trxInfo = trxInfo;}
		public Object run() {
			DECODelta[] deltas = null;
			// This action has the same argument list as the apply-from-part action but calls
			// applyECOFromBom. Keep them distinct when editing either one.
			try {deltas = bean.applyECOFromBom(ecoId, lotId, partNumber, revision, status, timestamp, note, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(deltas, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(deltas);
		}
	};
	
	class PrivilegedAction_2 implements PrivilegedAction {
		long lotId; long resourceId; BigDecimal quantity; DTimestamp timestamp; String user; short status; DTrxInfo trxInfo;
		PrivilegedAction_2(long lotId, long resourceId, BigDecimal quantity, DTimestamp timestamp, String user, short status, DTrxInfo trxInfo) {this.lotId = lotId; this.resourceId = resourceId; this.quantity = quantity; this.timestamp = timestamp; this.user = user; this.status = status; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// In this action and the queue actions, user is passed where the change actions pass a
			// note. Check the parameter order against the FlowLotHandling interface before
			// reordering anything.
			try {lot = bean.addUnit(lotId, resourceId, quantity, timestamp, user, status, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	class PrivilegedAction_1 implements PrivilegedAction {
		long lotId; long queueId; BigDecimal quantity; long resourceId; long operationId; long routeId; DTimestamp timestamp; String user; short priority; DTrxInfo trxInfo;
		PrivilegedAction_1(long lotId, long queueId, BigDecimal quantity, long resourceId, long operationId, long routeId, DTimestamp timestamp, String user, short priority, DTrxInfo trxInfo) {this.lotId = lotId; this.queueId = queueId; this.quantity = quantity; this.resourceId = resourceId; this.operationId = operationId; this.routeId = routeId; this.timestamp = timestamp; this.user = user; this.priority = priority; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Ten arguments are forwarded in interface order. queueId comes before quantity, while
			// resourceId, operationId and routeId come after it.
			try {lot = bean.addToQueueAtResource(lotId, queueId, quantity, resourceId, operationId, routeId, timestamp, user, priority, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};
	
	class PrivilegedAction_0 implements PrivilegedAction {
		long lotId; long resourceId; BigDecimal quantity; String user; DTimestamp timestamp; String note; short priority; DTrxInfo trxInfo;
		PrivilegedAction_0(long lotId, long resourceId, BigDecimal quantity, String user, DTimestamp timestamp, String note, short priority, DTrxInfo trxInfo) {this.lotId = lotId; this.resourceId = resourceId; this.quantity = quantity; this.user = user; this.timestamp = timestamp; this.note = note; this.priority = priority; this.trxInfo = trxInfo;}
		public Object run() {
			DFlowLot lot = null;
			// Here user comes before timestamp and note, which is a different order from
			// addToQueueAtResource. The two can't be swapped casually.
			try {lot = bean.addToQueue(lotId, resourceId, quantity, user, timestamp, note, priority, trxInfo);}
			catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(lot, dse);}
			catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
			return new EJBMethodResult(lot);
		}
	};

}
