/*
 * Queue history filter ids 5 to 18 on top of IKeyedFilterAttributes. A begin group (comment, time,
 * user) and an end group come with the tracked object key and type, the pause duration and the
 * line, queue and route names.
 */
package com.allevia.plantops.common.constants.filtering;

public interface ITrackedObjectQueueHistoryFilterAttributes extends
		IKeyedFilterAttributes {
	public static final short TRACKED_OBJECT_KEY = 5;

	public static final short TRACKED_OBJECT_TYPE = 6;

	/**
	 * The begin fields (7 to 9) and the end fields (11 to 13) both follow the order comment, time,
	 * user name.
	 */
	public static final short BEGIN_COMMENT = 7;

	public static final short BEGIN_TIME = 8;

	public static final short BEGIN_USER_NAME = 9;

	public static final short BOX_REVISION = 10;
	
	public static final short END_COMMENT = 11;
	
	public static final short END_TIME = 12;
	
	public static final short END_USER_NAME = 13;
	
	public static final short PAUSE_DURATION = 14;
	
	public static final short PRODUCTION_LINE_NAME = 15;
	
	public static final short PRODUCTION_QUEUE_NAME = 16;
	
	public static final short QUEUE_NAME = 17;
	
	public static final short ROUTE_NAME = 18;

}
