/*
 * Builds search and sort criteria for applications on a server-side filter. Each for... method
 * adds one condition through addSearchBy, and each orderBy... method adds one sort key through
 * addOrderBy. Every one of them returns the same filter, so calls can be chained before the filter
 * is used. The constructor binds the filter to the application object type and the given server.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IApplicationFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Filters and sorts applications by name, category, description or key.
 * Property codes: 2 key, 3 name, 5 description, 6 category.
 * Search codes: 1 equals, 8 starting with, 10 containing.
 * Order codes: 1 ascending, 2 descending.
 */
public class ApplicationFilter extends Filter implements IApplicationFilterAttributes
{
	public ApplicationFilter(Server server)
	{
		super(IObjectTypes.APPLICATION, server);
	}

	/**
	 * Declare that we handle serialization on our own.
	 */
	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException
	{
		ois.defaultReadObject();
	}

	/**
	 * Declare that we handle serialization on our own.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// This runs before defaultWriteObject so that the inner data is set up by the time the
		// fields are written.
		getInnerData();	// just to initialize the data
		oos.defaultWriteObject();
	}

	/**
	 * Returning this allows chaining, e.g. new
	 * ApplicationFilter(server).forNameStartingWith("Pump").orderByCategory(true).
	 */
	public ApplicationFilter forNameEqualTo(String applicationName)
	{
		addSearchBy( NAME, (short) 1, applicationName );
		return this;
	}

	public ApplicationFilter forNameStartingWith(String applicationName)
	{
		addSearchBy( NAME, (short) 8, applicationName );
		return this;
	}

	public ApplicationFilter forNameContaining(String applicationName)
	{
		addSearchBy( NAME, (short) 10, applicationName );
		return this;
	}

	public ApplicationFilter forCategoryEqualTo(String assetCategory)
	{
		addSearchBy( CATEGORY, (short) 1, assetCategory );
		return this;
	}

	public ApplicationFilter forCategoryStartingWith(String assetCategory)
	{
		addSearchBy( CATEGORY, (short) 8, assetCategory );
		return this;
	}

	public ApplicationFilter forCategoryContaining(String assetCategory)
	{
		addSearchBy( CATEGORY, (short) 10, assetCategory );
		return this;
	}
	
	public ApplicationFilter forDescriptionEqualTo(String description)
	{
		addSearchBy( DESCRIPTION, (short) 1, description );
		return this;
	}
	
	public ApplicationFilter forDescriptionStartingWith(String description)
	{
		addSearchBy( DESCRIPTION, (short) 8, description);
		return this;
	}

	public ApplicationFilter forDescriptionContaining(String description)
	{
		addSearchBy( DESCRIPTION, (short) 10, description );
		return this;
	}

	public ApplicationFilter orderByApplicationName(boolean asc)
	{
		// A true asc gives order code 1 and a false one gives 2, so orderByApplicationName(false)
		// adds NAME with 2.
		addOrderBy(NAME, asc ? (short) 1 : (short) 2);
		return this;
	}
	
	public ApplicationFilter orderByCategory(boolean asc)
	{
		addOrderBy(CATEGORY, asc ? (short) 1 : (short) 2);
		return this;
	}

	public ApplicationFilter orderByDescription(boolean asc)
	{
		addOrderBy(DESCRIPTION, asc ? (short) 1 : (short) 2);
		return this;
	}

	public ApplicationFilter forKeyEqualTo(long applicationKey)
	{
		// Because the key is a long, this resolves to a different addSearchBy overload than the
		// String-valued searches above.
		addSearchBy(KEY, (short) 1, applicationKey);
		return this;
	}
}
