package com.allevia.plantops.common.constants.filtering;

/**
 * Label variable ids 9, 11 and 12 follow the categorical base ids; 10 has no constant here.
 */
public interface ILabelVariableFilterAttributes extends ICategoricalFilterAttributes {
	public static final short DEFAULT_VALUE = 9;

	/**
	 * The gap at 10 stays. The ids are fixed literals, not positions.
	 */
	public static final short MAXIMUM_SIZE = 11;

	public static final short TYPE = 12;
}
