/*
 * Module initializer that clears the context's packages and then registers the three process order
 * item script functions by name. After each registration it checks that the symbol now resolves,
 * and logs an error if it does not.
 */
package com.allevia.compatibility.pnutsfunctions.processorderitem;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{

    static String[] javaFunctions =
    {
        /* 1. */ "createProcessOrderItemFilter",
        /* 2. */ "getFilteredProcessOrderItemCount",
        /* 3. */ "getFilteredProcessOrderItems"
    };
    public init(){}
    public Object execute(Context ctx)
    {
        // The packages are cleared before any function is registered, so the autoloads are set up
        // against an emptied package state.
        ctx.clearPackages();
        for (int i=0;i<javaFunctions.length;i++)
        {
            autoloadFunction(javaFunctions[i],ctx);
            try
            {
                // A name that still resolves to null, or a lookup that throws, is only logged; the
                // loop goes on, so one bad entry does not stop the remaining functions from
                // loading.
                if (ctx.resolveSymbol(javaFunctions[i].intern()) == null)
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
            }
            catch (Throwable thr)
            {
                EventLog.writeError(thr.getMessage());
            }
        }
        return null;
    }
}
