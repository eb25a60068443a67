package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; storage unit class filters use only the categorical base attributes.
 */
public interface IStorageUnitClassFilterAttributes extends ICategoricalFilterAttributes {
}
