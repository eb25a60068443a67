/*
 * Script function that counts the production lines matching one filter argument. The argument is
 * turned into a Filter for ProductionLine and passed to the manager's getCount, and the count
 * comes back as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ProductionLine;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredProductionLineCount extends PnutsFunctionEx
{
    public getFilteredProductionLineCount()
    {
        super("getFilteredProductionLineCount", new int[] {1}, "getFilteredProductionLineCount(Object filter)");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (defined(argv.length))
        {
			try
			{
				Filter filter = null;
				// ProductionLine.class tells retrieveFilterFromArgument which kind of object the
				// filter must apply to.
				filter = 
				retrieveFilterFromArgument(argv[0], ProductionLine.class, ctx);
	
				// The count comes from getCount rather than from the size of a fetched list; any
				// exception is rethrown as a PnutsException bound to ctx.
				return new Long(	getServer(ctx).getProductionLineManager().getCount(filter));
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
