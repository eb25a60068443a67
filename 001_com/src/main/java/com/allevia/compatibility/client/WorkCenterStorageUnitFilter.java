/*
 * Builds the search criteria for links between work centers and storage units. Each method adds
 * one constraint on PARENT_KEY, CHILD_KEY or SITE_NUMBER and returns this so calls can be chained.
 * A side is matched either against one key or against the keys selected by a nested
 * WorkCenterFilter or StorageUnitFilter.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterStorageUnitFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class WorkCenterStorageUnitFilter extends Filter 
    implements IWorkCenterStorageUnitFilterAttributes, Serializable 
{
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException 
	{
		in.defaultReadObject();
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Bring the inner filter in sync with the search-by attributes before writing.
        getInnerData();
        out.defaultWriteObject(); 
    }

	public WorkCenterStorageUnitFilter(Server aServer)
	{
		// Hands the base Filter a fixed type code and the server.
		super((short) 217, aServer);
	}

	protected boolean isSubFilterOnly()
	{
		return true;
	}

	public WorkCenterStorageUnitFilter forWorkCenterKeyEqualTo(long aKey)
	{
		addSearchBy(PARENT_KEY, (short) 1, aKey);
		return this;
	}

	public WorkCenterStorageUnitFilter forStorageUnitKeyEqualTo(long aKey)
	{
		addSearchBy(CHILD_KEY, (short) 1, aKey);
		return this;
	}

	public WorkCenterStorageUnitFilter forSiteNumberEqualTo(int aSiteNumber)
	{
		addSearchBy(SITE_NUMBER, (short) 1, aSiteNumber);
		return this;
	}

	public WorkCenterStorageUnitFilter forChildStorageUnitsIn(StorageUnitFilter aStorageUnitFilter)
	{
		// Instead of a single key, the child key must match the KEY attribute of the storage units
		// chosen by the given filter.
		addSearchBy(CHILD_KEY, (short) 2,
			IStorageUnitFilterAttributes.KEY, aStorageUnitFilter);
		return this;
	}

	public WorkCenterStorageUnitFilter forParentWorkCentersIn(WorkCenterFilter aWorkCenterFilter)
	{
		addSearchBy(PARENT_KEY, (short) 2,
			IWorkCenterFilterAttributes.KEY, aWorkCenterFilter);
		return this;
	}
}
