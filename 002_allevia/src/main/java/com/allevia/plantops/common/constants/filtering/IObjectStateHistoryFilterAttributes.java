package com.allevia.plantops.common.constants.filtering;

/**
 * Object state history ids 5 to 11 follow the keyed base ids. ENTRY_TIME_U is the entry time in
 * universal time.
 */
public interface IObjectStateHistoryFilterAttributes extends IKeyedFilterAttributes {
	/**
	 * OBJECT_TYPE is 5 here but 9 in IObjectStateFilterAttributes, and OBJECT_KEY is 9 here but 11
	 * there.
	 */
	public static final short OBJECT_TYPE = 5;

	public static final short FSM_RELATIONSHIP_NAME = 6;

	public static final short STATE_NAME = 7;

	public static final short ENTRY_TIME = 8;

	public static final short OBJECT_KEY = 9;

	public static final short EXIT_TIME = 10;

	public static final short ENTRY_TIME_U = 11;
}
