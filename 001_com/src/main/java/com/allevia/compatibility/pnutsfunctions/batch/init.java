/*
 * Registers the batch functions with Pnuts when the module is executed. After the context's
 * packages are cleared, each name in javaFunctions is autoloaded and then resolved as a symbol. A
 * name that does not resolve, or whose lookup throws, is written to the event log as an error, and
 * the loop carries on with the next name.
 */
package com.allevia.compatibility.pnutsfunctions.batch;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

/**
 * Registers the batch pnuts functions for autoloading.
 */
public class init extends ModuleBase {

    static String[] javaFunctions = new String[]{
        "clearBatchCache",
        "createBatch",
        "createBatchFilter",
        "createSourceSublotInfo",
        "createTransferSublotInfo",
        "createCreationSublotInfo",
        "createSourceSublotInfo",
        "getBatchByKey",
        "getLoadedBatches",
        "getBatchByName",
        "getDistinctFilteredBatchColumn",
        "getFilteredBatchCount",
        "getFilteredBatches",
        "getHistoricalBatchByKey",
        "getHistoricalBatchByName",
        "getHistoricalBatchesByName"
    };


    public Object execute(Context context){
        context.clearPackages();

        for (int i = 0; i < javaFunctions.length; i++) {
            autoloadFunction(javaFunctions[i], context);
            try{
                // The interned name is passed to resolveSymbol, so the lookup receives the
                // canonical String instance for that name.
                if (context.resolveSymbol(javaFunctions[i].intern()) == null){
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
                }
            }
            catch (Throwable exception) {
                EventLog.writeError(exception.getMessage());
            }
        }
        return null;
    }
}
