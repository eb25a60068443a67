package com.allevia.plantops.common.constants.filtering;

/**
 * Production line ids run from 20 to 27, after those taken by IAbstractResourceFilterAttributes;
 * 24 has no constant here. Version strings are matched on VALIDITY_FIRST_VPVERSION_LEVEL with the
 * pattern operator.
 */
public interface IProductionLineFilterAttributes extends IAbstractResourceFilterAttributes {
	/**
	 * LOCATION_NAME is 20 here but 23 in IEquipmentFilterAttributes. Each resource interface
	 * numbers its own ids.
	 */
	public static final short LOCATION_NAME = 20;

	public static final short VALIDITY_START_TIME = 21;

	public static final short VALIDITY_END_TIME = 22;

	public static final short VALIDITY_FIRST_VPVERSION_LEVEL = 23;

	/**
	 * 25 follows the gap at 24.
	 */
	public static final short WORK_SCHEDULE_KEY = 25;

	public static final short CAPACITY = 26;

	public static final short SUBLOT_ACCESS_TYPE = 27;
}
