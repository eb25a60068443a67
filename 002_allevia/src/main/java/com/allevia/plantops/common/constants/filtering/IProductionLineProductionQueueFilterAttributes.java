package com.allevia.plantops.common.constants.filtering;

/**
 * Declares no ids of its own; the production line-production queue link uses the parent key,
 * child key and site number of IResourceHierarchyFilterAttributes.
 */
public interface IProductionLineProductionQueueFilterAttributes extends
		IResourceHierarchyFilterAttributes {
}
