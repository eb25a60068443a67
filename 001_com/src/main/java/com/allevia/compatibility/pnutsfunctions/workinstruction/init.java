/*
 * Module initializer that registers this package's script functions with a Pnuts context. It
 * clears the context's packages, then autoloads each name in javaFunctions. After each autoload it
 * checks that the symbol resolves, and logs an error for any that do not.
 */
package com.allevia.compatibility.pnutsfunctions.workinstruction;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
    /**
     * Each entry matches the class name of a function class in this package; a name added here
     * without a matching class is logged as SYMBOL_NOT_DEFINED.
     */
    static String [] javaFunctions = {
        "createWorkInstruction",
        "createWorkInstructionFilter",
        "deleteWorkInstruction",
        "displayDocument",
        "getFilteredWorkInstructionCount",
        "getFilteredWorkInstructions",
        "getWorkInstruction"
    };

    public Object execute(Context c) 
    {
        c.clearPackages();
        for ( int i=0; i < javaFunctions.length; ++i )
        {
            autoloadFunction( javaFunctions[i], c );
            try 
            {
                // A lookup failure is logged, and the loop continues with the next name instead of
                // stopping.
                if ( c.resolveSymbol(javaFunctions[i].intern() ) == null )
                {
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " + 
                                        javaFunctions[i]);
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
