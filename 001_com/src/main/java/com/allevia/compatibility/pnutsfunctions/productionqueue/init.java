/*
 * Module initializer that registers this package's script functions. For each name in
 * javaFunctions it autoloads the function into the context, then checks that the name now resolves
 * and logs an error if it does not.
 */
package com.allevia.compatibility.pnutsfunctions.productionqueue;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {
    /**
     * Each name matches a function class in this package, and execute autoloads only the classes
     * listed here.
     */
    static String[] javaFunctions;

    public init() {
    }

    public Object execute(Context ctx) {
        ctx.clearPackages();

        for (int i = 0; i < javaFunctions.length; ++i) {
            this.autoloadFunction(javaFunctions[i], ctx);

            try {
                // The lookup comes after autoloading, so a null means the name did not become a
                // symbol. Errors are logged and the loop goes on, so one bad name never stops the
                // others.
                if (ctx.resolveSymbol(javaFunctions[i].intern()) == null) {
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
                }
            } catch (Throwable t) {
                EventLog.writeError(t.getMessage());
            }
        }

        return null;
    }

    static {
        javaFunctions = new String[]{"clearProductionQueueCache", "createProductionQueueFilter", "createProductionQueue", "getAllProductionQueues", "getCurrentProductionQueue", "getDistinctFilteredProductionQueueColumn", "getFilteredProductionQueueCount", "getFilteredProductionQueues", "getProductionQueueByKey", "getProductionQueueByName", "setCurrentProductionQueue"};
    }
}
