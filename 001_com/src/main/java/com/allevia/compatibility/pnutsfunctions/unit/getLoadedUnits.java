/*
 * Script function returning the units held in the unit manager's cache as a new Vector, so the
 * script gets its own list and changes to it leave the cached list alone.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLoadedUnits extends PnutsFunctionEx
{
	
	public getLoadedUnits() 
	{
		super("getLoadedUnits", new int[]{0}, "getLoadedUnits()");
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

			List<?> loadedUnits = getServer(ctx).getUnitManager().getCachedObjects();
    		return new Vector<Object>(loadedUnits);
		}
		catch(Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}

	}

}
