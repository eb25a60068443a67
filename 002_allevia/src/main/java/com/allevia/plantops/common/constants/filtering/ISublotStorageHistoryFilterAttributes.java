/*
 * Short ids naming the sublot storage history attributes that a filter can refer to. They run from
 * 5 to 13 on top of IKeyedFilterAttributes.
 */
package com.allevia.plantops.common.constants.filtering;

public interface ISublotStorageHistoryFilterAttributes extends IKeyedFilterAttributes {
	public static final short SUBLOT_KEY = 5;

	public static final short INVENTORY_CONTAINER_KEY = 6;

	public static final short INVENTORY_CONTAINER_TYPE = 7;

	/**
	 * Entry (8 to 10) and exit (11 to 13) each carry a shift key, a time and a user name, in the
	 * same order.
	 */
	public static final short ENTRY_SHIFT_KEY = 8;

	public static final short ENTRY_TIME = 9;

	public static final short ENTRY_USER_NAME = 10;

	public static final short EXIT_SHIFT_KEY = 11;
	
	public static final short EXIT_TIME = 12;
	
	public static final short EXIT_USER_NAME = 13;
}
