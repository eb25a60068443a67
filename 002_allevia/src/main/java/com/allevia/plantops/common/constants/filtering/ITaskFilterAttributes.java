/*
 * Task filter attribute ids 9 to 14, added to those of ICategoricalFilterAttributes.
 */
package com.allevia.plantops.common.constants.filtering;

public interface ITaskFilterAttributes extends ICategoricalFilterAttributes {

	public static final short TASK_TYPE = 9;
	
	public static final short LARGE_IMAGE_KEY = 10;
	
	public static final short MESSAGE_PACK_KEY = 11;
	
	public static final short SMALL_IMAGE_KEY = 12;
	
	public static final short TASKPERMITTEDPRIVILEGEKEY=13;
	
	/**
	 * This is 14 here but 9 in ITaskGroupFilterAttributes.
	 */
	public static final short SHORT_DESCRIPTION=14;
}
