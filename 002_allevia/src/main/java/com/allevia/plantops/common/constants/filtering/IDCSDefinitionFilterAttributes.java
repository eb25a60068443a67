package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; data collection set definition filters use only the categorical base attributes.
 */
public interface IDCSDefinitionFilterAttributes extends ICategoricalFilterAttributes {
}
