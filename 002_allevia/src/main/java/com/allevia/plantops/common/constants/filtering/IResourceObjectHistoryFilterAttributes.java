package com.allevia.plantops.common.constants.filtering;

/**
 * Resource history ids 5 to 18 follow the keyed base ids. RESOURCE_KEY and RESOURCE_TYPE name the
 * resource the history belongs to; the type is its class name.
 */
public interface IResourceObjectHistoryFilterAttributes extends IKeyedFilterAttributes {
	public static final short RESOURCE_KEY = 5;

	public static final short RESOURCE_TYPE = 6;

	/**
	 * Complete ids 7 to 11 and start ids 16 to 18 are not paired by a fixed offset, so look each
	 * one up by name.
	 */
	public static final short COMPLETE_COMMENT = 7;

	public static final short COMPLETE_COUNT = 8;

	public static final short COMPLETE_REASON = 9;

	public static final short COMPLETE_TIME = 10;

	public static final short COMPLETE_USER_NAME = 11;

	public static final short RESOURCE_CONDITION = 12;

	public static final short RESOURCE_ROUTE_NAME = 13;

	public static final short RESOURCE_STEP_NAME = 14;

	/**
	 * QUEUE_TIME at 15 sits between the resource step name and the start ids.
	 */
	public static final short QUEUE_TIME = 15;

	public static final short START_COMMENT = 16;

	public static final short START_TIME = 17;

	public static final short START_USER_NAME = 18;
}
