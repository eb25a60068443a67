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
 * Wraps each CarrierHandling call in a PrivilegedAction so it can run under a privileged security
 * context, and packs the outcome into an EJBMethodResult instead of letting checked exceptions
 * escape.
 */
public class CarrierHandlingRMIImpl implements IServiceRMIImpl, CarrierHandling {
	
	/**
	 * Each action captures its call arguments in fields at construction and reads them only in
	 * run(), so one instance should be built per call. Array and object arguments are held by
	 * reference, not copied.
	 */
	class PrivilegedAction_0 implements PrivilegedAction {
		long carrierId;
		long boxId;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
				carrier = bean.addBoxToCarrier(carrierId, boxId, timestamp, operator, shift, trxInfo);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// The carrier is always null here, because the exception was thrown before the
				// assignment completed; the result carries only the error.
				return new EJBMethodResult(carrier, e);
			} catch (Exception e) {
				e.printStackTrace();
				
				// The original exception stays attached as the cause, so the caller can still read
				// the full trace after unwrapping.
				throw(new RuntimeException(e.getMessage(), e));
			}

			// Reached only when the bean call returns normally. The returned carrier may still be
			// null if the bean returns null, so a null value without an error is possible.
			return new EJBMethodResult(carrier);
		}
	}
	
	class PrivilegedAction_1 implements PrivilegedAction {
		long carrierId;
		long childCarrierId;
		String childName;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	 * Same as the other actions, but the quantity is a BigDecimal and is passed on unchanged.
	 * Scale and sign rules belong to the bean, not to this wrapper.
	 */
	class PrivilegedAction_2 implements PrivilegedAction {
		long carrierId;
		DLiteLot lot;
		BigDecimal quantity;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	
	class PrivilegedAction_3 implements PrivilegedAction {
		long carrierId;
		long lotId;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	 * Takes a whole DLiteLot where PrivilegedAction_3 takes a lot id, and calls addLotToCarrier2
	 * instead of addLotToCarrier.
	 */
	class PrivilegedAction_4 implements PrivilegedAction {
		long carrierId;
		DLiteLot lot;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	 * The sublotIds array is handed to the bean as is. An empty or null array is not checked here.
	 */
	class PrivilegedAction_5 implements PrivilegedAction {
		long carrierId;
		long[] sublotIds;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	 * Actions 6 through 10 add the same sublot id array to different targets: a connection,
	 * equipment, a production line, a storage unit and a work center. Each result holds that
	 * target's data object rather than a carrier.
	 */
	class PrivilegedAction_6 implements PrivilegedAction {
		long connectionId;
		long[] sublotIds;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	
	class PrivilegedAction_7 implements PrivilegedAction {
		long equipmentId;
		long[] sublotIds;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	
	class PrivilegedAction_8 implements PrivilegedAction {
		long lineId;
		long[] sublotIds;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	
	class PrivilegedAction_9 implements PrivilegedAction {
		long storageUnitId;
		long[] sublotIds;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	
	class PrivilegedAction_10 implements PrivilegedAction {
		long workCenterId;
		long[] sublotIds;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	 * Locates the queue by name, unlike PrivilegedAction_12, which locates it by id together with
	 * a resource and a step.
	 */
	class PrivilegedAction_11 implements PrivilegedAction {
		long carrierId;
		String queueName;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	
	class PrivilegedAction_12 implements PrivilegedAction {
		long carrierId;
		long queueId;
		long resourceId;
		long stepId;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	
	class PrivilegedAction_13 implements PrivilegedAction {
		long carrierId;
		long unitId;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	
	class PrivilegedAction_14 implements PrivilegedAction {
		long carrierId;
		String locationName;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	
	class PrivilegedAction_15 implements PrivilegedAction {
		long carrierId;
		String lineName;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	 * The flag is passed through to changeRoute without being read here, so its meaning comes only
	 * from the bean.
	 */
	class PrivilegedAction_16 implements PrivilegedAction {
		long carrierId;
		String routeName;
		boolean flag;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	 * Selects the route by its numeric key instead of by name. Otherwise it matches
	 * PrivilegedAction_16, including the pass-through flag.
	 */
	class PrivilegedAction_17 implements PrivilegedAction {
		long carrierId;
		long routeKey;
		boolean flag;
		DTimestamp timestamp;
		String operator;
		short shift;
		DTrxInfo trxInfo;
		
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
	 * Needs both the route name and the step name, and passes the flag through unchanged to
	 * completeAtRouteStep.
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
	
	/**
	 * Every nested action delegates to this field when run() is called, so it must be assigned
	 * before any action runs; if it is null, the NullPointerException is caught as a generic
	 * Exception and rethrown as a RuntimeException.
	 */
	private CarrierHandling bean;
}
