/*
 * Step history filter ids 5 to 24 on top of IKeyedFilterAttributes. The completion fields (8 to
 * 14) and the start fields (19 to 23) each hold a comment, a count, a pause duration and a time
 * and user. Only completion also has a quantity and a reason.
 */
package com.allevia.plantops.common.constants.filtering;

public interface ITrackedObjectStepHistoryFilterAttributes extends
		IKeyedFilterAttributes {
	public static final short TRACKED_OBJECT_KEY = 5;

	public static final short TRACKED_OBJECT_TYPE = 6;

	public static final short BOX_REVISION = 7;

	public static final short COMPLETE_COMMENT = 8;

	/**
	 * COMPLETE_COUNT (9) and START_COUNT (20) are separate ids, so filters on start and on
	 * completion counts never collide.
	 */
	public static final short COMPLETE_COUNT = 9;
	
	public static final short COMPLETE_PAUSE_DURATION = 10;

	public static final short COMPLETE_QUANTITY = 11;
	
	public static final short COMPLETE_REASON = 12;

	public static final short COMPLETE_TIME = 13;
	
	public static final short COMPLETE_USER_NAME = 14;
	
	public static final short OPERATION_NAME = 15;

	public static final short PRODUCTION_LINE_NAME = 16;
	
	public static final short ROUTE_NAME = 17;
	
	public static final short ROUTE_STEP_NAME = 18;
	
	/**
	 * Start fields come after the location names, so they are not next to their completion
	 * counterparts.
	 */
	public static final short START_COMMENT = 19;
	
	public static final short START_COUNT = 20;
	
	public static final short START_PAUSE_DURATION = 21;
	
	public static final short START_TIME = 22;

	public static final short START_USER_NAME = 23;

	public static final short WORK_CENTER_NAME = 24;
	
}
