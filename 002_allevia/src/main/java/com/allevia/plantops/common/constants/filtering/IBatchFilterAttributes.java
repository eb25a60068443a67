package com.allevia.plantops.common.constants.filtering;

/**
 * Batch ids 9 to 13 follow the categorical base ids.
 */
public interface IBatchFilterAttributes extends ICategoricalFilterAttributes {
	public static final short PART_KEY = 9;

	public static final short EXPIRATION_TIME = 10;

	public static final short POTENCY = 11;

	public static final short QUANTITY = 12;

	/**
	 * OBJECT_TYPE is 13 here, 26 for checklist instances and 11 for DCS instances.
	 */
	public static final short OBJECT_TYPE = 13;
}
