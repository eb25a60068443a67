package com.allevia.compatibility.pnutsfunctions.hierarchy;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

/**
* Registers all hierarchy functions when the module is initialized and
* checks that each function name is defined in the pnuts context.
*/
public class init extends ModuleBase 
{

	/**
	 * Each name must match a function class in this package for autoloading to find it.
	 */
	static String[] javaFunctions = {
			"clearHierarchyCache",
			"createHierarchy",
			"createHierarchyFilter",
			"getAllHierarchies",
			"getFilteredHierarchyCount",
			"getFilteredHierarchies",
			"getHierarchy"
		};

	public Object execute(Context c) 
	{

		// Clear the package path before loading the functions
		c.clearPackages();			

		// One failed lookup is logged and does not stop the remaining functions from loading.
		for (int i=0;i<javaFunctions.length;i++)
		{
			autoloadFunction(javaFunctions[i], c);
			try {
				// The name is interned before lookup; a missing symbol is only logged, not thrown.
				if (c.resolveSymbol(javaFunctions[i].intern()) == null)
					EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
			} catch (Throwable e) {
				EventLog.writeError(e.getMessage());
			}
		}
		return null;
	}
}
