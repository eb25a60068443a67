/*
 * Storage unit attribute ids used in filter constraints, numbered on from
 * ICategoricalFilterAttributes without gaps, so a new attribute would take 18.
 */
package com.allevia.plantops.common.constants.filtering;

/**
 * Storage unit ids 9 to 17 follow the categorical base ids.
 */
public interface IStorageUnitFilterAttributes extends ICategoricalFilterAttributes {
	public static final short LOCATION_KEY = 9;

	public static final short SUBLOT_ACCESS_TYPE = 10;

	public static final short SUBLOT_CAPACITY = 11;

	public static final short PART_CLASS_KEY = 12;

	public static final short MIN_STORAGE_DURATION = 13;

	public static final short MAX_STORAGE_DURATION = 14;

	public static final short DURABILITY_TYPE = 15;

	public static final short MOBILITY_TYPE = 16;

	/**
	 * The sublot filters give an attribute of this same name the id 12.
	 */
	public static final short LOGICALLY_EMPTY_QUANTITY = 17;
}
