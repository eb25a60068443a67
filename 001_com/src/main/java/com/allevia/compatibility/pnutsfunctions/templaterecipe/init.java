/*
 * Module initializer for the template recipe script functions. It clears the context's packages,
 * then for each of the six listed names autoloads the function and writes an EventLog error when
 * the name still does not resolve.
 */
package com.allevia.compatibility.pnutsfunctions.templaterecipe;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {
    /**
     * Names are autoloaded in the order listed, and each one is checked with resolveSymbol right
     * after it is loaded.
     */
    static String[] javaFunctions =
            {
                    "clearTemplateRecipeCache",
                    "createTemplateRecipeFilter",
                    "createTemplateRecipe",
                    "getFilteredTemplateRecipeCount",
                    "getFilteredTemplateRecipes",
                    "getTemplateRecipe"
            };

    public Object execute(Context context) {
        // The packages are cleared once, before any name is loaded.
        context.clearPackages();
        for (int i = 0; i < javaFunctions.length; i++) {
            autoloadFunction(javaFunctions[i], context);
            try {
                if (context.resolveSymbol(javaFunctions[i].intern()) == null) {
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
                }
            } catch (Throwable e) {
                // A Throwable raised while resolving a name is logged by message only, so the rest
                // of the names are still loaded.
                EventLog.writeError(e.getMessage());
            }
        }
        return null;
    }
}
