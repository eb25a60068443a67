package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; flexible state model configuration filters use only the categorical base
 * attributes.
 */
public interface IFSMConfigFilterAttributes extends ICategoricalFilterAttributes {
}
