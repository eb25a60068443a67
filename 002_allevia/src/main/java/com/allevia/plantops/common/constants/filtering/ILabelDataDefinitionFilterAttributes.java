package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; label data definition filters use only the categorical base attributes.
 */
public interface ILabelDataDefinitionFilterAttributes extends ICategoricalFilterAttributes {
}
