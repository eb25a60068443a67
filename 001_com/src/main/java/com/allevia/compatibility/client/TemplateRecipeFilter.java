package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ITemplateRecipeFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter used to query TemplateRecipe objects.
 */
public class TemplateRecipeFilter extends Filter implements ITemplateRecipeFilterAttributes, Serializable {

	public TemplateRecipeFilter(Server server) {
		// Every criterion is added to the same filter, and the calls below pass the same code 221
		// when building state criteria.
		super(IObjectTypes.TEMPLATE_RECIPE, server);
	}

	/*
	 * Serialization method(s).
	 */
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		// No transient state needs rebuilding, so default reading is enough.
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// Syncs the inner data before default serialization writes it.
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * Matches the passed value against the whole name.
	 */
	public TemplateRecipeFilter forNameEqualTo(String name) {
		// The first argument picks the attribute and the second the comparison; the name methods
		// share attribute 3 and differ only in the operator (1, 8, 9, 10).
		addSearchBy(NAME, (short) 1, name);
		return this;
	}

	/**
	 * Matches names beginning with the passed value.
	 */
	public TemplateRecipeFilter forNameStartingWith(String name) {
		addSearchBy(NAME, (short) 8, name);
		return this;
	}

	/**
	 * Matches names ending with the passed value.
	 */
	public TemplateRecipeFilter forNameEndsWith(String name) {
		addSearchBy(NAME, (short) 9, name);
		return this;
	}

	/**
	 * Matches names containing the passed value.
	 */
	public TemplateRecipeFilter forNameContaining(String name) {
		addSearchBy(NAME, (short) 10, name);
		return this;
	}

	/**
	 * Matches the passed value against the whole siteNumber.
	 */
	public TemplateRecipeFilter forSiteNumberEqualTo(String siteNumber) {
		addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
		return this;
	}

	/**
	 * Matches templateRecipes created before the given time.
	 */
	public TemplateRecipeFilter forCreationTimeLessThan(Time creationTime) {
		// Creation time is attribute 7; 5 and 6 are the strict-below and at-or-above bounds, so
		// both together give a half-open range.
		addSearchBy(CREATION_TIME, (short) 5, creationTime);
		return this;
	}

	/**
	 * Matches templateRecipes created at or after the given time.
	 */
	public TemplateRecipeFilter forCreationTimeGreaterThanOrEqualTo(Time creationTime) {
		addSearchBy(CREATION_TIME, (short) 6, creationTime);
		return this;
	}

	/**
	 * Matches templateRecipes whose creation time of day is before the given time.
	 */
	public TemplateRecipeFilter forCreationTimeOfDayLessThan(Time creationTimeOfDay) {
		// Operators 14 and 15 compare only the time of day, with the same below and at-or-above
		// split.
		addSearchBy(CREATION_TIME, (short) 14, creationTimeOfDay);
		return this;
	}

	/**
	 * Matches templateRecipes whose creation time of day is at or after the given time.
	 */
	public TemplateRecipeFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time creationTimeOfDay) {
		addSearchBy(CREATION_TIME, (short) 15, creationTimeOfDay);
		return this;
	}

	/**
	 * Matches templateRecipes last modified before the given time.
	 */
	public TemplateRecipeFilter forLastModifiedTimeLessThan(Time lastModifiedTime) {
		// Last modified time is attribute 8, with the same operator codes as creation time.
		addSearchBy(LAST_MODIFIED_TIME, (short) 5, lastModifiedTime);
		return this;
	}

	/**
	 * Matches templateRecipes last modified at or after the given time.
	 */
	public TemplateRecipeFilter forLastModifiedTimeGreaterThanOrEqualTo(Time lastModifiedTime) {
		addSearchBy(LAST_MODIFIED_TIME, (short) 6, lastModifiedTime);
		return this;
	}

	/**
	 * Matches templateRecipes whose last modified time of day is before the given time.
	 */
	public TemplateRecipeFilter forLastModifiedTimeOfDayLessThan(Time lastModifiedTimeOfDay) {
		addSearchBy(LAST_MODIFIED_TIME, (short) 14, lastModifiedTimeOfDay);
		return this;
	}

	/**
	 * Matches templateRecipes whose last modified time of day is at or after the given time.
	 */
	public TemplateRecipeFilter forLastModifiedTimeOfDayGreaterThanOrEqualTo(Time lastModifiedTimeOfDay) {
		addSearchBy(LAST_MODIFIED_TIME, (short) 15, lastModifiedTimeOfDay);
		return this;
	}

	/**
	 * Matches the passed value against the whole category.
	 */
	public TemplateRecipeFilter forCategoryEqualTo(String category) {
		addSearchBy(CATEGORY, (short) 1, category);
		return this;
	}

	/**
	 * Matches categories beginning with the passed value.
	 */
	public TemplateRecipeFilter forCategoryStartingWith(String category) {
		addSearchBy(CATEGORY, (short) 8, category);
		return this;
	}

	/**
	 * Matches categories containing the passed value.
	 */
	public TemplateRecipeFilter forCategoryContaining(String category) {
		addSearchBy(CATEGORY, (short) 10, category);
		return this;
	}

	/**
	 * Matches the passed value against the whole description.
	 */
	public TemplateRecipeFilter forDescriptionEqualTo(String description) {
		addSearchBy(DESCRIPTION, (short) 1, description);
		return this;
	}

	/**
	 * Matches descriptions beginning with the passed value.
	 */
	public TemplateRecipeFilter forDescriptionStartingWith(String description) {
		addSearchBy(DESCRIPTION, (short) 8, description);
		return this;
	}

	/**
	 * Matches descriptions containing the passed value.
	 */
	public TemplateRecipeFilter forDescriptionContaining(String description) {
		addSearchBy(DESCRIPTION, (short) 10, description);
		return this;
	}

	/**
	 * Matches templateRecipes by the key of the given route; a null route adds no criterion.
	 */
	public TemplateRecipeFilter forRouteEqualTo(Route route) {
		if (route != null) {
			// The route is matched by its key using operator 1, the same code the name and
			// category methods use for "equal to".
			addSearchBy(ROUTE_KEY, (short) 1, route.getKey());
		}
		return this;
	}

	/**
	 * During a query, ascending will sort your results from the lowest value to the highest. This will sort by name of
	 * templateRecipe.
	 */
	public TemplateRecipeFilter orderByName(boolean ascending) {
		// Operator 1 sorts ascending and 2 descending; the attribute codes match those of the
		// search methods.
		addOrderBy(NAME, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/**
	 * During a query, ascending will sort your results from the lowest value to the highest. This will sort by category
	 * of templateRecipe.
	 */
	public TemplateRecipeFilter orderByCategory(boolean ascending) {
		addOrderBy(CATEGORY, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/**
	 * During a query, ascending will sort your results from the lowest value to the highest. This will sort by
	 * description of templateRecipe.
	 */
	public TemplateRecipeFilter orderByDescription(boolean ascending) {
		addOrderBy(DESCRIPTION, ascending ? (short) 1 : (short) 2);
		return this;
	}

	public TemplateRecipeFilter forCurrentStateStartingWith(String substring, String nullIndicatorString) {
		// The state criteria pass attribute 2 and the object code 221 given to the constructor;
		// the string is used when a recipe has no current state.
		super._forCurrentStateStartingWith(KEY, substring, nullIndicatorString, IObjectTypes.TEMPLATE_RECIPE);
		return this;
	}

	public TemplateRecipeFilter forCurrentStateEqualTo(String value, String nullIndicatorString) {
		super._forCurrentStateEqualTo(KEY, value, nullIndicatorString, IObjectTypes.TEMPLATE_RECIPE);
		return this;
	}

	public TemplateRecipeFilter forCurrentStateContaining(String substring, String nullIndicatorString) {
		super._forCurrentStateContaining(KEY, substring, nullIndicatorString, IObjectTypes.TEMPLATE_RECIPE);
		return this;
	}

	public TemplateRecipeFilter forCurrentStateNotEqualTo(String value, String nullIndicatorString) {
		super._forCurrentStateNotEqualTo(KEY, value, nullIndicatorString, IObjectTypes.TEMPLATE_RECIPE);
		return this;
	}

	public TemplateRecipeFilter forCurrentStateIn(String substring[], String nullIndicatorString) {
		super._forCurrentStateIn(KEY, nullIndicatorString, substring, IObjectTypes.TEMPLATE_RECIPE);
		return this;
	}

	/**
	 * Convenience method.
	 */
	public TemplateRecipeFilter forCurrentStateNotEqualTo(String nullIndicatorString) {
		// These single-argument forms take only the null indicator string and no separate value.
		super._forCurrentStateNotEqualTo(KEY, nullIndicatorString, IObjectTypes.TEMPLATE_RECIPE);
		return this;
	}

	/**
	 * Convenience method that supports multiple options
	 */
	public TemplateRecipeFilter forCurrentStateIn(String[] nullIndicatorString) {
		super._forCurrentStateIn(KEY, nullIndicatorString, IObjectTypes.TEMPLATE_RECIPE);
		return this;
	}

	/**
	 * Convenience method. Checks for states beginning with nullIndicatorString.
	 */

	public TemplateRecipeFilter forCurrentStateStartingWith(String nullIndicatorString) {
		super._forCurrentStateStartingWith(KEY, nullIndicatorString, IObjectTypes.TEMPLATE_RECIPE);
		return this;
	}

	/**
	 * Convenience method. Checks for states equal to nullIndicatorString.
	 */

	public TemplateRecipeFilter forCurrentStateEqualTo(String nullIndicatorString) {
		super._forCurrentStateEqualTo(KEY, nullIndicatorString, IObjectTypes.TEMPLATE_RECIPE);
		return this;
	}

	/**
	 * Convenience method. Checks for states containing nullIndicatorString.
	 */
	public TemplateRecipeFilter forCurrentStateContaining(String nullIndicatorString) {
		super._forCurrentStateContaining(KEY, nullIndicatorString, IObjectTypes.TEMPLATE_RECIPE);
		return this;
	}
}
