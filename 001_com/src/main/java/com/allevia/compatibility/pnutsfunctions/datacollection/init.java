package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

/**
 * Initializes the data collection functions in the context specified.
 */
public class init extends ModuleBase {
	
	/**
	 * The array of functions this module initializes.
	 */
	static String[] javaFunctions = {
        "clearDCSDefinitionCache",
		"createDCSDefinition",
		"createDCInstanceFilter",
		"createDataCollectionSetFilter",
		"createStandAloneDCS",
		"dcInstanceDialog",
		"getAllDataCollectionSets",
		"getDataCollectionSet",
		"getDCInstanceRevisions",
		"getDistinctFilteredDCInstanceColumn",
		"getDistinctFilteredHistoricalDCInstanceColumn",
		"getFilteredDataCollectionSetCount",
		"getFilteredDataCollectionSets",
		"getFilteredDCInstanceCount",
		"getFilteredDCInstances",
		"getFilteredHistoricalDCInstanceCount",
		"getFilteredHistoricalDCInstances",
		"getHistoricalDCInstanceRevisions",
		"getTopFilteredDCInstances",
		"getTopFilteredHistoricalDCInstances" };

	/**
	 * Initializes the context specified by autoloading all the functions provided.
	 * 
	 * @param ctx the context to initialize
	 * @return the null object
	 */
	public Object execute(Context ctx) {
		// Clears the context's packages before the functions below are loaded into it.
		ctx.clearPackages();

		for (int i = 0; i < javaFunctions.length; i++) {
			// Each function is registered by its class name, so every name in the array must match
			// a class in this package.
			autoloadFunction(javaFunctions[i], ctx);

			try {
				// Resolves each name right away so that a missing function is logged now instead
				// of failing when a script first calls it.
				if (ctx.resolveSymbol(javaFunctions[i].intern()) == null) {
					EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
				}
			} catch (Throwable t) {
				EventLog.writeError(t.getMessage());
			}
		}

		return null;
	}
}
