package com.allevia.compatibility.pnutsfunctions.area;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

/**
 * This function is called whenever a scope is loaded and it's script
 * is processed.
 */
public class init extends ModuleBase {
    /** list of java functions in this module, so we can determine if something is missing */
    static String[] javaFunctions =
		new String[] {
				"clearAreaCache",
				"createArea",
				"createAreaFilter",
				"getAreaByKey",
				"getAreaByName",
				"getFilteredAreaCount",
				"getFilteredAreas"
		};

	public Object execute(final Context ctx) {
		// don't allow access to classes by default
		ctx.clearPackages();
		// Every listed name is autoloaded and then resolved; any name that does not resolve is
		// logged rather than aborting the module load.
		for (int i = 0; i < javaFunctions.length; i++) {
			autoloadFunction(javaFunctions[i], ctx);
            try {
                Object obj = ctx.resolveSymbol(javaFunctions[i].intern());
				if (obj == null)
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " +javaFunctions[i]);
            } catch(Throwable ex) {
                // Errors are logged by message only, and the loop continues with the next name.
                EventLog.writeError(ex.getMessage());
            }
		}
		return null;
	}
}
