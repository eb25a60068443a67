/*
 * Script function listing the serial numbers of the units held in the unit manager's cache,
 * returned as a String array in the cache list's order.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Unit;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLoadedUnitSerialNumbers extends PnutsFunctionEx {
	
	public getLoadedUnitSerialNumbers() {
		super("getLoadedUnitSerialNumbers", new int[]{0}, "getLoadedUnitSerialNumbers()");
	}
	

	protected Object exec(Object[] args, Context ctx)
	{
		if(!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}

		try
		{
			List<?> loadedUnits = getServer(ctx).getUnitManager().getCachedObjects();
			String[] loadedSerialNumbers = new String[loadedUnits.size()];
			for (int i = 0; i < loadedUnits.size(); i++)
			{
				// Each cached element is cast to Unit, so a non-Unit element ends in a
				// PnutsException; an empty cache gives a zero-length array.
				loadedSerialNumbers[i] = ((Unit)loadedUnits.get(i)).getSerialNumber();
			}
    		return loadedSerialNumbers;
		}
		catch(Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}

	}

}
