/*
 * Ids 4 to 31 follow the alphabetical order of the constant names with no gaps, so putting a new
 * name in its sorted place would shift every later value; 32 is the next free id.
 */
package com.allevia.plantops.common.constants.filtering;

/**
 * Inventory batch operation ids start at 2 on top of IBaseFilterAttributes: the key, then the
 * site number at 3. The source part key shares id 21 with SOURCE_SUBLOT_KEY; 21 resolves to the
 * source sublot key column.
 */
public interface IInventoryBatchOperationFilterAttributes extends IBaseFilterAttributes {
	public static final short INVENTORY_BATCH_OPERATION_KEY = 2;

	/**
	 * SITE_NUMBER is 3 here because the interface extends IBaseFilterAttributes directly, while
	 * keyed interfaces put it at 4.
	 */
	public static final short SITE_NUMBER = 3;

	public static final short ACTUAL_SOURCE_QUANTITY = 4;

	public static final short ACTUAL_TARGET_QUANTITY = 5;

	public static final short ACTUAL_TRANSFORM_QUANTITY = 6;

	public static final short COMPLETE_TIME = 7;

	public static final short GOAL_QUANTITY = 8;

	public static final short GOAL_TRANSFORM_QUANTITY = 9;

	public static final short NAMED_PATH_KEY = 10;

	public static final short OPERATION_TYPE = 11;

	public static final short ORDER_STEP_INPUT_KEY = 12;

	public static final short ORDER_STEP_KEY = 13;

	public static final short ORDER_STEP_OUTPUT_KEY = 14;

	public static final short PRODUCED_SUBLOT_KEY = 15;

	/**
	 * The source side is a batch key-type pair, a container key-type pair, a contributor id and a
	 * sublot key, spread over 16 to 22.
	 */
	public static final short SOURCE_BATCH_KEY = 16;

	public static final short SOURCE_BATCH_TYPE = 17;

	public static final short SOURCE_CONTAINER_KEY = 18;

	public static final short SOURCE_CONTAINER_TYPE = 19;

	public static final short SOURCE_CONTRIBUTOR_ID = 20;

	public static final short SOURCE_SUBLOT_KEY = 21;

	public static final short SOURCE_TYPE = 22;

	public static final short START_TIME = 23;

	public static final short STATUS = 24;

	/**
	 * The target side repeats the source pattern at 25 to 30, without a contributor id.
	 */
	public static final short TARGET_BATCH_KEY = 25;

	public static final short TARGET_BATCH_TYPE = 26;

	public static final short TARGET_CONTAINER_KEY = 27;

	public static final short TARGET_CONTAINER_TYPE = 28;

	public static final short TARGET_SUBLOT_KEY = 29;

	public static final short TARGET_TYPE = 30;

	public static final short WITHDRAWAL_SUBLOT_KEY = 31;
}
