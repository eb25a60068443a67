/*
 * Script function that takes no arguments and returns a new ProductionLineHistoryFilter tied to
 * the context's server. Scripts pass it to the production line history queries.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.compatibility.client.ProductionLineHistoryFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createProductionLineHistoryFilter extends PnutsFunctionEx
{
    public createProductionLineHistoryFilter ()
    {
        super("createProductionLineHistoryFilter", new int[]{0}, "createProductionLineHistoryFilter()");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (!defined(argv.length))
        {
            undefined(argv,ctx);

            // never reached
            return null;
        }

        // A new instance is made per call, so settings such as max rows on one filter stay local
        // to that filter.
        return new ProductionLineHistoryFilter(getServer(ctx));
    }
}
