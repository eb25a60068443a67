/*
 * Work center filter ids 19 to 25 on top of IAbstractResourceFilterAttributes. They cover the
 * production line, the location and the work schedule (key and name), the capacity and the sublot
 * access type.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IWorkCenterFilterAttributes extends
		IAbstractResourceFilterAttributes
{
	/**
	 * The ids start at 19 rather than 9, after those of the abstract resource parent.
	 */
	public static final short PRODUCTIONLINE_KEY 	= 19;

	public static final short LOCATION_KEY 			= 20;
	
	public static final short LOCATION_NAME 			= 21;
	
	public static final short WORK_SCHEDULE_KEY 		= 22;
	
	public static final short WORK_SCHEDULE_NAME 	= 23;
	
	public static final short CAPACITY 				= 24;
	
	public static final short SUBLOT_ACCESS_TYPE 	= 25;
}
