/*
 * Pnuts module initializer for the list functions. It clears the context's packages, then
 * registers each named function for autoloading. It checks that each name resolves and writes an
 * error to the event log for any that does not.
 */
package com.allevia.compatibility.pnutsfunctions.list;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
    /**
     * Each name must match a function class name in this package. Here createListFilter is listed
     * last, and autoloadFunction registers the names one by one in array order.
     */
    static String[] javaFunctions = new String[]
    {
        "clearListCache",
        "createDsList",
        "deleteList",
        "getAllLists",
        "getFilteredListCount",
        "getFilteredLists",
        "getList",
        "createListFilter"
    };

    public Object execute(Context context)
    {
        context.clearPackages();
        for (int i = 0; i < javaFunctions.length; i++)
        {
            autoloadFunction(javaFunctions[i], context);

            try
            {
                // A null lookup means the name has no definition, so it is logged and the loop
                // continues.
                if (context.resolveSymbol(javaFunctions[i].intern()) == null)
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
            }

            catch (Throwable t)
            {
                // A throwable from symbol resolution is logged with its message, and the remaining
                // names are still registered.
                EventLog.writeError(t.getMessage());
            }
        }
        return null;
    }
}
