/*
 * Holds the bean name CompatibilityBean and its operation names as String constants equal to their
 * identifiers. Most names start or complete at an operation, with one per kind of item: box, lot,
 * order, unit or carrier. The others are lot lookups and location changes for lots and units.
 */
package com.allevia.plantops.coreserver.constants;

public interface ICompatibilityBean {
	public static final String CompatibilityBean = "CompatibilityBean";
	public static final String completeAtOperationForBox = "completeAtOperationForBox";
	public static final String completeAtOperationForLot = "completeAtOperationForLot";
	public static final String completeAtOperationForOrder = "completeAtOperationForOrder";
	public static final String completeAtOperationForUnit = "completeAtOperationForUnit";
	public static final String completeAtOperationForCarrier = "completeAtOperationForCarrier";
	/**
	 * getUnitAndStartAtOperation is the one name that joins a lookup and a start. It is separate
	 * from startAtOperationForUnit.
	 */
	public static final String getUnitAndStartAtOperation = "getUnitAndStartAtOperation";
	public static final String startAtOperationForBox = "startAtOperationForBox";
	public static final String startAtOperationForLot = "startAtOperationForLot";
	public static final String startAtOperationForOrder = "startAtOperationForOrder";
	public static final String startAtOperationForUnit = "startAtOperationForUnit";
	public static final String startAtOperationForCarrier = "startAtOperationForCarrier";
	public static final String getLotByKey = "getLotByKey";
	public static final String getLotByName = "getLotByName";
	public static final String getLotCount = "getLotCount";
	public static final String getLots = "getLots";
	public static final String changeLocationForLot = "changeLocationForLot";
	public static final String changeLocationForUnit = "changeLocationForUnit";
}
