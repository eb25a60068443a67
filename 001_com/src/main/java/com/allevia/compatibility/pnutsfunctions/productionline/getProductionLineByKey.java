/*
 * Script function that returns the production line for a numeric key, using the manager's
 * getObject lookup by long.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getProductionLineByKey extends PnutsFunctionEx
{
    public getProductionLineByKey ()
    {
        super("getProductionLineByKey", new int[]{1}, "getProductionLineByKey(long key)");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (defined(argv.length))
        {
			try
			{
				// Any Number type is accepted and narrowed with longValue, so an integer 42 looks
				// up key 42; an argument that is not a Number fails the cast and is rethrown as a
				// PnutsException.
				return getServer(ctx).getProductionLineManager().getObject(((Number) argv[0]).longValue());
           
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
