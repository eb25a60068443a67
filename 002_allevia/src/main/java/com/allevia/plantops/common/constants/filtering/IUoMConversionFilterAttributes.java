/*
 * Adds one categorical filter id for unit conversions: TARGET_SYMBOL = 9.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IUoMConversionFilterAttributes extends ICategoricalFilterAttributes
{
	public static final short TARGET_SYMBOL = 9;
}
