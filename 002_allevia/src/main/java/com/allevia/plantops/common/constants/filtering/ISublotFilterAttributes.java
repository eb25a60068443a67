/*
 * Sublot attribute ids used in filter constraints; they continue the categorical base ids without
 * gaps, so the next free id is 29.
 */
package com.allevia.plantops.common.constants.filtering;

/**
 * Sublot ids 9 to 28 follow the categorical base ids. CARRIER_KEY (10) and CONTAINER_KEY (18)
 * read the same column; CONTAINER_KEY is the one paired with CONTAINER_TYPE.
 */
public interface ISublotFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * The same value 9 means LOCATION_KEY in the storage unit filters, so an id is only read
	 * together with its interface.
	 */
	public static final short BATCH_KEY = 9;

	public static final short CARRIER_KEY = 10;

	public static final short LOGICALLY_EMPTY = 11;

	public static final short LOGICALLY_EMPTY_QUANTITY = 12;

	public static final short QUANTITY = 13;

	public static final short INITIAL_QUANTITY = 14;

	public static final short POTENCY = 15;

	public static final short QUANTITY_CONSUMED = 16;

	public static final short QUANTITY_SCRAPPED_CONSUMED = 17;

	public static final short CONTAINER_KEY = 18;

	/**
	 * Sits right after the key it types; CARRIER_KEY at 10 has no matching type id in this
	 * interface.
	 */
	public static final short CONTAINER_TYPE = 19;

	public static final short INVENTORY_CONTAINER_ENTRY_TIME = 20;

	public static final short AUDIT_TIME = 21;

	public static final short EXPIRATION_TIME = 22;

	public static final short BATCH_TYPE = 23;

	public static final short JOINED_START_TIME = 24;

	public static final short JOINED_END_TIME = 25;

	public static final short LOADED_TIME = 26;

	public static final short LOADED_TIME_LONG = 27;

	public static final short WORKING_SUBLOT = 28;
}
