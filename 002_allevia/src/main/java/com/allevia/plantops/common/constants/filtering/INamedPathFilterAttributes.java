package com.allevia.plantops.common.constants.filtering;

/**
 * Named path ids 12 to 14 follow the categorical base ids; 9 to 11 have no constant here.
 */
public interface INamedPathFilterAttributes extends ICategoricalFilterAttributes {
	public static final short SOURCE_CONNECTABLE_KEY = 12;

	public static final short DESTINATION_CONNECTABLE_KEY = 13;

	/**
	 * ENABLED is 14 here but 11 in IPortFilterAttributes.
	 */
	public static final short ENABLED = 14;
}
