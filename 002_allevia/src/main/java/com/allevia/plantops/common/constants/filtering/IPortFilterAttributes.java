package com.allevia.plantops.common.constants.filtering;

/**
 * Port ids 9 to 11 follow the categorical base ids; they match those of
 * IConnectionFilterAttributes.
 */
public interface IPortFilterAttributes extends ICategoricalFilterAttributes {
	public static final short OWNER_KEY = 9;

	public static final short OWNER_TYPE = 10;

	/**
	 * Keep these ids equal to those of IConnectionFilterAttributes when changing either interface.
	 */
	public static final short ENABLED = 11;
}
