/*
 * Module entry point that clears the context's packages and then autoloads each measured-value
 * script function named in javaFunctions.
 */
package com.allevia.compatibility.pnutsfunctions.measuredvalue;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
    static String[]javaFunctions = {

        "createMeasuredValue",
        "getUnitOfMeasure",
        "getUnitOfMeasures",
        "getMeasuredValueFormat"
    };

    public Object execute(Context ctx)
    {
        ctx.clearPackages();
        for (int i=0 ; i < javaFunctions.length ; i++)
        {
            autoloadFunction(javaFunctions[i], ctx);
            // After autoloading, the name is resolved in the context. A name that does not
            // resolve, or a lookup that throws, is logged to the event log, and the loop moves on
            // to the next name.
            try
            {
                if (ctx.resolveSymbol(javaFunctions[i].intern()) == null)
                {
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
                }
            }
            catch (Throwable e)
            {
                EventLog.writeError(e.getMessage());
            }
        }
        return null;
    }

}

/* com/allevia/compatibility/pnutsfunctions/measuredvalue/init.java */
