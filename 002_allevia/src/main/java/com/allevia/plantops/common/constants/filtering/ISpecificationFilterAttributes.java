package com.allevia.plantops.common.constants.filtering;

/**
 * Specification limit ids 5 to 10 follow the keyed base ids, from the upper boundary down to the
 * lower one.
 */
public interface ISpecificationFilterAttributes extends IKeyedFilterAttributes {
	/**
	 * The ids mirror around the middle: boundaries are 5 and 10, spec limits 6 and 9, control
	 * limits 7 and 8.
	 */
	public static final short UPPER_BOUNDARY = 5;

	public static final short UPPER_SPEC_LIMIT = 6;

	public static final short UPPER_CONTROL_LIMIT = 7;

	public static final short LOWER_CONTROL_LIMIT = 8;

	public static final short LOWER_SPEC_LIMIT = 9;

	public static final short LOWER_BOUNDARY = 10;
}
