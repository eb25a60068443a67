/*
 * Script function that caps an equipment history query at count rows. Unlike
 * getFilteredEquipmentHistory, it resolves the filter by hand: a String is looked up as a named
 * filter, a NamedFilter is unwrapped, and the resulting Filter gets its row limit before the query
 * runs.
 */
package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getTopFilteredEquipmentHistory extends PnutsFunctionEx
{
	public getTopFilteredEquipmentHistory()
	{
        super("getTopFilteredEquipmentHistory", new int[]{2}, "getTopFilteredEquipmentHistory(int count, Object filter)"); //$NON-NLS-1$
	}


	protected Object exec(Object[] params, Context ctx)
	{
		// Check number of arguments
		if (!defined(params.length))
		{
			undefined(params, ctx);
			return null;
		}
		try
		{
            Object filter = params[1];
            if (filter instanceof String)
            // If this is a named filter, retrieve it
            {
                filter = getServer(ctx).getNamedFilterManager().getObject((String) filter);
            }
            if (filter instanceof NamedFilter)
            // Use the filter held by the named filter
            {
                filter = ((NamedFilter)filter).getFilter();
            }
            // The limit is written into the caller's Filter object, so reusing it keeps the cap; a
            // non-Number count fails the cast and becomes a PnutsException.
            if (filter instanceof Filter)
            // Limit the number of rows returned
            {
                ((Filter)filter).setMaxRows(((Number) params[0]).intValue());
            }

		    return getServer(ctx).getEquipmentManager().retrieveFilteredResourceHistory((Filter) filter);
			
		}
		catch (Exception e)
		{
			throw new PnutsException(e, ctx);
		}	}

}
