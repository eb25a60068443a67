package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; state proxy filters use only the categorical base attributes.
 */
public interface IStateProxyFilterAttributes extends ICategoricalFilterAttributes {
}
