/*
 * Lot ids run from 39 to 48 with no gaps, so the next lot id would be 49.
 */
package com.allevia.plantops.common.constants.filtering;

/**
 * Lot ids start at 39, directly after ITrackableFilterAttributes.TRACKABLE_ATTRIBUTE_COUNT (38).
 */
public interface ILotFilterAttributes extends ITrackableFilterAttributes {
	public static final short LOT_TYPE = 39;

	public static final short FINISHED_TIME = 40;

	public static final short PART_NUMBER = 41;

	public static final short PART_REVISION = 42;

	public static final short PRIORITY = 43;

	public static final short PROMISED_TIME = 44;

	public static final short SHIPPED_TIME = 45;

	public static final short STAND_ALONE = 46;

	/**
	 * ORDER_ITEM_KEY and ORDER_KEY are separate ids, so a lot can be matched to an order or to one
	 * of its items.
	 */
	public static final short ORDER_ITEM_KEY = 47;

	public static final short ORDER_KEY = 48;
}
