package com.allevia.plantops.common.constants.filtering;

/**
 * Persistent object ids 5 to 8 follow the keyed base ids. Persistent objects are searched by site
 * id, not by site number.
 */
public interface IPersistentObjectFilterAttributes extends IKeyedFilterAttributes {
	public static final short CREATION_TIME = 5;

	public static final short LAST_MODIFIED_TIME = 6;

	public static final short CLASS_NAME = 7;

	/**
	 * SITE_ID (8) is separate from the inherited SITE_NUMBER (4).
	 */
	public static final short SITE_ID = 8;
}
