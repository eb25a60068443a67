package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; label design tag set definition filters use only the categorical base attributes.
 */
public interface ILDTagSetDefinitionFilterAttributes extends ICategoricalFilterAttributes {
}
