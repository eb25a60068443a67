/*
 * Script function resolving a serial number to a historical unit and then to one history row for
 * that unit. A first query on the history source matches the serial number, plus the part number
 * when given, and keeps one row; a second query matches that unit's original key and site number,
 * orders by revived count with false, keeps one row, and returns it or null.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Unit;
import com.allevia.compatibility.client.UnitFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getHistoricalUnitWithLatestLifecycle extends PnutsFunctionEx
{
	
	public getHistoricalUnitWithLatestLifecycle() 
	{
		super("getHistoricalUnitWithLatestLifecycle", new int[]{2}, "getHistoricalUnitWithLatestLifecycle(String serialNumber, String partNumber)");
	}

	protected Object exec(Object[] args, Context ctx)
	{
		if(!defined(args.length))
		{
			undefined(args, ctx);
			return null;
		}

		try
		{
			String serialNumber = (String)args[0];
			String partNumber = (String)args[1];
	        UnitFilter filter = new UnitFilter(getServer(ctx));
	        filter.forSerialNumberEqualTo(serialNumber);
	        // A null or empty part number, e.g. "", leaves the search on serial number alone.
	        if (partNumber != null && partNumber.length() > 0)
	        {
	        	filter.forPartNumberEqualTo(partNumber);
	        }
	        filter.setMaxRows(1);
	        // 3 selects the history object source
	        filter.setObjectSource((short) 3);
			List units = getServer(ctx).getUnitManager().getObjects(filter);
			if (units == null || units.isEmpty())
			{
				return null;
			}
			Unit unit = (Unit)units.get(0);
			
			UnitFilter lifecycleFilter = new UnitFilter(getServer(ctx));
	        lifecycleFilter.setObjectSource((short) 3);
	        // The second lookup matches on the first unit's original key and site number rather
	        // than its serial number.
	        lifecycleFilter.forOriginalUnitInfoEqualTo(unit.getOriginalUnitKey(), unit.getOriginalSiteNumber());     

	        lifecycleFilter.orderByRevivedCount(false);
			lifecycleFilter.setMaxRows(1);

	        List lcUnits = getServer(ctx).getUnitManager().getObjects(lifecycleFilter);
	        if(lcUnits.size() <= 0) {
	        	return null;
	        }
	        return lcUnits.get(0);

		}
		catch(Exception e)
		{
			throw new PnutsException(e, ctx);
		}

	}
}
