package com.allevia.plantops.common.constants.filtering;

/**
 * Column definitions add the type and key of the object a column refers to, 7 and 8.
 */
public interface IATColumnDefinitionFilterAttributes extends IKeyedFilterAttributes {
	/**
	 * Ids 5 and 6, which other keyed sub-interfaces use, are left unused here.
	 */
	public static final short REFERENCED_TYPE = 7;

	public static final short REFERENCED_KEY = 8;
}
