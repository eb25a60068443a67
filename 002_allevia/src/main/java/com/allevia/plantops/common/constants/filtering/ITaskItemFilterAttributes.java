/*
 * Task item filter attribute ids 9 to 16, added to the categorical set.
 */
package com.allevia.plantops.common.constants.filtering;

public interface ITaskItemFilterAttributes extends ICategoricalFilterAttributes {

	public static final short FORM_KEY = 9;
	
	public static final short ACTIVITY_STE_KEY = 10;
	
	public static final short LARGE_IMAGE_KEY = 11;
	
	public static final short SMALL_IMAGE_KEY = 12;
	
	/**
	 * The three access privilege key slots take the consecutive ids 13, 14 and 15.
	 */
	public static final short ACCESS_PRIVILEGE_KEY_1 = 13;
	
	public static final short ACCESS_PRIVILEGE_KEY_2 = 14;
	
	public static final short ACCESS_PRIVILEGE_KEY_3 = 15;
	
	public static final short FILTER_KEY = 16;

}
