/*
 * These carrier ids reuse names found elsewhere with other values; COMMENT and LOCATION_NAME here
 * are 10 and 11.
 */
package com.allevia.plantops.common.constants.filtering;

/**
 * Carrier ids 9 to 14 follow the categorical base ids.
 */
public interface ICarrierFilterAttributes extends ICategoricalFilterAttributes {
	public static final short CARRIER_TYPE = 9;

	public static final short COMMENT = 10;

	public static final short LOCATION_NAME = 11;

	/**
	 * A parent carrier can be matched by name (12) or by key (13), as two separate ids.
	 */
	public static final short PARENT_CARRIER_NAME = 12;

	public static final short PARENT_CARRIER_KEY = 13;

	public static final short SUBLOT_ACCESS_TYPE = 14;
}
