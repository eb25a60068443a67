/*
 * Script function that returns the production line for a name string, looked up through the
 * production line manager.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getProductionLineByName extends PnutsFunctionEx
{
    public getProductionLineByName ()
    {
        super("getProductionLineByName", new int[]{1}, "getProductionLineByName(String name)");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (defined(argv.length))
        {
			try
			{
				// A non-String argument fails the cast, and a failure in the lookup also ends up
				// here; both are rethrown as a PnutsException tied to ctx.
				return getServer(ctx).getProductionLineManager().getObject((String) argv[0]);     		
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
