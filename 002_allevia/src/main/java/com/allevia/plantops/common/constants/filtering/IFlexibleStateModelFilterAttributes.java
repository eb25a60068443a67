package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; flexible state model filters use only the categorical base attributes.
 */
public interface IFlexibleStateModelFilterAttributes extends ICategoricalFilterAttributes {
}
