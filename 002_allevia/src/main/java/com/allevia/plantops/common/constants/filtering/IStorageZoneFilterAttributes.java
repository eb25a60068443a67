package com.allevia.plantops.common.constants.filtering;

/**
 * The only attribute added to the categorical base ids is the location key, 9.
 */
public interface IStorageZoneFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * LOCATION_KEY is also 9 in ISiteFilterAttributes.
	 */
	public static final short LOCATION_KEY = 9;
}
