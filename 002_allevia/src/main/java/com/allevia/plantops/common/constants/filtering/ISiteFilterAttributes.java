package com.allevia.plantops.common.constants.filtering;

/**
 * Site ids 9 to 11 follow the categorical base ids; LOCATION_NAME is read from the location
 * table.
 */
public interface ISiteFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * LOCATION_KEY is 9, as in IStationFilterAttributes and IStorageUnitFilterAttributes.
	 */
	public static final short LOCATION_KEY = 9;

	public static final short LOCATION_NAME = 10;

	public static final short WORK_SCHEDULE_KEY = 11;
}
