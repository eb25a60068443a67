package com.allevia.plantops.common.constants.filtering;

/**
 * Equipment ids run from 19 to 31, after those taken by IAbstractResourceFilterAttributes; 27 and
 * 29 have no constant here. Version strings are matched on VALIDITY_FIRST_VPVERSION_LEVEL with
 * the pattern operator.
 */
public interface IEquipmentFilterAttributes extends IAbstractResourceFilterAttributes {
	/**
	 * TOOL takes 19, the first id left free by IAbstractResourceFilterAttributes. The same ids
	 * mean other columns in IProductionLineFilterAttributes, so always read an id through its own
	 * interface.
	 */
	public static final short TOOL = 19;

	public static final short WORK_CENTER_KEY = 20;

	public static final short PRODUCTION_LINE_KEY = 21;

	public static final short LOCATION_KEY = 22;

	public static final short LOCATION_NAME = 23;

	public static final short VALIDITY_START_TIME = 24;

	public static final short VALIDITY_END_TIME = 25;

	/**
	 * The same attribute is 23 in IProductionLineFilterAttributes. Renumbering either one moves
	 * only that interface.
	 */
	public static final short VALIDITY_FIRST_VPVERSION_LEVEL = 26;

	public static final short WORK_SCHEDULE_KEY = 28;

	public static final short CAPACITY = 30;

	public static final short SUBLOT_ACCESS_TYPE = 31;
}
