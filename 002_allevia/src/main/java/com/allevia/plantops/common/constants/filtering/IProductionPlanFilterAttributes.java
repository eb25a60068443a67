package com.allevia.plantops.common.constants.filtering;

/**
 * Production plan ids 5 to 7 follow the keyed base ids; they match
 * IConsumptionPlanFilterAttributes.
 */
public interface IProductionPlanFilterAttributes extends IKeyedFilterAttributes {
	/**
	 * Keep 5 to 7 equal to IConsumptionPlanFilterAttributes when changing either interface.
	 */
	public static final short BOM_ITEM_KEY = 5;

	public static final short BOM_KEY = 6;

	public static final short ROUTE_STEP_KEY = 7;
}
