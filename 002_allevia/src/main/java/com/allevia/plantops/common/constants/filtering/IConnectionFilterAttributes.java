package com.allevia.plantops.common.constants.filtering;

/**
 * Connection ids 9 to 11 follow the categorical base ids; they match those of
 * IPortFilterAttributes.
 */
public interface IConnectionFilterAttributes extends ICategoricalFilterAttributes {
	public static final short OWNER_KEY = 9;

	public static final short OWNER_TYPE = 10;

	/**
	 * Changing any id here means changing the same id in IPortFilterAttributes.
	 */
	public static final short ENABLED = 11;
}
