/*
 * Pnuts module setup for the lot script functions. When the module runs, it clears the context's
 * packages and registers each listed name with autoloadFunction. It then checks right away that
 * the name resolves as a symbol. A name that does not resolve, or whose check throws, is written
 * to the event log, and the loop moves on, so one bad entry does not stop the remaining functions
 * from loading.
 */
package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
    /**
     * Each name must match a function the module can autoload. Adding a script function to this
     * package means adding its name here, or scripts will not find it through this module.
     */
    static String[] javaFunctions = 
    {
        "adjustLotDialog",
        "clearLotCache",
        "createLot",
        "createLotBomFilter",
        "createLotDialog",
        "createLotFilter",
        "createLotHistoryFilter",
        "createLotQueueHistoryFilter",
        "createStandAloneLot",
        "createStandAloneLotDialog", 
        "createStandAloneUnserializedLot",
        "getAllLotNames",
        "getAllLots",
        "getClosedLotsByNameOnRoute",
        "getCurrentLot",
        "getDistinctFilteredHistoricalLotColumn",
        "getDistinctFilteredLotColumn",
        "getDistinctFilteredLotHistoryColumn",
        "getFilteredHistoricalLotCount",
        "getFilteredHistoricalLots",
        "getFilteredHistoricalLotHistory",
        "getFilteredHistoricalLotQueueHistory",
        "getFilteredLotCount",
        "getFilteredLotHistory",
        "getFilteredLotHistoryCount",
        "getFilteredLotQueueHistory",
        "getFilteredLotQueueHistoryCount",
        "getFilteredLots",
        "getFinishedLotsByNameOnRoute",
        "getHistoricalLotByKey",
        "getHistoricalLotByName",
        "getIncompleteLots",
        "getLoadedLotNames",
        "getLoadedLots",
        "getLotByKey",
        "getLotByName",
        "getLotsByNameAtQueue",
        "getLotsByNameAtStep",
        "getShippedLotsByNameOnRoute",
        "getTopFilteredLotHistory",
        "getTopFilteredLotQueueHistory",
        "getTopFilteredLots",
        "getWhereLotConsumed",
        "receiveBulkLot",
        "receiveLot",
        "setCurrentLot"
    };
    
    public Object execute(Context ctx)
    {
        // Packages are cleared before any function is registered, so the registrations below start
        // from an empty package list.
        ctx.clearPackages();
        for (int i = 0 ; i < javaFunctions.length ; i++)
        {
            autoloadFunction(javaFunctions[i],ctx);
            try
            {
                // The check follows the autoload registration for the same name, so it tests
                // whether that name can now be found. intern() hands resolveSymbol the canonical
                // String instance for the name.
                if (ctx.resolveSymbol(javaFunctions[i].intern()) == null)
                    EventLog.writeError("SYMBOL_NOT_DEFINED: "+javaFunctions[i]);
            }
            catch(Throwable e)
            {
                // Any Throwable is caught per name and only logged, so loading continues with the
                // next entry.
                EventLog.writeError(e.getMessage());
            }
        }
        return null;
    }
}
