package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; resource route filters use only the categorical base attributes.
 */
public interface IResourceRouteFilterAttributes extends ICategoricalFilterAttributes {
}
