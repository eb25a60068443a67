package com.allevia.compatibility.pnutsfunctions.workcenter;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {

    /**
     * Each name must match a function class in this package, since autoloading resolves it by
     * name.
     */
    static String[] javaFunctions = {

	// Work Center Cache Manager functions

	"clearWorkCenterCache",

	// Work Center Filter

	"createWorkCenterFilter", 

	// Work Center History Filter

	"createWorkCenterHistoryFilter", 

	// Work Center Manager

	"getAllWorkCenters",

	// Current Work Center

	"getCurrentWorkCenter",

	// Work Center Filtered Query functions

	"getDistinctFilteredWorkCenterColumn", 

	"getDistinctFilteredWorkCenterHistoryColumn",

	"getFilteredWorkCenterCount", 

	"getFilteredWorkCenterHistory",

	"getFilteredWorkCenterHistoryCount",

	"getFilteredWorkCenters",
	
	"getTopFilteredWorkCenterHistory",
	
	// Work Center Retrieval by Name or Key

	"getWorkCenterByKey",

	"getWorkCenterByName",

	// Current Work Center

	"setCurrentWorkCenter",

	// Work Center Creation functions

	"createWorkCenter"
    };

    public Object execute(Context ctx) {
        // Packages are cleared before the functions are registered so symbols resolve in a fresh
        // package state.
        ctx.clearPackages();
		
		for (int i=0; i < javaFunctions.length; i++) {
			autoloadFunction(javaFunctions[i], ctx);
			try {
				// After autoloading, each symbol is resolved at once so a name without a loadable
				// class is logged now rather than on first call.
				if (ctx.resolveSymbol(javaFunctions[i].intern()) == null)
				{
					com.allevia.core.eventlog.EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
				}
			}catch (Throwable e) {
				com.allevia.core.eventlog.EventLog.writeError(e.getMessage());
			}
		}
	return null;
    }
}
