package com.allevia.plantops.common.constants.filtering;

/**
 * Ids for user-defined attribute value list elements. A value (STRING_VALUE or MEASURED_VALUE) is
 * matched together with one way of naming the attribute: its name, its int key or the key of the
 * keyed attribute object.
 */
public interface IDUDAValueListFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * Ids 9, 11, 15 and 16 have no constant here.
	 */
	public static final short STRING_VALUE = 10;

	public static final short UDA_NAME = 12;

	public static final short UDA_KEY = 13;

	public static final short UDA_OBJECT_KEY = 14;

	public static final short MEASURED_VALUE = 17;
}
