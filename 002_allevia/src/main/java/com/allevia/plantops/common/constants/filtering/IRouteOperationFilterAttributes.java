package com.allevia.plantops.common.constants.filtering;

/**
 * Route operation validity ids are 12 to 14; version strings are matched on
 * VALIDITY_FIRST_VPVERSION_LEVEL with the pattern operator.
 */
public interface IRouteOperationFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * Validity ids start at 12, and 9 to 11 have no constant here.
	 */
	public static final short VALIDITY_START_TIME = 12;

	public static final short VALIDITY_END_TIME = 13;

	public static final short VALIDITY_FIRST_VPVERSION_LEVEL = 14;
}
