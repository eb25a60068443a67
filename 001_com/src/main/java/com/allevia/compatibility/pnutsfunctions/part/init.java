/*
 * Loads the part module for Pnuts. It clears the context's imported packages, then registers each
 * of the ten listed part functions for autoloading and resolves it immediately, logging any that
 * fail.
 */
package com.allevia.compatibility.pnutsfunctions.part;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
    static String[] javaFunctions = {
            "clearPartCache",
            "createPart",
            "createPartFilter",
            "deletePart",
            "getDistinctFilteredPartColumn",
            "getFilteredPartCount",
            "getFilteredParts",
            "getHistoricalPart",
            "getPart",
            "getPartByExtendedRevision"
    };

    public Object execute (Context context)
    {
      context.clearPackages();
        for (int i = 0; i < javaFunctions.length; ++i)
        {
            autoloadFunction (javaFunctions[i], context);
            try
            {
                // Resolving here forces the autoload at module load time, and a null symbol is
                // logged as SYMBOL_NOT_DEFINED. The interned name matches the interned symbols
                // Pnuts uses.
                Object diagnosticSymbol = context.resolveSymbol (javaFunctions[i].intern());
                if (diagnosticSymbol == null)
                    EventLog.writeError ("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
            }
            catch (Throwable t)
            {
                // Catching Throwable logs the message and keeps the loop running, so one broken
                // function does not stop the rest from registering.
                EventLog.writeError (t.getMessage());
            }
        }

        return null;
    }
}
