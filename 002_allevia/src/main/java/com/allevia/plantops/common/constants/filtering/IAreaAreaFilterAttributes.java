package com.allevia.plantops.common.constants.filtering;

/**
 * Declares no ids of its own; the area-area (parent area, child area) link uses the parent key,
 * child key and site number of IResourceHierarchyFilterAttributes.
 */
public interface IAreaAreaFilterAttributes extends IResourceHierarchyFilterAttributes {
}
