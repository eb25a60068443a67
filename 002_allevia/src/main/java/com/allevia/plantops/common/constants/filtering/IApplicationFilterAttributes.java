package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; application filters use only the categorical base attributes.
 */
public interface IApplicationFilterAttributes extends ICategoricalFilterAttributes {
}
