/*
 * Module initializer that clears the context's packages and then registers each production line
 * script function by name. After each registration it checks that the symbol resolves, and logs an
 * error if it does not. Errors are only logged, so the method always returns null and loading
 * carries on after a failed entry.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{

    /**
     * Every name must match a class in this package, because each one is handed to
     * autoloadFunction; a function that is left out of this array cannot be called from scripts
     * loading this module.
     */
    static String[] javaFunctions =
    {
        /* 1. */ "clearProductionLineCache",
        /* 2. */ "createProductionLineFilter",
        /* 3. */ "createProductionLineHistoryFilter",
        /* 4. */ "getAllProductionLines",
        /* 5. */ "getCurrentProductionLine",
        /* 6. */ "getDistinctFilteredProductionLineColumn",
        /* 7. */ "getDistinctFilteredProductionLineHistoryColumn",
        /* 8. */ "getFilteredProductionLineCount",
        /* 9. */ "getFilteredProductionLineHistory",
        /* 10. */ "getFilteredProductionLineHistoryCount",
        /* 11. */ "getFilteredProductionLines",
        /* 12. */ "getProductionLineByKey",
        /* 13. */ "getProductionLineByName",
        /* 14. */ "getTopFilteredProductionLineHistory",
        /* 15. */ "setCurrentProductionLine",
        /* 16. */ "createProductionLine"
    };

    public Object execute(Context ctx)
    {
        // The packages are cleared before registration, so the functions are set up against an
        // emptied package state.
        ctx.clearPackages();
        for (int i=0;i<javaFunctions.length;i++)
        {
            autoloadFunction(javaFunctions[i],ctx);
            try
            {
                // A missing symbol is logged under the name that failed, while a thrown error logs
                // only its message; in both cases the loop continues with the next name.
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
