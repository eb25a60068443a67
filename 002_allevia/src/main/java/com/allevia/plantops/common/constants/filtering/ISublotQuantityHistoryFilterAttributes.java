package com.allevia.plantops.common.constants.filtering;

/**
 * Sublot quantity history ids 9 to 13 follow the categorical base ids.
 */
public interface ISublotQuantityHistoryFilterAttributes extends ICategoricalFilterAttributes {
	public static final short SUBLOT_KEY = 9;

	/**
	 * BEGIN_TIME and END_TIME are 10 and 11.
	 */
	public static final short BEGIN_TIME = 10;

	public static final short END_TIME = 11;

	public static final short TRANSFER_TYPE = 12;

	public static final short TRANSACTION_NAME = 13;
}
