package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; resource condition filters use only the categorical base attributes.
 */
public interface IResourceConditionFilterAttributes extends ICategoricalFilterAttributes {
}
