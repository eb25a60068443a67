/*
 * User group categorical filter ids 9 to 12: display name, enabled flag, privilege and shift key.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IUserGroupFilterAttributes extends ICategoricalFilterAttributes {
	public static final short DISPLAY_NAME 	= 9;
	public static final short ENABLED 	= 10;
	public static final short PRIVILEGE = 11;
	public static final short SHIFT_KEY = 12;
}
