/*
 * Module initializer for the port functions. It clears the context's packages, then sets up
 * autoloading for each name in javaFunctions and resolves it at once. Names that resolve to null
 * are logged, as are the messages of anything thrown.
 */
package com.allevia.compatibility.pnutsfunctions.port;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {

    static String[] javaFunctions = {
        "clearPortCache",
        "createPortFilter",
        "getFilteredPorts"
    };

    public Object execute(Context ctx) {
        ctx.clearPackages();

        for (int i = 0; i < javaFunctions.length; i++) {
            autoloadFunction(javaFunctions[i], ctx);

            // A failed check is only logged, and the loop continues with the next name.
            try {
                Object o = ctx.resolveSymbol(javaFunctions[i].intern());

                if (o == null) {
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
                }

            } catch (Throwable t) {
                EventLog.writeError(t.getMessage());
            }
        }
        return null;
    }
}
