package com.allevia.plantops.common.constants.filtering;

/**
 * Label history ids start at 4 on top of IBaseFilterAttributes; a history entry has no name, and
 * its own key is LABEL_HISTORY_KEY (10), not 2. 6, 9 and 15 have no constant here.
 */
public interface ILabelHistoryFilterAttributes extends IBaseFilterAttributes {
	/**
	 * SITE_NUMBER stays at the keyed position 4, even though 2 and 3 carry no constant here.
	 */
	public static final short SITE_NUMBER = 4;

	public static final short LABEL_KEY = 5;

	public static final short ACTION = 7;

	public static final short USER_NAME = 8;

	public static final short LABEL_HISTORY_KEY = 10;

	public static final short PRINTER = 11;

	public static final short WORKSTATION = 12;

	public static final short ACTION_TIME = 13;

	public static final short RESULT = 14;

	/**
	 * This is the highest id here. 15 is skipped, so a new attribute takes 17.
	 */
	public static final short GUID = 16;
}
