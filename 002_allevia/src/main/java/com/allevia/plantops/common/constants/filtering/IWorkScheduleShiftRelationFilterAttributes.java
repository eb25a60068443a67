/*
 * Link between a work schedule and a shift, with ids 2 to 4 on top of IBaseFilterAttributes.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IWorkScheduleShiftRelationFilterAttributes extends
		IBaseFilterAttributes {
	public static final short SITE_NUM = 2;

	public static final short WORK_SCHEDULE_KEY = 3;

	public static final short SHIFT_KEY = 4;
}
