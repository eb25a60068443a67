package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; locale filters use only the categorical base attributes.
 */
public interface ILocaleFilterAttributes extends ICategoricalFilterAttributes {
}
