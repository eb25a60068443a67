package com.allevia.plantops.common.constants.filtering;

/**
 * Process BOM item ids run from 10 to 17 after the categorical base ids; 9 has no constant here.
 */
public interface IProcessBomItemFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * PART_NUMBER is 10 here but 9 in IPartFilterAttributes.
	 */
	public static final short PART_NUMBER = 10;

	public static final short PART_REVISION = 11;

	public static final short BOM_KEY = 12;

	public static final short PROCESSING_TYPE = 13;

	public static final short REPLACEMENT_TYPE = 14;

	/**
	 * Lower boundary, quantity and upper boundary are 15, 16 and 17, from lowest to highest.
	 */
	public static final short LOWER_BOUNDARY_QUANTITY = 15;

	public static final short QUANTITY = 16;

	public static final short UPPER_BOUNDARY_QUANTITY = 17;
}
