/*
 * Loads the resource condition script module. It clears the context's imported packages and then
 * autoloads each function name in the list. A name that fails to resolve, or throws while
 * resolving, is written to the event log without stopping the rest.
 */
package com.allevia.compatibility.pnutsfunctions.resourcecondition;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
    /**
     * The names must match the function class names in this package, and they load in this order.
     */
    static String[] javaFunctions =
    {
        "clearResourceConditionCache",
        "createResourceConditionFilter",
        "createResourceCondition",
        "getFilteredResourceConditionCount",
        "getFilteredResourceConditions",
        "getResourceCondition",
    };

    public Object execute(Context context)
    {
        context.clearPackages();
        for (int i = 0; i < javaFunctions.length; i++)
        {
            autoloadFunction(javaFunctions[i], context);
            try
            {
                // A null symbol is only logged. The module still finishes and returns null.
                if (context.resolveSymbol(javaFunctions[i].intern()) == null)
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
