/*
 * Module initializer for the process BOM functions. It clears the context's packages, then for
 * each name in javaFunctions sets up autoloading and resolves the symbol straight away. A
 * SYMBOL_NOT_DEFINED error is logged when a name resolves to null.
 */
package com.allevia.compatibility.pnutsfunctions.processbom;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {

    static String[] javaFunctions = {
        "clearProcessBomCache",
        "createProcessBillOfMaterials",
        "createProcessBomFilter",
        "getProcessBom",
        "getFilteredProcessBomCount",
        "getFilteredProcessBoms",
        "getProcessBomByExtendedRevision"
    };

    public Object execute(Context ctx) {
        ctx.clearPackages();

        for (int i = 0; i < javaFunctions.length; i++) {
            autoloadFunction(javaFunctions[i], ctx);

            // Anything thrown while resolving is logged by its message only, and the loop goes on
            // to the next name.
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
