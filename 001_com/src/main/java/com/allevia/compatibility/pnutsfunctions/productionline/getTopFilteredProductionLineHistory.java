/*
 * Script function that returns at most a given number of production line history records. The
 * count comes first and the filter second. The filter may be a named filter's name, a NamedFilter,
 * or a Filter. It is unwrapped to a Filter whose max rows is set to the count, then passed to
 * retrieveFilteredResourceHistory.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getTopFilteredProductionLineHistory extends PnutsFunctionEx
{
    public getTopFilteredProductionLineHistory()
    {
        super("getTopFilteredProductionLineHistory", new int[] {2}, "getTopFilteredProductionLineHistory(int count, Object filter)");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (defined(argv.length))
        {
			try
			{
				Object filterObject = argv[1];
						
				// A name is looked up in the named filter manager, and the stored object it
				// returns is then unwrapped by the NamedFilter check below.
				if (filterObject instanceof String)
				{
				    filterObject = getServer(ctx).getNamedFilterManager().getObject((String) filterObject);
				}
								
				if (filterObject instanceof NamedFilter)
				{
				    filterObject =  ((NamedFilter) filterObject).getFilter();
				}
		
				// The count may be any Number and is truncated by intValue, so 2.7 becomes 2; the
				// limit stays set on a Filter that the caller passed in directly.
				if (filterObject instanceof Filter)
					((Filter) filterObject).setMaxRows(((Number) argv[0]).intValue());
		
				// Without a Filter the max rows limit is skipped: a null goes to the query as is,
				// and any other type fails the cast and becomes a PnutsException.
				return getServer(ctx).getProductionLineManager().retrieveFilteredResourceHistory((Filter) filterObject);
			}
			catch (Exception e)
			{
				throw new PnutsException(e, ctx);
			}
        }

        // never reached
        undefined(argv,ctx);
        return null;
    }
}
