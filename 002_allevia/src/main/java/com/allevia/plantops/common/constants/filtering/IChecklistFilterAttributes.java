package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; checklist filters use only the categorical base attributes.
 */
public interface IChecklistFilterAttributes extends ICategoricalFilterAttributes {
}
