package com.allevia.compatibility.pnutsfunctions.workcenterclass;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {

    /**
     * Each name must match a function class in this package, since autoloading resolves it by
     * name.
     */
    static String[] javaFunctions = {

	// Work Center Class Cache Manager functions

	"clearWorkCenterClassCache", 

	// Work Center Class creation, Filter and deletion

	"createWorkCenterClass", 
	"createWorkCenterClassFilter", 

	"deleteWorkCenterClass",

	// Work Center Class Manager

	"getDistinctFilteredWorkCenterClassColumn", 

	"getFilteredWorkCenterClassCount", 

	"getFilteredWorkCenterClasses",

	"getHistoricalWorkCenterClassByKey",
		
	"getHistoricalWorkCenterClassByName",

	"getHistoricalWorkCenterClassesByName",

	// Work Center Class Retrieval by Name or Key
	"getWorkCenterClassByKey", 

	"getWorkCenterClassByName"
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
