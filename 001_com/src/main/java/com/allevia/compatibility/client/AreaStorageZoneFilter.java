/*
 * Collects search criteria for links between areas and storage zones. Each builder method adds one
 * condition to the inherited Filter and returns this, so calls can be chained. Keys and the site
 * number match a single value with code 1. The two "In" methods use code 2 to tie a key to the KEY
 * attribute of a nested StorageZoneFilter or AreaFilter. The filter reports itself as sub-filter
 * only.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAreaStorageZoneFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AreaStorageZoneFilter extends Filter implements IAreaStorageZoneFilterAttributes, Serializable
{
	public AreaStorageZoneFilter(Server server)
	{
		super((short) 215, server);
	}

	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// The parent's inner data is brought up to date before the fields are written, the same
		// order Batch uses ahead of serialization.
		super.getInnerData();
		out.defaultWriteObject();
	}
	
	@Override
	protected boolean isSubFilterOnly()
	{
		return true;
	}
	
	public AreaStorageZoneFilter forAreaKeyEqualTo(long areaKey)
	{
		addSearchBy(PARENT_KEY, (short) 1, areaKey);
		return this;
	}
	
	public AreaStorageZoneFilter forStorageZoneKeyEqualTo(long storageZoneKey)
	{
		addSearchBy(CHILD_KEY, (short) 1, storageZoneKey);
		return this;
	}
	
	public AreaStorageZoneFilter forSiteNumberEqualTo(int siteNumber)
	{
		addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
		return this;
	}

	public AreaStorageZoneFilter forChildStorageZonesIn(StorageZoneFilter storageZoneFilter)
	{
		// Code 2 keeps only links whose child key equals KEY on a storage zone that the nested
		// filter selects, as forPartsIn does for parts.
		addSearchBy(CHILD_KEY, (short) 2, IStorageZoneFilterAttributes.KEY, storageZoneFilter);
		return this;
	}

	public AreaStorageZoneFilter forParentAreasIn(AreaFilter areaFilter)
	{
		addSearchBy(PARENT_KEY, (short) 2, IAreaFilterAttributes.KEY, areaFilter);
		return this;
	}
}
