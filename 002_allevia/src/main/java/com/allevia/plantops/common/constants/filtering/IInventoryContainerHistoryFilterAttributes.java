package com.allevia.plantops.common.constants.filtering;

/**
 * Inventory container history ids 5 to 14 follow the keyed base ids, in the order of
 * ISublotStorageHistoryFilterAttributes with the container's parent added.
 */
public interface IInventoryContainerHistoryFilterAttributes extends IKeyedFilterAttributes {
	/**
	 * Ids start at 5 because IKeyedFilterAttributes holds 2 to 4.
	 */
	public static final short INVENTORY_CONTAINER_KEY = 5;

	public static final short INVENTORY_CONTAINER_TYPE = 6;

	public static final short INVENTORY_CONTAINER_PARENT_KEY = 7;

	public static final short INVENTORY_CONTAINER_PARENT_TYPE = 8;

	/**
	 * Entry ids 9 to 11 and exit ids 12 to 14 both run shift key, time, user name. Keep the two
	 * triples aligned.
	 */
	public static final short ENTRY_SHIFT_KEY = 9;

	public static final short ENTRY_TIME = 10;

	public static final short ENTRY_USER_NAME = 11;

	public static final short EXIT_SHIFT_KEY = 12;

	public static final short EXIT_TIME = 13;

	public static final short EXIT_USER_NAME = 14;
}
