package com.allevia.compatibility.pnutsfunctions.applicationlogitem;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

/**
 * This function is called whenever a scope is loaded and its script
 * is processed.
 */
public class init extends ModuleBase {
    /** list of java functions in this module, so we can determine if something is missing */
    static String[] javaFunctions =
		new String[] {
				"writeApplicationLogMessage",
				"getApplicationLogMessages",
				"getApplicationLogMessagesCount",
		};

	public Object execute(final Context ctx) {
		// don't allow access to classes by default
		ctx.clearPackages();
		// Each name is autoloaded, then resolved, so a name with no matching function class is
		// logged instead of failing silently.
		for (int i = 0; i < javaFunctions.length; i++) {
			autoloadFunction(javaFunctions[i], ctx);
            try {
                // The symbol is looked up by its interned name.
                Object obj = ctx.resolveSymbol(javaFunctions[i].intern());
				if (obj == null)
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " +javaFunctions[i]);
            } catch(Throwable ex) {
                // A failed lookup is logged and the loop goes on with the remaining names.
                EventLog.writeError(ex.getMessage());
            }
		}
		return null;
	}
}
