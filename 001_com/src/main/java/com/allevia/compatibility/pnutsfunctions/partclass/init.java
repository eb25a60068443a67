/*
 * Initializes the partclass script module. It clears the context's packages, asks the module base
 * to autoload each function named in the table, and then checks that each name resolves in the
 * context.
 */
package com.allevia.compatibility.pnutsfunctions.partclass;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

/**
 *
 * Initialize the "partclass" module.
 *
 */

public class init extends ModuleBase {

    /**
     * Each entry names one function class of this package. A function left out of this array is
     * never autoloaded by execute.
     */
    static String[] javaFunctions = new String[] {
            "clearPartClassCache",
            "createPartClass",
            "createPartClassFilter",
            "deletePartClass",
            "getDistinctFilteredPartClassColumn",
            "getFilteredPartClassCount",
            "getFilteredPartClasses",
            "getHistoricalPartClassByKey",
            "getHistoricalPartClassByName",
            "getHistoricalPartClassesByName",
            "getPartClassByKey",
            "getPartClassByName",
    };

    public Object execute(Context context) {
        context.clearPackages();

        for(int i=0;i<javaFunctions.length;i++) {
            autoloadFunction(javaFunctions[i],context);
            try{
                // The name is interned before lookup, and a null result is logged as
                // SYMBOL_NOT_DEFINED. Any Throwable from resolving is logged by its message, so
                // one failing name does not stop the loop for the remaining names.
                if(context.resolveSymbol(javaFunctions[i].intern()) == null)
                    EventLog.writeError("SYMBOL_NOT_DEFINED: "+javaFunctions[i]);
            }
            catch(Throwable t) {
                EventLog.writeError(t.getMessage());
            }
        }

        return null;
    }
}
