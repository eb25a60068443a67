/*
 * Registers the six editor task script functions in a Pnuts context. It clears the context's
 * packages, autoloads each name in javaFunctions, and logs SYMBOL_NOT_DEFINED for any name that
 * still fails to resolve.
 */
package com.allevia.compatibility.pnutsfunctions.editortask;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
    static String[] javaFunctions =
    {
        "clearEditorTaskCache",
        "createEditorTask",
        "createEditorTaskFilter",
        "getFilteredEditorTaskCount",
        "getFilteredEditorTasks",
        "getEditorTaskByName",
    };


    public Object execute(Context context)
    {
        context.clearPackages();

        for (int i = 0; i < javaFunctions.length; ++i)
        {
            // Autoload Java function.
            autoloadFunction(javaFunctions[i], context);

            // Report functions whose symbol could not be resolved.
            try		
            {		
                // Each name has its own try, so a Throwable from resolving one name is logged by
                // its message and does not stop the remaining names from loading.
                if (context.resolveSymbol(javaFunctions[i].intern()) == null)		
                {		
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);		
                }		
            } 		
            catch (Throwable t)		
            {		
                EventLog.writeError(t.getMessage());		
            }		
        }
        return null;
    }

}
