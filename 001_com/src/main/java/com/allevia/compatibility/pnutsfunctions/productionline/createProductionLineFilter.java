/*
 * Script function that takes no arguments and returns a new ProductionLineFilter tied to the
 * context's server, for use by the filtered production line functions.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.compatibility.client.ProductionLineFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createProductionLineFilter extends PnutsFunctionEx
{
    public createProductionLineFilter ()
    {
        super("createProductionLineFilter", new int[]{0}, "createProductionLineFilter()");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (!defined(argv.length))
        {
            undefined(argv,ctx);

            // never reached
            return null;
        }

        // Each call builds a separate filter, so configuring one filter never changes a filter
        // that another script is holding.
        return new ProductionLineFilter(getServer(ctx));
    }
}
