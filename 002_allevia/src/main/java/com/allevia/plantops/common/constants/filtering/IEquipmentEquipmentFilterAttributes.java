package com.allevia.plantops.common.constants.filtering;

/**
 * Declares no ids of its own; the equipment-equipment (parent, child) link uses the parent key,
 * child key and site number of IResourceHierarchyFilterAttributes.
 */
public interface IEquipmentEquipmentFilterAttributes extends IResourceHierarchyFilterAttributes {
}
