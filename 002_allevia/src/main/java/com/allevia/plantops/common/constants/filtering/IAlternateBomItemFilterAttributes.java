package com.allevia.plantops.common.constants.filtering;

/**
 * Alternate BOM item ids 5 to 8 follow the keyed base ids.
 */
public interface IAlternateBomItemFilterAttributes extends IKeyedFilterAttributes {
	/**
	 * 5 and 6 match BOM_ITEM_KEY and BOM_KEY of IConsumptionPlanFilterAttributes.
	 */
	public static final short BOM_ITEM_KEY = 5;

	public static final short BOM_KEY = 6;

	public static final short PART_NUMBER = 7;

	public static final short PART_REVISION = 8;
}
