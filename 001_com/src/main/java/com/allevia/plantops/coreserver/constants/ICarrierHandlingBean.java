/*
 * Holds the bean name CarrierHandlingBean and its operation names as String constants whose values
 * equal their identifiers. Some names move contents into or out of a carrier: lots, lot
 * quantities, units, boxes, nested carriers and sublots. Others move sublots between a carrier and
 * another place: a storage unit, work center, production line, equipment or connection. The rest
 * cover route steps, status actions and transfers. Many names are shared word for word with
 * IBoxHandlingBean, so one class cannot implement both interfaces without qualifying those fields.
 */
package com.allevia.plantops.coreserver.constants;

public interface ICarrierHandlingBean {
	public static final String CarrierHandlingBean = "CarrierHandlingBean";
	/**
	 * removeAll and removeAllFromStorageUnit are different values. The first carries no place in
	 * its name.
	 */
	public static final String removeAll = "removeAll";
	public static final String release = "release";
	/**
	 * Work center, production line, equipment and connection each have both a removeSublotsFrom
	 * name and a removeAllSublotsFrom name. Storage unit instead uses removeAllFromStorageUnit,
	 * without the word Sublots. Copy the exact constant rather than building such names from the
	 * pattern.
	 */
	public static final String removeSublotsFromProductionLine = "removeSublotsFromProductionLine";
	public static final String removeAllSublotsFromProductionLine = "removeAllSublotsFromProductionLine";
	public static final String addToQueue = "addToQueue";
	public static final String changeRoute = "changeRoute";
	public static final String completeRoute = "completeRoute";
	public static final String quarantine = "quarantine";
	public static final String restart = "restart";
	public static final String startRoute = "startRoute";
	public static final String hold = "hold";
	public static final String pause = "pause";
	public static final String removeAllSublotsFromWorkCenter = "removeAllSublotsFromWorkCenter";
	public static final String removeAllSublotsFromConnection = "removeAllSublotsFromConnection";
	public static final String completeAtStepAtWorkCenter = "completeAtStepAtWorkCenter";
	public static final String startAtStepAtWorkCenter = "startAtStepAtWorkCenter";
	public static final String addLotQuantityToCarrier = "addLotQuantityToCarrier";
	public static final String addSublotsToStorageUnit = "addSublotsToStorageUnit";
	public static final String addSublotsToWorkCenter = "addSublotsToWorkCenter";
	public static final String addSublotsToProductionLine = "addSublotsToProductionLine";
	public static final String removeAllFromStorageUnit = "removeAllFromStorageUnit";
	public static final String removeCarrierFromCarrier = "removeCarrierFromCarrier";
	public static final String removeLotQuantityFromCarrier = "removeLotQuantityFromCarrier";
	public static final String removeSublotsFromCarrier = "removeSublotsFromCarrier";
	public static final String removeSublotsFromStorageUnit = "removeSublotsFromStorageUnit";
	public static final String removeSublotsFromEquipment = "removeSublotsFromEquipment";
	public static final String removeSublotsFromWorkCenter = "removeSublotsFromWorkCenter";
	public static final String removeAllSublotsFromEquipment = "removeAllSublotsFromEquipment";
	public static final String addSublotsToConnection = "addSublotsToConnection";
	public static final String removeSublotsFromConnection = "removeSublotsFromConnection";
	public static final String changeRouteWithRouteKey = "changeRouteWithRouteKey";
	public static final String completeAtStepAtResource = "completeAtStepAtResource";
	public static final String transferSublots = "transferSublots";
	public static final String addToQueueAtResource = "addToQueueAtResource";
	public static final String changeProductionLine = "changeProductionLine";
	public static final String completeAtRouteStep = "completeAtRouteStep";
	public static final String startAtRouteStep = "startAtRouteStep";
	public static final String startAtStepAtResource = "startAtStepAtResource";
	public static final String addBoxToCarrier = "addBoxToCarrier";
	public static final String addCarrierToCarrier = "addCarrierToCarrier";
	public static final String addLotToCarrier = "addLotToCarrier";
	/**
	 * addLotToCarrier2, removeLotFromCarrier2 and transferLots2 are separate values from their
	 * unsuffixed counterparts, so each selects its own operation.
	 */
	public static final String addLotToCarrier2 = "addLotToCarrier2";
	public static final String addSublotsToCarrier = "addSublotsToCarrier";
	public static final String addSublotsToEquipment = "addSublotsToEquipment";
	public static final String addUnitToCarrier = "addUnitToCarrier";
	public static final String changeLocation = "changeLocation";
	public static final String removeBoxFromCarrier = "removeBoxFromCarrier";
	public static final String removeLotFromCarrier = "removeLotFromCarrier";
	public static final String removeLotFromCarrier2 = "removeLotFromCarrier2";
	public static final String removeUnitFromCarrier = "removeUnitFromCarrier";
	/**
	 * transferLotQuantity, transferLots, transferLots2, transferUnits and transferSublots are all
	 * distinct strings. This interface has no single generic transfer name.
	 */
	public static final String transferLotQuantity = "transferLotQuantity";
	public static final String transferLots = "transferLots";
	public static final String transferLots2 = "transferLots2";
	public static final String transferUnits = "transferUnits";
}
