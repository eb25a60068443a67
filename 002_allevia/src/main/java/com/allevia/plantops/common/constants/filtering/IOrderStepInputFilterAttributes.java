package com.allevia.plantops.common.constants.filtering;

/**
 * Order step input ids 5 to 13 follow the keyed base ids; 7 has no constant here. PART_KEY and
 * PROCESSING_TYPE serve the planned consumption and consumed sublot info filters built on the
 * order step input filter.
 */
public interface IOrderStepInputFilterAttributes extends IKeyedFilterAttributes {
	/**
	 * Ids 5 and 6 match IOrderStepOutputFilterAttributes. From 8 on the two interfaces differ.
	 */
	public static final short ORDER_STEP_KEY = 5;

	public static final short OBJECT_TYPE = 6;

	public static final short SUBLOT_KEY = 8;

	public static final short PART_KEY = 9;

	public static final short PROCESSING_TYPE = 10;

	public static final short PLANNED_QUANTITY = 11;

	public static final short ACTUAL_QUANTITY = 12;

	/**
	 * CONTRIBUTOR_ID is 4 in ISublotRelationFilterAttributes.
	 */
	public static final short CONTRIBUTOR_ID = 13;
}
