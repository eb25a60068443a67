/*
 * Adds no ids; every constant it carries is inherited from IResourceHierarchyFilterAttributes.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IWorkCenterProductionQueueFilterAttributes extends IResourceHierarchyFilterAttributes
{
}
