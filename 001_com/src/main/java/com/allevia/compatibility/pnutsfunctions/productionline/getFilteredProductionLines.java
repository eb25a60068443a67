/*
 * Script function that takes one filter argument, resolves it to a Filter for ProductionLine, and
 * returns the production line manager's matching objects.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ProductionLine;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredProductionLines extends PnutsFunctionEx
{
    public getFilteredProductionLines()
    {
        super("getFilteredProductionLines", new int[] {1}, "getFilteredProductionLines(Object filter)");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (defined(argv.length))
        {
			try
			{
				Filter filter = null;
				filter = 
				retrieveFilterFromArgument(argv[0], ProductionLine.class, ctx);
	
				
				// This uses the same resolution as getFilteredProductionLineCount, so for a given
				// filter the number of objects returned here matches what that function is asked
				// to count.
				return getServer(ctx).getProductionLineManager().getObjects(filter);
			}
			catch(Exception e)
			{
				throw new PnutsException(e, ctx);
			}
        }

        // never reached
        undefined(argv,ctx);
        return null;
    }
}
