package com.allevia.plantops.common.constants.filtering;

/**
 * Declares no ids of its own; the storage zone-carrier link uses the parent key, child key and
 * site number of IResourceHierarchyFilterAttributes.
 */
public interface IStorageZoneCarrierFilterAttributes extends IResourceHierarchyFilterAttributes {
}
