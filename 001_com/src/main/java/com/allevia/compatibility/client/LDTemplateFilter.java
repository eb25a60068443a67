package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ILDTemplateFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class is used as a filter when querying the database for
 * LDTemplate.
 */
public class LDTemplateFilter extends Filter
	implements Serializable, ILDTemplateFilterAttributes {
	/**
	 * Nothing beyond the default fields is rebuilt here, and unlike the domain objects, a filter
	 * is not added to any cache.
	 */
	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	public LDTemplateFilter(Server server) {
		// The short code tells the Filter base which object type this filter queries; every
		// LDTemplate filter must pass the same value.
		super(IObjectTypes.LD_TEMPLATE, server);
	}

	/**
	 * Search for LDTemplates by name equal to the given name.
	 * 
	 * @param name The name.
	 */
	public LDTemplateFilter forNameEqualTo(String name) {
		// The first argument picks the attribute and the second the comparison. Name is 3;
		// operators used here are 1 equal, 8 starts-with and 10 contains.
		addSearchBy(NAME, (short) 1, name);

		return this;
	}

	/**
	 * Search for LDTemplates by name starting with the given name.
	 * 
	 * @param name The starting name.
	 */
	public LDTemplateFilter forNameStartingWith(String name) {
		addSearchBy(NAME, (short) 8, name);

		return this;
	}

	/**
	 * Search for LDTemplates by name containing the given name.
	 * 
	 * @param name The containing name.
	 */
	public LDTemplateFilter forNameContaining(String name) {
		addSearchBy(NAME, (short) 10, name);
		return this;
	}

	/**
	 * Search for LDTemplates by category starting with the given category.
	 * 
	 * @param category The starting category.
	 */
	public LDTemplateFilter forCategoryStartingWith(String category) {
		// Category uses attribute code 6 with the same operator codes as name.
		addSearchBy(CATEGORY, (short) 8, category);

		return this;
	}

	/**
	 * Search for LDTemplates by category containing the given category.
	 * 
	 * @param category The containing category.
	 */
	public LDTemplateFilter forCategoryContaining(String category) {
		addSearchBy(CATEGORY, (short) 10, category);

		return this;
	}

	/**
	 * Searches for LDTemplates by description containing the given description
	 * @param desc The containing description.
	 */
	public LDTemplateFilter forDescriptionContaining(String desc) {
		// Description uses attribute code 5.
		addSearchBy(DESCRIPTION, (short) 10, desc);

		return this;
	}

	/**
	 * Search for LDTemplates by description equal to the given description.
	 * 
	 * @param desc The description.
	 */
	public LDTemplateFilter forDescriptionEqualTo(String desc) {
		addSearchBy(DESCRIPTION, (short) 1, desc);

		return this;
	}

	/**
	 * Search for LDTemplates by description starting with the given
	 * description.
	 * 
	 * @param desc The starting description.
	 */
	public LDTemplateFilter forDescriptionStartingWith(String desc) {
		addSearchBy(DESCRIPTION, (short) 8, desc);

		return this;
	}

	/**
	 * Set the entries order by category.
	 * 
	 * @param ascendingOrder true for ascending order, or false for descending
	 *        order.
	 */
	public LDTemplateFilter orderByCategory(boolean ascendingOrder) {
		// Order direction is 1 for ascending and 2 for descending. Each call adds another order-by
		// rather than replacing earlier ones.
		addOrderBy(CATEGORY,
			(ascendingOrder ? (short) 1 : (short) 2));

		return this;
	}

	/**
	 * Set the entries order by description.
	 * 
	 * @param ascendingOrder true for ascending order, or false for descending
	 *        order.
	 */
	public LDTemplateFilter orderByDescription(boolean ascendingOrder) {
		addOrderBy(DESCRIPTION, (ascendingOrder ? (short) 1 : (short) 2));

		return this;
	}

	/**
	 * Set the entries order by name.
	 * @param ascendingOrder true for ascending order, or false for descending
	 *        order.
	 */
	public LDTemplateFilter orderByName(boolean ascendingOrder) {
		addOrderBy(NAME, (ascendingOrder ? (short) 1 : (short) 2));
		return this;
	}
/**
 * Searches for LDTemplates by definition equal to the given definition. 
 * @param definition
 * @return this filter
 */
	public LDTemplateFilter forDefinitionEqualTo(String definition) {
		// Definition uses attribute code 9; the operator codes match the name searches.
		addSearchBy(DEFINITION, (short) 1, definition);
		return this;
	}

	/**
	 * Searches for LDTemplates by definition starting with the given definition. 
	 * @param definition
	 * @return this filter
	 */
	public LDTemplateFilter forDefinitionStartingWith(String definition) {
		addSearchBy(DEFINITION, (short) 8, definition);
		return this;
	}

	/**
	 * Searches for LDTemplates by definition containing the given definition
	 * @param definition
	 * @return this filter
	 */	
	public LDTemplateFilter forDefinitionContaining(String definition) {
		addSearchBy(DEFINITION, (short) 10, definition);

		return this;
	}

	/**
	 * Set the entries order by definition.
	 * 
	 * @param ascendingOrder true for ascending order, or false for descending
	 *        order.
	 */
	public LDTemplateFilter orderByDefinition(boolean ascendingOrder) {
		addOrderBy(DEFINITION,
			(ascendingOrder ? (short) 1 : (short) 2));

		return this;
	}
}
