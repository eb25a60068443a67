package com.allevia.plantops.common.constants.filtering;

/**
 * Area ids 9 to 11 follow the categorical base ids; LOCATION_NAME is read from the location
 * table.
 */
public interface IAreaFilterAttributes extends ICategoricalFilterAttributes {
	public static final short LOCATION_KEY = 9;

	/**
	 * LOCATION_NAME is 10 here, 11 for carriers and 8 for DCS instances.
	 */
	public static final short LOCATION_NAME = 10;

	public static final short WORK_SCHEDULE_KEY = 11;
}
