package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IDCSDefinitionFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DataCollectionSetFilter extends Filter implements IDCSDefinitionFilterAttributes, Serializable
{
	/**
	 * Constructor with a Server object.
	 * 
	 * @param inServer
	 *            the Server object
	 */
	public DataCollectionSetFilter(Server inServer)
	{
		// The short value passed to the superclass selects the kind of object this filter
		// retrieves.
		super(IObjectTypes.DATA_COLLECTION_SET, inServer);
	}

	/*
	 * Custom serialization.
	 */
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}

	/*
	 * Custom serialization.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// The filter's current state is copied into its inner data before default serialization,
		// so the criteria are not lost.
		this.getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * This field limits retrieval of DataCollectionSet Objects to an associated key search criteria.
	 * 
	 * @param dcs_key
	 *            The key of the DataCollectionSet to which results will be restricted.
	 * @return Reference to DataCollectionSetFilter. (For chaining multiple filter fields.)
	 */
	public DataCollectionSetFilter forDataCollectionSetKeyEqualTo(long dcs_key)
	{
		// Each call adds one more criterion and returns this filter, so several criteria can be
		// chained on one filter.
		addSearchBy(KEY, (short) 1, dcs_key);
		return this;
	}

	/**
	 * This field limits retrieval of DataCollectionSet Objects to an associated name search criteria.
	 * 
	 * @param name
	 *            The name of the DataCollectionSet to which results will be restricted.
	 * @return Reference to DataCollectionSetFilter. (For chaining multiple filter fields.)
	 */
	public DataCollectionSetFilter forDataCollectionSetNameEqualTo(String name)
	{
		addSearchBy(NAME, (short) 1, name);
		return this;
	}

	/**
	 * This field limits retrieval of DataCollectionSet Objects to an associated site id search criteria.
	 * 
	 * @param siteId
	 *            The siteID of the DataCollectionSet to which results will be restricted.
	 * @return Reference to DataCollectionSetFilter. (For chaining multiple filter fields.)
	 */
	public DataCollectionSetFilter forSiteIdEqualTo(String siteId)
	{
		// The site id criterion uses its own helper rather than addSearchBy.
		addSearchSiteIdBy((short) 1, siteId);
		return this;
	}

	/**
	 * This field limits retrieval of DataCollectionSet Objects to an associated site number search criteria.
	 * 
	 * @param siteNumber
	 *            The site number of the DataCollectionSet to which results will be restricted.
	 * @return Reference to DataCollectionSetFilter. (For chaining multiple filter fields.)
	 */
	public DataCollectionSetFilter forSiteNumberEqualTo(int siteNumber)
	{
		addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
		return this;
	}

}
