/*
 * Task group filter attribute ids 9 to 12. Of the names it shares with ITaskFilterAttributes, only
 * LARGE_IMAGE_KEY has the same value.
 */
package com.allevia.plantops.common.constants.filtering;

public interface ITaskGroupFilterAttributes extends ICategoricalFilterAttributes {

	public static final short SHORT_DESCRIPTION = 9;
	
	public static final short LARGE_IMAGE_KEY = 10;
	
	public static final short SMALL_IMAGE_KEY = 11;
	
	public static final short MESSAGE_PACK_KEY = 12;

}
