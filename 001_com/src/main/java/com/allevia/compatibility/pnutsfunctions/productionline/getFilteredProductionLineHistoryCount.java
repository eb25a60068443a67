/*
 * Script function that counts the production line history records matching one filter argument.
 * The argument is resolved to a Filter for ProductionLineHistory, and the manager's count is
 * returned as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ProductionLineHistory;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredProductionLineHistoryCount extends PnutsFunctionEx
{
    public getFilteredProductionLineHistoryCount()
    {
        super("getFilteredProductionLineHistoryCount", new int[] {1}, "getFilteredProductionLineHistoryCount(Object filter)");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (defined(argv.length))
        {
			try
			{
				Filter filter = null;
				filter = 
				retrieveFilterFromArgument(argv[0], ProductionLineHistory.class, ctx);
	
				
				// The count comes straight from retrieveFilteredResourceHistoryCount, so the
				// records are never fetched; any exception is wrapped in a PnutsException with
				// ctx.
				return new Long(getServer(ctx).getProductionLineManager().retrieveFilteredResourceHistoryCount(filter));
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
