package com.allevia.plantops.common.constants.filtering;

/**
 * Inventory batch ids 9 to 18 follow the categorical base ids. They share 9 to 12 with
 * IBatchFilterAttributes, but 13 is the removed time here and the object type moves to 18.
 * EFFECTIVE_TIME is the batch's creation time used as the start of its validity.
 */
public interface IInventoryBatchFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * Ids 9 to 12 mean the same as in IBatchFilterAttributes. Keep the two interfaces in step when
	 * changing either.
	 */
	public static final short PART_KEY = 9;

	public static final short EXPIRATION_TIME = 10;

	public static final short POTENCY = 11;

	public static final short QUANTITY = 12;

	public static final short REMOVED_TIME = 13;

	public static final short MANAGEMENT_STYLE = 14;

	public static final short CONTAINER_KEY = 15;

	public static final short CONTAINER_TYPE = 16;

	public static final short EFFECTIVE_TIME = 17;

	/**
	 * This is the highest id here, so a new inventory batch attribute takes 19.
	 */
	public static final short OBJECT_TYPE = 18;
}
