package com.allevia.plantops.common.constants.filtering;

/**
 * Declares no ids of its own; the production line-work center link uses the parent key, child key
 * and site number of IResourceHierarchyFilterAttributes.
 */
public interface IProductionLineWorkCenterFilterAttributes extends
		IResourceHierarchyFilterAttributes {
}
