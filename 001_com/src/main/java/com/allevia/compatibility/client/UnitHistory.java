/*
 * Exposes one unit's step-history record, taking the name, the serial number and the unit itself
 * from a Unit that is loaded on first use and cached in mUnit.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class UnitHistory extends TrackedObjectHistory implements IBoundObject, Serializable
{
	protected  UnitHistory(DTrackedObjectStepHistory history, Server server)
	{
		super(history, server);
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

	public String getName()
	{
		fetchUnit();
		return mUnit.getName();
	}

	public String getSerialNumber()
	{
		fetchUnit();
		return mUnit.getSerialNumber();
	}

	public String getStepMode()
	{
		return null;
	}

	public Unit getUnit()
	{
		fetchUnit();
		return mUnit;
	}

	public void setStepMode(String stepMode)
	{
		;
	}

	/**
	 * Loads only while mUnit is null and the tracked key is above 0: from getHdbUnit when the
	 * record is historical, otherwise from the unit manager. An exception leaves mUnit null, so a
	 * later call tries again.
	 */
	private void fetchUnit()
	{
		long unitKey = getTrackedObjectKey();

		try
		{
			if ((mUnit == null) && (unitKey > 0))
			{
				if (isHistorical())
				{
					mUnit = getServerImpl().
						getUnitManager().
						getHdbUnit(unitKey,
								   getSiteNumber(),
								   null);
				}
				else
				{
					mUnit = (Unit)getServerImpl().
						getUnitManager().
						getObject(unitKey);
				}
			}
		}
		catch (Exception e)
		{
			mUnit = null;
		}
	}

	private Unit mUnit = null;
}
