/*
 * Declares no ids of its own. Its constants all come from ICategoricalFilterAttributes.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IWorkCenterClassFilterAttributes extends
		ICategoricalFilterAttributes
{
}
