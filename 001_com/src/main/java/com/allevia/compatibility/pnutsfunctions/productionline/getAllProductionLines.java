/*
 * Script function that takes no arguments and returns the production line manager's getObjects
 * result for a null filter, wrapping any failure in a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllProductionLines extends PnutsFunctionEx
{
    public getAllProductionLines ()
    {
        super("getAllProductionLines", new int[]{0}, "getAllProductionLines()");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (defined(argv.length))
        {
        	
			try
			{            
				// The cast gives the null argument the Filter type, so this call binds to the
				// Filter-taking getObjects; the null itself stands for no filter being applied.
				return getServer(ctx).getProductionLineManager().getObjects((Filter) null);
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
