/*
 * Module entry point that clears the context's packages and then autoloads each messages script
 * function listed in javaFunctions, checking afterwards that each name resolves.
 */
package com.allevia.compatibility.pnutsfunctions.messages;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{

    static String[]javaFunctions =
    {
        "createMessageFromID",
        "createMessagesFilter",
        "getFilteredMessagesCount",
        "getFilteredMessages",
        "getFirstLocalizedErrorMessage",
        "getLocalizedErrorMessageByCode",
        "getLocalizedErrorMessageByError",
        "getMessages",
        "getMessage",
        "clearMessagesCache"
    };

    public Object execute(Context ctx)
    {
        ctx.clearPackages();
        // A listed name that does not resolve after autoloading is logged as SYMBOL_NOT_DEFINED.
        // Exceptions from the lookup are logged too, and loading continues with the next name.
        for (int i=0 ; i < javaFunctions.length ; i++)
        {
            autoloadFunction(javaFunctions[i], ctx);
            try
            {
                if (ctx.resolveSymbol(javaFunctions[i].intern()) == null)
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

/* com/allevia/compatibility/pnutsfunctions/messages/init.java */
