/*
 * Filter attribute ids 9 to 38 shared by trackable objects. They cover accounts, container,
 * location, production line and queue, route and step, state and status, work center and
 * equipment. IUnitFilterAttributes extends this set and numbers its own ids from 39, one past
 * TRACKABLE_ATTRIBUTE_COUNT.
 */
package com.allevia.plantops.common.constants.filtering;

public interface ITrackableFilterAttributes extends
		ICategoricalFilterAttributes {

	/**
	 * The four account keys use the consecutive ids 9 to 12.
	 */
	public static final short BILL_ACCOUNT_KEY = 9;
	
	public static final short BUILD_ACCOUNT_KEY = 10;
	
	public static final short SHIP_ACCOUNT_KEY = 11;
	
	public static final short USER_ACCOUNT_KEY = 12;

	public static final short CONTAINER_NAME = 13;

	public static final short CONTAINER_TYPE = 14;

	public static final short LOCATION_NAME = 15;

	public static final short ROUTE_OPERATION_KEY = 16;

	public static final short ROUTE_OPERATION_NAME = 17;

	public static final short PRODUCTION_LINE_KEY = 18;

	public static final short PRODUCTION_LINE_NAME = 19;

	/**
	 * Most places are represented by a key and name pair on adjacent ids, for example production
	 * queue 20 and 21.
	 */
	public static final short PRODUCTION_QUEUE_KEY = 20;

	public static final short PRODUCTION_QUEUE_NAME = 21;

	public static final short ROUTE_QUEUE_KEY = 22;

	public static final short ROUTE_QUEUE_NAME = 23;

	public static final short ROUTE_KEY = 24;

	public static final short ROUTE_NAME = 25;

	public static final short ROUTE_STEP_KEY = 26;

	public static final short ROUTE_STEP_NAME = 27;

	public static final short STATE = 28;

	public static final short STATUS = 29;

	public static final short STEP_COMPLETE_TIME = 30;

	public static final short STEP_START_TIME = 31;

	public static final short TBOM_KEY = 32;

	public static final short TRACKED_OBJECT_STATUS_KEY = 33;

	public static final short WORK_CENTER_KEY = 34;

	public static final short WORK_CENTER_NAME = 35;
	
	public static final short CONTAINER_KEY = 36;

	public static final short EQUIPMENT_KEY = 37;

	/**
	 * TRACKABLE_ATTRIBUTE_COUNT below is set to this value (38). Because IUnitFilterAttributes
	 * starts at the literal 39, adding an id after this one would clash with SERIAL_NUMBER unless
	 * both are updated.
	 */
	public static final short EQUIPMENT_NAME = 38;
	
	// Highest attribute id defined here; sub-interfaces continue numbering after it.
	public static final short TRACKABLE_ATTRIBUTE_COUNT = EQUIPMENT_NAME;

}
