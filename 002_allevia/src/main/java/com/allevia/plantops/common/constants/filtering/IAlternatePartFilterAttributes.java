package com.allevia.plantops.common.constants.filtering;

/**
 * Alternate part ids 5 to 8 follow the keyed base ids; 5 and 6 match
 * IAlternatePartGroupFilterAttributes.
 */
public interface IAlternatePartFilterAttributes extends IKeyedFilterAttributes {
	public static final short PARENT_KEY = 5;

	public static final short PARENT_TYPE = 6;

	/**
	 * PART_NUMBER and PART_REVISION also use 7 and 8 in IAlternateBomItemFilterAttributes.
	 */
	public static final short PART_NUMBER = 7;

	public static final short PART_REVISION = 8;
}
