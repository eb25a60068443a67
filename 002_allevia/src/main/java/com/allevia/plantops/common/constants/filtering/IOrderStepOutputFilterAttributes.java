package com.allevia.plantops.common.constants.filtering;

/**
 * Order step output ids 5 to 13 follow the keyed base ids; 7 and 11 have no constant here. The
 * quantity and part ids differ from those of IOrderStepInputFilterAttributes.
 */
public interface IOrderStepOutputFilterAttributes extends IKeyedFilterAttributes {
	public static final short ORDER_STEP_KEY = 5;

	public static final short OBJECT_TYPE = 6;

	/**
	 * Planned quantity is 8 here against 11 for inputs. Actual quantity is 9 against 12, and part
	 * key is 10 against 9.
	 */
	public static final short PLANNED_QUANTITY = 8;

	public static final short ACTUAL_QUANTITY = 9;

	public static final short PART_KEY = 10;

	public static final short CARRIER_CLASS_KEY = 12;

	public static final short STORAGE_UNIT_CLASS_KEY = 13;
}
