package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; shift filters use only the categorical base attributes.
 */
public interface IShiftFilterAttributes extends ICategoricalFilterAttributes {
}
