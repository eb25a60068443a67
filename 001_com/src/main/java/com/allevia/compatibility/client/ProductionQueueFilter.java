/*
 * Builds a search over production queues by adding name, category and description conditions and a
 * name ordering to the Filter base. Each method returns this, so calls chain. writeObject calls
 * getInnerData before default serialization, as the other filters here do.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ICategoricalFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter on production queues (type 24) by their categorical attributes.
 */
public class ProductionQueueFilter extends Filter implements ICategoricalFilterAttributes, Serializable
{
	public ProductionQueueFilter(Server server)
	{
		super(IObjectTypes.PRODUCTION_QUEUE, server);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		getInnerData();
		out.defaultWriteObject();
	}

	public ProductionQueueFilter forNameEqualTo(String value)
	{
		// Uses operator code 1; the starting-with and containing variants below pass 8 and 10 on
		// the same attribute.
		addSearchBy(NAME, (short) 1, value);
		return this;
	}

	public ProductionQueueFilter forNameStartingWith(String value)
	{
		addSearchBy(NAME, (short) 8, value);
		return this;
	}

	public ProductionQueueFilter forNameContaining(String value)
	{
		addSearchBy(NAME, (short) 10, value);
		return this;
	}

	public ProductionQueueFilter forCategoryEqualTo(String value)
	{
		// Same operator code 1 as forNameEqualTo, applied to the category attribute.
		addSearchBy(CATEGORY, (short) 1, value);
		return this;
	}

	public ProductionQueueFilter forDescriptionContaining(String value)
	{
		addSearchBy(DESCRIPTION, (short) 10, value);
		return this;
	}

	public ProductionQueueFilter orderByName(boolean ascending)
	{
		// ascending passes order code 1, otherwise 2.
		addOrderBy(NAME, ascending ? (short) 1 : (short) 2);
		return this;
	}
}
