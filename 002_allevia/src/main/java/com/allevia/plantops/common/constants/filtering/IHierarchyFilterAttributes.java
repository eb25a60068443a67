package com.allevia.plantops.common.constants.filtering;

/**
 * Adds no ids; hierarchy filters use only the categorical base attributes.
 */
public interface IHierarchyFilterAttributes extends ICategoricalFilterAttributes {
}
