package com.allevia.plantops.common.constants.filtering;

/**
 * Station ids 9 to 11 follow the categorical base ids.
 */
public interface IStationFilterAttributes extends ICategoricalFilterAttributes {
	public static final short LOCATION_KEY = 9;

	public static final short WORK_CENTER_KEY = 10;

	/**
	 * FORM_KEY, at 11, is the last station id.
	 */
	public static final short FORM_KEY = 11;
}
