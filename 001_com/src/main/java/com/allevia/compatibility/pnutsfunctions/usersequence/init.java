/*
 * Module initializer that clears the context's packages when executed. It then autoloads each user
 * sequence script function listed here, and logs an error for any name that still cannot be
 * resolved afterwards.
 */
package com.allevia.compatibility.pnutsfunctions.usersequence;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
    /**
     * Names registered by execute; a new script function in this module needs its name added here.
     */
    static String javaFunctions[] =
    {
        "createUserSequence", 
        "createUserSequenceFilter", 
        "getFilteredUserSequenceCount", 
        "getFilteredUserSequences",
        "getUserSequenceByKey", 
        "getUserSequenceByName",
        "removeUserSequenceByKey",
        "removeUserSequenceByName"
    };

    public Object execute(Context context)
    {
        context.clearPackages();

        for (int i = 0; i < javaFunctions.length; i++)
        {
            autoloadFunction(javaFunctions[i], context);    
            try
            {
                // A failed or throwing resolution is only logged, and the loop moves on, so one
                // bad name does not stop the rest from loading.
                if (context.resolveSymbol(javaFunctions[i].intern()) == null)
                {
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
                }
            }
            catch (Throwable e)
            {                           
                EventLog.writeError(e.getMessage());
            }
        }
	return null;
    }
}
