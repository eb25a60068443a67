package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; application table definition filters use only the categorical base attributes.
 */
public interface IATDefinitionFilterAttributes extends ICategoricalFilterAttributes {
}
