/*
 * Pnuts module setup for the master recipe script functions. It clears the context's packages and
 * then, for each listed name, registers the function for autoloading and checks that the name
 * resolves. Names that do not resolve, or whose check throws, are logged and skipped, so the rest
 * still load.
 */
package com.allevia.compatibility.pnutsfunctions.masterrecipe;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
    /**
     * Each entry must match a function that can be autoloaded. A function missing from this list
     * is not registered by this module.
     */
    static String[] javaFunctions = 
    {
        "clearMasterRecipeCache",
        "createMasterRecipeFilter",
        "createMasterRecipe",
        "getFilteredMasterRecipeCount",
        "getFilteredMasterRecipes",
        "getMasterRecipe",
        "getMasterRecipeByExtendedRevision"
    };
    
    public Object execute(Context ctx)
    {
        ctx.clearPackages();
        for (int i = 0 ; i < javaFunctions.length ; i++)
        {
            autoloadFunction(javaFunctions[i],ctx);
            try
            {
                // The check runs right after registering the same name, so a null result marks a
                // name that could not be found, and it is logged as SYMBOL_NOT_DEFINED.
                if (ctx.resolveSymbol(javaFunctions[i].intern()) == null)
                    EventLog.writeError("SYMBOL_NOT_DEFINED: "+javaFunctions[i]);
            }
            catch(Throwable e)
            {
                EventLog.writeError(e.getMessage());
            }
        }
        return null;
    }
}
