package com.allevia.plantops.common.constants.filtering;

/**
 * Log item ids start at 2 on top of IBaseFilterAttributes; a log entry is searched by level and
 * source rather than by key and name, so 2 and 3 are the log level and the source id.
 */
public interface ILogItemFilterAttributes extends IBaseFilterAttributes {
	public static final short LOG_LEVEL = 2;

	public static final short SRC_ID = 3;

	public static final short SITE_NUMBER = 4;

	/**
	 * Source ids 3, 5 and 6 are split by SITE_NUMBER, which is kept at 4.
	 */
	public static final short SRC_IP_ADDRESS = 5;

	public static final short SRC_TYPE = 6;

	public static final short LOG_ENTRY_SEQ = 7;

	public static final short LOG_MESSAGE = 8;
}
