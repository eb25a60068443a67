/*
 * Adds no ids; every constant it carries is inherited from ICategoricalFilterAttributes.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IWorkScheduleFilterAttributes extends
	ICategoricalFilterAttributes {
}
