package com.allevia.plantops.common.constants.filtering;

/**
 * Data collection instance ids 5 to 18 follow the keyed base ids. DCS_COLUMN selects a data
 * column of the instance table, named by the constraint's attribute identifier.
 */
public interface IDCSInstanceFilterAttributes extends IKeyedFilterAttributes {
	/**
	 * This extends the keyed base, so the audit times take 5 and 6 rather than the categorical 7
	 * and 8.
	 */
	public static final short CREATION_TIME = 5;

	public static final short LAST_MODIFIED_TIME = 6;

	public static final short FINISHED = 7;

	public static final short LOCATION_NAME = 8;

	public static final short OPERATION_NAME = 9;

	public static final short OBJECT_KEY = 10;

	public static final short OBJECT_TYPE = 11;

	public static final short OBJECT_NAME = 12;

	public static final short PART_NUMBER = 13;

	public static final short ROUTE_NAME = 14;

	public static final short ROUTE_STEP_NAME = 15;

	public static final short USER_NAME = 16;

	public static final short DCS_COLUMN = 17;

	/**
	 * ROUTE_KEY comes after DCS_COLUMN, not next to ROUTE_NAME at 14.
	 */
	public static final short ROUTE_KEY = 18;
}
