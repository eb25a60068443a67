package com.allevia.compatibility.pnutsfunctions.labeldesign;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

/**
 * this file is used to load the LabelDesign functions.
 */
public class init extends ModuleBase {
		
	/**
	 * list of Java functions to add to the interpreter.
	 * These function are implemented as a .class file of the same name.
	 */
	static String[] javaFunctions = {
	    "clearLabelDesignCache", 
	    "createLabelDesign",
	    "createLabelDesignFilter",
	    "getLabelDesign",
	    "getAllLabelDesigns",
	    "getFilteredLabelDesignCount",
		"getFilteredLabelDesigns"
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
	    // Loads each function lazily from the class of the same name in this package.
	    autoloadFunction(javaFunctions[i], ctx);
	    //warns if a function is not defined as a 'Java' function
		try {
			// Logs names that failed to bind instead of aborting the module load.
			if (ctx.resolveSymbol(javaFunctions[i].intern()) == null)
				EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
		} catch (Throwable t) {
			// A failure on one name is logged and the loop goes on to the next.
			EventLog.writeError(t.getMessage());
		}

	}
        
        
	return null;
    }

}
