/*
 * Pnuts module initializer for the live data template functions. When executed, it clears the
 * context's packages, then registers each named function for autoloading. It then checks that each
 * name resolves and logs any name that does not.
 */
package com.allevia.compatibility.pnutsfunctions.ldtemplate;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
    /**
     * Each entry must match a function class name in this package, because autoloadFunction
     * registers a function under that name.
     */
    static String[] javaFunctions = new String[]
    {
        "clearLiveDataTemplateCache",
        "createLiveDataTemplate",
        "createLiveDataTemplateFilter",
        "getFilteredLiveDataTemplateCount",
        "getFilteredLiveDataTemplates",
        "getLiveDataTemplateByKey",
        "getLiveDataTemplateByName"
    };

    public Object execute(Context context)
    {
        context.clearPackages();
        for (int i = 0; i < javaFunctions.length; i++)
        {
            autoloadFunction(javaFunctions[i], context);
            try
            {
                // A null result means registration left no definition for the name. The name is
                // logged instead of stopping, so the rest still register.
                if (context.resolveSymbol(javaFunctions[i].intern()) == null)
                {
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
                }
            }
            catch (Throwable t)
            {
                // Any throwable raised while resolving the name is logged, and the loop moves on
                // to the next function.
                EventLog.writeError(t.getMessage());
            }
        }
        return null;
    }
}
