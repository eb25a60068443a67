package com.allevia.plantops.common.constants.filtering;

/**
 * List ids 9 to 11 follow the categorical base ids.
 */
public interface IListFilterAttributes extends ICategoricalFilterAttributes {
	public static final short LIST_TYPE = 9;

	public static final short OBJECT_TYPE = 10;

	/**
	 * This is the highest list id, so a new list attribute takes 12.
	 */
	public static final short ALLOW_DUPLICATES = 11;
}
