package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; equipment class filters use only the categorical base attributes.
 */
public interface IEquipmentClassFilterAttributes extends ICategoricalFilterAttributes {
}
