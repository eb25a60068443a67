package com.allevia.plantops.common.constants.filtering;

/**
 * Object state ids 9 to 12 follow the categorical base ids.
 */
public interface IObjectStateFilterAttributes extends ICategoricalFilterAttributes {
	public static final short OBJECT_TYPE = 9;

	public static final short STATE_KEY = 10;

	public static final short OBJECT_KEY = 11;

	/**
	 * This is 12 here, but 7 in ISTAInstanceFilterAttributes.
	 */
	public static final short OBJECT_STATE_HISTORY_KEY = 12;
}
