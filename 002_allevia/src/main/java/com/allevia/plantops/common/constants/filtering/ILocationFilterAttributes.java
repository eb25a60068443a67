package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; location filters use only the categorical base attributes.
 */
public interface ILocationFilterAttributes extends ICategoricalFilterAttributes {
}
