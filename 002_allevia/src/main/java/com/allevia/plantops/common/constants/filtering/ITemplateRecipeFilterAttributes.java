/*
 * Adds a single filter attribute id, ROUTE_KEY = 9, to the categorical set for template recipes.
 */
package com.allevia.plantops.common.constants.filtering;

public interface ITemplateRecipeFilterAttributes extends
		ICategoricalFilterAttributes {
	public static final short ROUTE_KEY = 9;
}
