/*
 * Script function fetching one historical unit by unit key and site id: it builds a UnitFilter on
 * the history object source with equal-to clauses for both values, queries the unit manager, and
 * returns the first match or null.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IUnitFilterAttributes;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getHistoricalUnitByKey extends PnutsFunctionEx
{
	
	public getHistoricalUnitByKey() 
	{
		super("getHistoricalUnitByKey", new int[]{2}, "getHistoricalUnitByKey(long unitKey, String siteId)");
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
	        com.allevia.compatibility.client.UnitFilter m_filter = new com.allevia.compatibility.client.UnitFilter(getServer(ctx));
	        // 3 selects the history object source
	        m_filter.setObjectSource((short) 3);

	        // Any Number works, e.g. an Integer 42 becomes 42L; a non-number fails the cast and is
	        // rethrown as a PnutsException.
	        long key = ((Number)args[0]).longValue();
	        String siteId = (String) args[1];

	        // search on unit key (2), equal to (1)
	        m_filter.addSearchBy(IUnitFilterAttributes.KEY, (short) 1, key);
	        ManagerSupport.addSearchSiteIdBy(m_filter, (short) 1, siteId);

	        List units = getServer(ctx).getUnitManager().getObjects(m_filter);

	        // An empty result gives null; rows past the first are ignored.
	        if(units.size() <= 0) {
	        	return null;
	        }
	        return units.get(0);

		}
		catch(Exception e)
		{
			throw new PnutsException(e, ctx);
		}

	}
}
