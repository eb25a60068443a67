/*
 * Unit filter ids 39 to 55 that extend the trackable set. They cover serial and part identity, lot
 * and order links, parent and original unit, lifecycle, priority, timing and revival data.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IUnitFilterAttributes extends ITrackableFilterAttributes {

	/**
	 * Typed as the literal 39, one past ITrackableFilterAttributes.TRACKABLE_ATTRIBUTE_COUNT (38),
	 * rather than derived from it.
	 */
	public static final short SERIAL_NUMBER = 39;

	public static final short FINISHED_TIME = 40;

	public static final short LOT_KEY = 41;

	public static final short LIFECYCLE = 42;

	public static final short ORDER_ITEM_KEY = 43;

	public static final short ORDER_KEY = 44;

	public static final short ORIGINAL_UNIT_KEY = 45;

	public static final short ORIGINAL_UNIT_SITE_NUMBER = 46;

	public static final short PARENT_UNIT_KEY = 47;

	public static final short PART_NUMBER = 48;

	public static final short PART_REVISION = 49;

	public static final short PRESERIALIZED_LOT_KEY = 50;

	public static final short PRIORITY = 51;

	public static final short SHIPPED_TIME = 52;

	public static final short STAND_ALONE = 53;

	public static final short REVIVED_COUNT = 54;

	/**
	 * OLD_LIFECYCLE takes the next free id (55), not one next to LIFECYCLE (42).
	 */
	public static final short OLD_LIFECYCLE = 55;

}
