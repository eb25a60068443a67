/*
 * Test instance filter attribute ids 9 to 27, added to the categorical set. They cover who ran the
 * test and where (user, route, step, operation, location and line), the object tested, the outcome
 * flags, the timing and the counts.
 */
package com.allevia.plantops.common.constants.filtering;

public interface ITestInstanceFilterAttributes extends
		ICategoricalFilterAttributes {
	/**
	 * These are compile-time constants, so their values are copied into the code that uses them. A
	 * changed value only reaches code that is rebuilt.
	 */
	public static final short USER_NAME = 9;

	public static final short ROUTE_NAME = 10;

	public static final short LOCATION_NAME = 11;

	public static final short ROUTE_STEP_NAME = 12;

	public static final short OPERATION_NAME = 13;
	
	public static final short OBJECT_KEY = 14;
	
	public static final short TEST_PASSED = 15;
	
	public static final short TEST_VALID = 16;
	
	public static final short OBJECT_NAME = 17;
	
	public static final short OBJECT_TYPE = 18;
	
	/**
	 * END_TIME (19) comes before START_TIME (20), so the id order does not follow the order of
	 * events.
	 */
	public static final short TEST_END_TIME = 19;
	
	public static final short TEST_START_TIME = 20;
	
	public static final short TEST_DEFINITION_KEY = 21;
	
	public static final short COMMENT = 22;

	public static final short TRACKED_OBJECT_HISTORY_KEY = 23;
	
	public static final short PRODUCTION_LINE_NAME = 24;
	
	public static final short TEST_EQUIPMENT_KEY = 25;
	
	/**
	 * COMPLETE_COUNT and PASS_COUNT are the last ids, 26 and 27.
	 */
	public static final short COMPLETE_COUNT = 26;
	
	public static final short PASS_COUNT = 27;
	
}
