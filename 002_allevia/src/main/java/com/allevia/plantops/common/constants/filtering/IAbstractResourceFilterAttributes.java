package com.allevia.plantops.common.constants.filtering;

/**
 * Status attributes common to resources (production lines, work centers, equipment, work flows),
 * numbered from 9. Ids up to 18 are reserved here; resource sub-interfaces start at 19.
 */
public interface IAbstractResourceFilterAttributes extends ICategoricalFilterAttributes {
	public static final short PRIORITY = 9;

	public static final short STATUS = 10;

	public static final short STATE = 11;

	public static final short STEP_START_TIME = 12;

	public static final short STEP_COMPLETE_TIME = 13;

	public static final short RESOURCE_ROUTE_NAME = 14;

	public static final short RESOURCE_STEP_NAME = 15;

	/**
	 * This is the last defined id. 17 and 18 are still free in the reserved range, so a new status
	 * attribute can take one without clashing with sub-interfaces.
	 */
	public static final short RESOURCE_CONDITION = 16;
}
