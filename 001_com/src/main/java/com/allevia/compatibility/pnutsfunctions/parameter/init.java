/*
 * Loads the parameter module for Pnuts. It clears the context's imported packages, then registers
 * each listed function name for autoloading and resolves it at once, logging any name that fails.
 */
package com.allevia.compatibility.pnutsfunctions.parameter;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
    static String[] javaFunctions = {
            "createParameterFilter",
            "getFilteredParameterCount",
            "getFilteredParameters"
    };

    public Object execute (Context context)
    {
      context.clearPackages();
        for (int i = 0; i < javaFunctions.length; ++i)
        {
            autoloadFunction (javaFunctions[i], context);
            try
            {
                // Resolving straight after registering makes a function that cannot load show up
                // in the event log now, not on its first call. The name is interned to match the
                // interned symbols that Pnuts looks up.
                Object diagnosticSymbol = context.resolveSymbol (javaFunctions[i].intern());
                if (diagnosticSymbol == null)
                    EventLog.writeError ("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
            }
            catch (Throwable t)
            {
                // Catching Throwable logs the problem and lets the loop go on to the next name.
                EventLog.writeError (t.getMessage());
            }
        }

        return null;
    }
}
