package com.allevia.compatibility.pnutsfunctions.labeldatadefinition;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

/**
 * this file is used to load the LabelDataDefinition functions.
 */
public class init extends ModuleBase {
		
	/**
	 * list of Java functions to add to the interpreter.
	 * These function are implemented as a .class file of the same name.
	 */
	static String[] javaFunctions = {
	    "clearLabelDataDefinitionCache", 
	    "createLabelDataDefinition",
	    "createLabelDataDefinitionFilter",
	    "deleteLabelDataDefinition",
	    "getAllLabelDataDefinitions",
	    "getLabelDataDefinition",
	    "getFilteredLabelDataDefinitionCount",
		"getFilteredLabelDataDefinitions"
	};
		
	/**
	 * execute - implement the pnuts ext (Module interface)
	 * 
	 * @param ctx the context
	 */
    public Object execute(Context ctx) {
		
	// Clears the current package list
	ctx.clearPackages();

	// Register new functions
	for (int i = 0; i < javaFunctions.length; i++) {
	    // Each function is loaded lazily from the class of the same name in this package.
	    autoloadFunction(javaFunctions[i], ctx);
	    //warns if a function is not defined as a 'Java' function
		try {
			// A null resolution means the name did not bind, so it is logged instead of failing
			// the whole module load.
			if (ctx.resolveSymbol(javaFunctions[i].intern()) == null)
				EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
		} catch (Throwable t) {
			// Any error from resolving one name is logged and the loop goes on to the next name.
			EventLog.writeError(t.getMessage());
		}

	}
        
        
	// The module returns nothing to the interpreter.
	return null;
    }

}
