/*
 * Script function that takes no arguments and returns a new ProcessOrderItemFilter built on the
 * context's server; any other argument count is handed to undefined.
 */
package com.allevia.compatibility.pnutsfunctions.processorderitem;

import com.allevia.compatibility.client.ProcessOrderItemFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createProcessOrderItemFilter extends PnutsFunctionEx
{
    public createProcessOrderItemFilter ()
    {
        super("createProcessOrderItemFilter", new int[]{0}, "createProcessOrderItemFilter()");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (!defined(argv.length))
        {
            undefined(argv,ctx);

            // never reached
            return null;
        }

        // A new filter is built on every call, so a script can configure its own filter without
        // changing one held by another caller.
        return new ProcessOrderItemFilter(getServer(ctx));
    }
}
