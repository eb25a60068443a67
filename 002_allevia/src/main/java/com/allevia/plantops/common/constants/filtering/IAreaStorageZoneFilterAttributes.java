package com.allevia.plantops.common.constants.filtering;

/**
 * Declares no ids of its own; the area-storage zone link uses the parent key, child key and site
 * number of IResourceHierarchyFilterAttributes.
 */
public interface IAreaStorageZoneFilterAttributes extends IResourceHierarchyFilterAttributes {
}
