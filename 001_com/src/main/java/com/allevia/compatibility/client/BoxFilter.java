package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter on boxes (type 4). Besides the tracked object criteria it selects by box name and by the
 * container (box or carrier) a box sits in.
 */
public class BoxFilter extends TrackedObjectFilter implements Serializable
{
	public BoxFilter(Server server)
	{
		super(IObjectTypes.BOX, server);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// Called for its effect on the wrapped filter data before the fields are written.
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * Used with historical filters, whose rows are kept per site.
	 */
	public BoxFilter forSiteNumberEqualTo(int siteNumber)
	{
		addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
		return this;
	}

	public BoxFilter forBoxNameEqualTo(String name)
	{
		addSearchBy(NAME, (short) 1, name);
		return this;
	}

	public BoxFilter forBoxNameStartingWith(String name)
	{
		// Operator 8 matches names starting with the text and 10 names containing it. Operator 1
		// is an exact match.
		addSearchBy(NAME, (short) 8, name);
		return this;
	}

	public BoxFilter forBoxNameContaining(String name)
	{
		addSearchBy(NAME, (short) 10, name);
		return this;
	}

	/**
	 * Both the container key and its type are added, so a key only matches containers of that
	 * type ("Box" or "Carrier").
	 */
	public BoxFilter forContainerKeyEqualTo(long containerKey, String containerType)
	{
		// Every call adds two criteria, key and type. No key-only container search is offered.
		addSearchBy(CONTAINER_KEY, (short) 1, containerKey);
		addSearchBy(CONTAINER_TYPE, (short) 1, containerType);
		return this;
	}

	protected BoxFilter forContainerBoxKeyEqualTo(long containerKey)
	{
		return forContainerKeyEqualTo(containerKey, "Box");
	}

	protected BoxFilter forContainerCarrierKeyEqualTo(long containerKey)
	{
		return forContainerKeyEqualTo(containerKey, "Carrier");
	}

	public BoxFilter orderByBoxName(boolean ascending)
	{
		// 1 sorts ascending, 2 descending.
		addOrderBy(NAME, ascending ? (short) 1 : (short) 2);
		return this;
	}
}
