/*
 * Loads the user group script module: it clears the context's packages, autoloads each listed
 * function by name and logs an error for any name that still fails to resolve, then returns null.
 */
package com.allevia.compatibility.pnutsfunctions.usergroup;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {

    /**
     * Each entry must match a function class name in this package for autoloading to find it; a
     * name missing here is not loaded by this module.
     */
    static String[] javaFunctions = {
        "clearUserGroupCache",
        "createUserGroup",
        "createUserGroupFilter",
        "deleteUserGroup",
        "getDistinctFilteredUserGroupColumn",
        "getFilteredUserGroupCount",
        "getFilteredUserGroups",
        "getHistoricalUserGroupByKey",
        "getHistoricalUserGroupByName",
        "getHistoricalUserGroupsByName",
        "getUserGroupByKey",
        "getUserGroupByName"
        };
		  
	public Object  execute(Context context) 
	{
		// Packages are cleared before the loop, so the functions are registered into a fresh
		// package state.
		context.clearPackages();
    	for (int i=0; i < javaFunctions.length; i++) {
            autoloadFunction(javaFunctions[i], context);
            try
            {
    			// Resolves the interned name right after autoloading; a null symbol means the
    			// function did not load and is logged.
    			if  (context.resolveSymbol(javaFunctions[i].intern()) == null)
    				EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
            }
            catch(Throwable e)
            {
            	// A resolution error is logged with its message and the loop goes on, so one bad
            	// name does not stop the rest from loading.
            	EventLog.writeError(e.getMessage());
            }
    	}
		
		return null;
	}
}
