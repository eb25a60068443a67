/*
 * Adds one categorical filter id for version configuration: OBJECT_TYPE = 9.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IVPVersionConfigFilterAttributes extends ICategoricalFilterAttributes {
	public static final short OBJECT_TYPE = 9;
}
