/*
 * Script function that returns the production line history records matching one filter argument.
 * The argument is resolved to a Filter for ProductionLineHistory and passed to the production line
 * manager's retrieveFilteredResourceHistory.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ProductionLineHistory;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredProductionLineHistory extends PnutsFunctionEx
{
    public getFilteredProductionLineHistory()
    {
        super("getFilteredProductionLineHistory", new int[] {1}, "getFilteredProductionLineHistory(Object filter)");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (defined(argv.length))
        {
			try
			{
				Filter filter = null;
				// The filter is resolved against ProductionLineHistory, not ProductionLine,
				// because the query below reads history records.
				filter = 
				retrieveFilterFromArgument(argv[0], ProductionLineHistory.class, ctx);

				
				// The manager's result is returned unchanged; failures in resolving the filter or
				// in the query both come out as a PnutsException.
				return getServer(ctx).getProductionLineManager().retrieveFilteredResourceHistory(filter);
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
