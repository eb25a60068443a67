/*
 * Declares carrier operations and publishes them both as a remote EJB business interface and as a
 * SOAP web service; it holds no logic, so all behaviour sits in whatever class implements it.
 * Every method takes a long key as its first argument and returns the data object of the type that
 * key selects. Every method ends with the same four arguments: a DTimestamp, a free-text comment,
 * a short depth and a DTrxInfo. Add and remove methods come in matching pairs for each holder
 * type, and the deprecated key-based lot methods sit beside non-deprecated DLiteLot forms whose
 * names end in 2.
 */
package com.allevia.plantops.common.services;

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

import java.math.BigDecimal;

import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlElement;

@Remote
@WebService(name="CarrierHandling", targetNamespace="carrierhandling.services.common.plantops.allevia.com")
public interface CarrierHandling {

	/**
	 * Boxes, units, lots and child carriers each have their own add and remove method on a
	 * carrier; removeBoxFromCarrier is the counterpart of this one and takes the same carrierKey
	 * and boxKey pair.
	 */
	@WebMethod
	DCarrier addBoxToCarrier(long carrierKey, long boxKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Only this add takes a position for the nested carrier; removeCarrierFromCarrier names the
	 * child by childCarrierKey alone, and in both methods parentCarrierKey selects the carrier
	 * that is returned.
	 */
	@WebMethod
	DCarrier addCarrierToCarrier(long parentCarrierKey, long childCarrierKey, String position, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Deprecated form that names the lot by a bare long key; addLotToCarrier2 takes the same
	 * arguments except that the lot comes as a DLiteLot.
	 */
	@Deprecated
	@WebMethod
	DCarrier addLotToCarrier(long carrierKey, long lotKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * JAX-WS derives operation names from method names by default, so an overload of
	 * addLotToCarrier would share its operation name; this separate name gives the DLiteLot form
	 * its own operation.
	 */
	@WebMethod
	DCarrier addLotToCarrier2(long carrierKey, DLiteLot lot, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier addLotQuantityToCarrier(long carrierKey, DLiteLot lot, @XmlElement(required=true) BigDecimal quantity, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The addSublotsTo methods share one shape across carrier, storage unit, equipment, work
	 * center, production line and connection: the first key selects the holder, sublotKeys lists
	 * the sublots, and the return type is that holder's data object.
	 */
	@WebMethod
	DCarrier addSublotsToCarrier(long carrierKey, long[] sublotKeys, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DStorageUnit addSublotsToStorageUnit(long storageUnitKey, long[] sublotKeys, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DEquipment addSublotsToEquipment(long equipmentKey, long[] sublotKeys, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DWorkCenter addSublotsToWorkCenter(long workCenterKey, long[] sublotKeys, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DProductionLine addSublotsToProductionLine(long productionLineKey, long[] sublotKeys, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * addToQueue names the queue by a string, while addToQueueAtResource takes route, step and
	 * resource keys and no queue name.
	 */
	@WebMethod
	DCarrier addToQueue(long carrierKey, String queueName, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier addToQueueAtResource(long carrierKey, long routeKey, long stepKey, long resourceKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier addUnitToCarrier(long carrierKey, long unitKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier changeLocation(long carrierKey, String location, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier changeProductionLine(long carrierKey, String productionLineName, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The route is picked by name here and by key in changeRouteWithRouteKey; both methods carry
	 * the same force flag.
	 */
	@WebMethod
	DCarrier changeRoute(long carrierKey, String routeName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier changeRouteWithRouteKey(long carrierKey, long routeKey, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Completion comes in three forms: by step name; by route, step and resource keys plus a short
	 * resourceType; and by step and work-center names plus equipmentKeys. Each takes the name of
	 * the next step, and the work-center form also takes a nextWorkCenterName.
	 */
	@WebMethod
	DCarrier completeAtRouteStep(long carrierKey, String stepName, String nextStepName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier completeAtStepAtResource(long carrierKey, long routeKey, long stepKey, long resourceKey, short resourceType, String nextStepName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier completeAtStepAtWorkCenter(long carrierKey, String stepName, String workCenterName, long[] equipmentKeys, String nextStepName, String nextWorkCenterName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier completeRoute(long carrierKey, String routeName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * hold, pause, quarantine and release share one signature with a reason string; restart has
	 * the same shape without the reason.
	 */
	@WebMethod
	DCarrier hold(long carrierKey, String reason, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier pause(long carrierKey, String reason, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier quarantine(long carrierKey, String reason, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier release(long carrierKey, String reason, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Unlike the other remove methods on a carrier, removeAll names no contents by key;
	 * removeAllFromStorageUnit and the removeAllSublotsFrom methods follow the same pattern for
	 * their holder types.
	 */
	@WebMethod
	DCarrier removeAll(long carrierKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DStorageUnit removeAllFromStorageUnit(long storageUnitKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier removeBoxFromCarrier(long carrierKey, long boxKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier removeCarrierFromCarrier(long parentCarrierKey, long childCarrierKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier removeLotQuantityFromCarrier(long carrierKey, DLiteLot lot, @XmlElement(required=true) BigDecimal quantity, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Deprecated key-based removal; removeLotFromCarrier2 is the DLiteLot form, mirroring the
	 * addLotToCarrier pair.
	 */
	@Deprecated
	@WebMethod
	DCarrier removeLotFromCarrier(long carrierKey, long lotKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier removeLotFromCarrier2(long carrierKey, DLiteLot lot, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier removeSublotsFromCarrier(long carrierKey, long[] sublotKeys, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DStorageUnit removeSublotsFromStorageUnit(long storageUnitKey, long[] sublotKeys, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DEquipment removeSublotsFromEquipment(long equipmentKey, long[] sublotKeys, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DWorkCenter removeSublotsFromWorkCenter(long workCenterKey, long[] sublotKeys, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DProductionLine removeSublotsFromProductionLine(long productionLineKey, long[] sublotKeys, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DProductionLine removeAllSublotsFromProductionLine(long productionLineKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DWorkCenter removeAllSublotsFromWorkCenter(long workCenterKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DEquipment removeAllSublotsFromEquipment(long equipmentKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier removeUnitFromCarrier(long carrierKey, long unitKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier restart(long carrierKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The start methods mirror the complete methods (by step name, by keys with resourceType, or
	 * by work-center name) but take no next-step arguments. startRoute pairs with completeRoute,
	 * and both name the route by a string.
	 */
	@WebMethod
	DCarrier startAtRouteStep(long carrierKey, String stepName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier startAtStepAtResource(long carrierKey, long routeKey, long stepKey, long resourceKey, short resourceType, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier startAtStepAtWorkCenter(long carrierKey, String stepName, String workCenterName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier startRoute(long carrierKey, String routeName, boolean force, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The transfer methods take only the target carrierKey and what is moved; no source holder is
	 * passed.
	 */
	@WebMethod
	DCarrier transferLotQuantity(long carrierKey, DLiteLot lot, @XmlElement(required=true) BigDecimal quantity, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Deprecated long-key array form; transferLots2 takes a DLiteLot[] instead, while
	 * transferSublots and transferUnits take long key arrays and have no deprecated variant.
	 */
	@Deprecated
	@WebMethod
	DCarrier transferLots(long carrierKey, long[] lotKeys, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier transferLots2(long carrierKey, DLiteLot[] lots, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier transferSublots(long carrierKey, long[] sublotKeys, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DCarrier transferUnits(long carrierKey, long[] unitKeys, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Connections get only the sublot methods (add by keys, remove by keys, and remove all), and
	 * each returns a DConnection.
	 */
	@WebMethod
	DConnection addSublotsToConnection(long connectionKey, long[] sublotKeys, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DConnection removeSublotsFromConnection(long connectionKey, long[] sublotKeys, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DConnection removeAllSublotsFromConnection(long connectionKey, DTimestamp timestamp, String comment, short depth, DTrxInfo trxInfo)
	  throws AlleviaServerException;
}
