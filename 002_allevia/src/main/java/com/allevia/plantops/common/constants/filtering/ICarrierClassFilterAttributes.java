package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; carrier class filters use only the categorical base attributes.
 */
public interface ICarrierClassFilterAttributes extends ICategoricalFilterAttributes {
}
