/*
 * Module initializer that clears the context's packages. It then sets up autoloading for each name
 * in javaFunctions and resolves each one at once to check it. A name that resolves to null is
 * logged as SYMBOL_NOT_DEFINED.
 */
package com.allevia.compatibility.pnutsfunctions.persistentobject;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {

    static String[] javaFunctions = {
        "createPersistentObject",
        "createPersistentObjectFilter",
        "deleteLocalPersistentObject",
        "getLocalFilteredPersistentObjectVector"
    };

    public Object execute(Context ctx) {
        ctx.clearPackages();

        for (int i = 0; i < javaFunctions.length; i++) {
            autoloadFunction(javaFunctions[i], ctx);

            // Anything thrown while resolving is logged by its message only, and the loop moves
            // on, so one bad entry does not stop the rest.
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
