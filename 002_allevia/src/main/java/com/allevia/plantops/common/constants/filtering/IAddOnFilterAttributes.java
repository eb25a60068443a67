package com.allevia.plantops.common.constants.filtering;

/**
 * Add-on ids 9 and 10 follow the categorical base ids; library holder filters restrict TYPE to
 * the add-on type they hold.
 */
public interface IAddOnFilterAttributes extends ICategoricalFilterAttributes {
	public static final short TYPE = 9;

	/**
	 * Resources also use 10, for STATUS, so this id only has meaning for add-on filters.
	 */
	public static final short CLASS_NAME = 10;
}
