package com.allevia.plantops.common.constants.filtering;

/**
 * Process order item ids 9 to 13 follow the categorical base ids.
 */
public interface IProcessOrderItemFilterAttributes extends ICategoricalFilterAttributes {
	public static final short ORDER_KEY = 9;

	/**
	 * Part number and revision are 10 and 11, one above their ids in IPartFilterAttributes.
	 */
	public static final short PART_NUMBER = 10;

	public static final short PART_REVISION = 11;

	public static final short PART_ASSOCIATION_TYPE = 12;

	public static final short QUANTITY = 13;
}
