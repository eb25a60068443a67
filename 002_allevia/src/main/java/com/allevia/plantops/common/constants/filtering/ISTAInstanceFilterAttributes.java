package com.allevia.plantops.common.constants.filtering;

/**
 * State attribute instance ids 5 to 7 follow the keyed base ids. STA_COLUMN selects an attribute
 * column of the instance table, named by the constraint's attribute identifier.
 */
public interface ISTAInstanceFilterAttributes extends IKeyedFilterAttributes {
	public static final short LAST_MODIFIED_TIME = 5;

	public static final short STA_COLUMN = 6;

	/**
	 * This is 7 here but 12 in IObjectStateFilterAttributes.
	 */
	public static final short OBJECT_STATE_HISTORY_KEY = 7;
}
