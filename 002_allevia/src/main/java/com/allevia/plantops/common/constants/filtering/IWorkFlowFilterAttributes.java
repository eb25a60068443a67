/*
 * Adds no ids; every constant it carries is inherited from IAbstractResourceFilterAttributes.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IWorkFlowFilterAttributes extends
		IAbstractResourceFilterAttributes
{
}
