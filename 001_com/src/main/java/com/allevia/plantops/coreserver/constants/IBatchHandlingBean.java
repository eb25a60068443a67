/*
 * Lists the bean name BatchHandlingBean and its operation names as String constants whose values
 * repeat their identifiers. Several operations come as start and complete pairs: startReceive with
 * completeReceive, startTransfer with completeTransfer, startTransform with completeTransform, and
 * startShip with completeShip. Alongside these are one-step names such as receive, transfer,
 * transform and ship.
 */
package com.allevia.plantops.coreserver.constants;

public interface IBatchHandlingBean {
	public static final String BatchHandlingBean = "BatchHandlingBean";
	public static final String transform = "transform";
	public static final String transfer = "transfer";
	public static final String changeInventoryBatchExpirationTime = "changeInventoryBatchExpirationTime";
	public static final String removeInventoryBatchFromContainer = "removeInventoryBatchFromContainer";
	public static final String saveBatch = "saveBatch";
	public static final String createSublots = "createSublots";
	public static final String receive = "receive";
	public static final String startReceive = "startReceive";
	public static final String startShip = "startShip";
	public static final String completeShip = "completeShip";
	public static final String startTransfer = "startTransfer";
	public static final String withdraw = "withdraw";
	/**
	 * ship also appears, with the same value, in IBoxHandlingBean. A class implementing both
	 * interfaces must qualify this field as IBatchHandlingBean.ship.
	 */
	public static final String ship = "ship";
	/**
	 * transferSublots and transferSublotsVersion2 are separate values. Code that selects one by
	 * string gets exactly that one, and nothing here maps one name to the other.
	 */
	public static final String transferSublotsVersion2 = "transferSublotsVersion2";
	public static final String getNextSublotSequenceValues = "getNextSublotSequenceValues";
	public static final String changeInventoryBatchName = "changeInventoryBatchName";
	public static final String changeInventoryBatchQuantity = "changeInventoryBatchQuantity";
	public static final String getInventoryBatchOperations = "getInventoryBatchOperations";
	public static final String transferSublots = "transferSublots";
	public static final String changeBatchName = "changeBatchName";
	public static final String changeExpirationTime = "changeExpirationTime";
	public static final String saveInventoryBatch = "saveInventoryBatch";
	public static final String receiveMaterial = "receiveMaterial";
	public static final String startReceiveMaterial = "startReceiveMaterial";
	public static final String completeReceive = "completeReceive";
	public static final String completeTransfer = "completeTransfer";
	public static final String startTransform = "startTransform";
	public static final String completeTransform = "completeTransform";
}
