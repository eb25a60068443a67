/*
 * Pnuts module initializer for the equipment functions. execute clears the context's packages,
 * then registers each name in javaFunctions for autoloading and at once resolves it. A name that
 * does not resolve, or whose lookup throws, is written to the event log, and the loop goes on.
 */
package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
    /**
     * Names that execute registers; a function left off this list is not autoloaded by it.
     */
    static String[] javaFunctions = new String[]
    {
        "clearEquipmentCache", //$NON-NLS-1$
        "createEquipmentFilter", //$NON-NLS-1$
        "createEquipmentHistoryFilter", //$NON-NLS-1$
        "getAllEquipment", //$NON-NLS-1$
        "getCurrentEquipment", //$NON-NLS-1$
        "getDistinctFilteredEquipmentColumn", //$NON-NLS-1$
        "getDistinctFilteredEquipmentHistoryColumn", //$NON-NLS-1$
        "getEquipmentByKey", //$NON-NLS-1$
        "getEquipmentByName", //$NON-NLS-1$
        "getFilteredEquipment", //$NON-NLS-1$
        "getFilteredEquipmentCount", //$NON-NLS-1$
        "getFilteredEquipmentHistory", //$NON-NLS-1$
        "getFilteredEquipmentHistoryCount", //$NON-NLS-1$
        "getTopFilteredEquipmentHistory", //$NON-NLS-1$
            "setCurrentEquipment", //$NON-NLS-1$
            "createEquipment", //$NON-NLS-1$
    };
        
    public Object execute(Context ctx)
    {
        ctx.clearPackages();

        for (int i = 0; i < javaFunctions.length; i++)
        {
            autoloadFunction(javaFunctions[i], ctx);
            try
            {
                // A null result means nothing is bound under that name after autoloading.
                if (ctx.resolveSymbol(javaFunctions[i].intern()) == null)
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]); //$NON-NLS-1$
            }
            catch (Throwable t)
            {
                EventLog.writeError(t.getMessage());
            }
        }
        return null;
    }

 }
