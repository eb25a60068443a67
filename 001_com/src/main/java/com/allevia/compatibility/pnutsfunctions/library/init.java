/*
 * Pnuts module initializer for the two library lookup functions. It clears the context's packages,
 * then registers each function for autoloading. It checks that each name now resolves and writes
 * an error to the event log for any that does not.
 */
package com.allevia.compatibility.pnutsfunctions.library;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
    static String[] javaFunctions = new String[]
    {
        "getLibraryByName",
        "getLibraryByKey"
    };

    public Object execute(Context context)
    {
        context.clearPackages();
        for (String javaFunction : javaFunctions)
        {
            autoloadFunction(javaFunction, context);
            try
            {
                // The check runs right after each registration, so a missing definition is
                // reported by name.
                if (context.resolveSymbol(javaFunction.intern()) == null)
                {
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunction);
                }
            }
            catch (Throwable t)
            {
                // Errors from resolution are logged and do not stop the next registration.
                EventLog.writeError(t.getMessage());
            }
        }
        return null;
    }
}
