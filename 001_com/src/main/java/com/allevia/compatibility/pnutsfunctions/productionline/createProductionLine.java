/*
 * Script function that creates a production line from a single name argument through the server's
 * production line manager, and returns whatever the manager returns.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createProductionLine extends PnutsFunctionEx
{
    public createProductionLine ()
    {
        super("createProductionLine", new int[]{1}, "createProductionLine(String name)");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (defined(argv.length))
        {
            // There is no try block here, so a non-String argument fails with a ClassCastException
            // that is not wrapped in a PnutsException.
            return getServer(ctx).getProductionLineManager().createProductionLine((String) argv[0]);
        }

        // never reached
        undefined(argv,ctx);
        return null;
    }
}
