/*
 * Pnuts module initializer that registers this package's script functions. execute clears the
 * context's packages, then for each name in javaFunctions calls autoloadFunction. It then checks
 * that the name resolves as a symbol and logs an error through EventLog when it does not.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
    /**
     * Each entry matches a function class in this package, and a name left out of this array is
     * not autoloaded by execute.
     */
    static String[] javaFunctions = new String[] 
    {
        "clearTestDefinitionCache",
        "createTestDefinition",
        "createTestInstanceFilter",
        "createTestDefinitionFilter",
        "createTestInstanceSet",
        "editTestInstanceDialog",
        "getAllTestDefinitions",
        "getDistinctFilteredHistoricalTestInstanceColumn",
        "getDistinctFilteredTestInstanceColumn",
        "getFilteredHistoricalTestInstanceCount",
        "getFilteredHistoricalTestInstances",
        "getFilteredTestInstanceCount",
        "getFilteredTestInstances",
        "getFilteredTestDefinitions",
        "getFilteredTestDefinitionCount",
        "getTestDefinition",
        "getTopFilteredTestInstances",
        "viewTestInstanceDialog",
        "createDefectRepairEntryFilter"
    };
    
    /**
     * execute()
     * @param ctx Context
     * @return Object
     */
    public Object execute(Context ctx)
    {
        ctx.clearPackages();

        for (int i = 0; i < javaFunctions.length; i++)
        {
        	// Autoloading must come before the resolve check below, or the check could not see the
        	// function.
        	autoloadFunction(javaFunctions[i], ctx);
            // Any Throwable from the check is logged with its message and the loop moves on to the
            // next name. An exception from autoloadFunction itself is not caught.
            try {
                if (ctx.resolveSymbol(javaFunctions[i].intern()) == null)
                {
                    // EventLog. Symbol is not mapped.
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
                }
            } catch (Throwable t) {
                EventLog.writeError(t.getMessage());
            }
        }

        return null;
    }
}
