/*
 * Pnuts module initializer that clears the context's packages and then autoloads each workflow
 * script function named in javaFunctions, logging an error for any name that still does not
 * resolve.
 */
package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {

	static String[] javaFunctions = { 
			"clearWorkFlowCache", 
			"createWorkFlow",
			"createWorkFlowFilter", 
			"createWorkFlowHistoryFilter",
			"deleteWorkFlow", 
			"getAllWorkFlowNames", 
			"getAllWorkFlows", 
			"getCurrentWorkFlow", 
			"getFilteredWorkFlowCount", 
			"getFilteredWorkFlowHistory",
			"getFilteredWorkFlowHistoryCount",
			"getFilteredWorkFlows", 
			"getTopFilteredWorkFlowHistory",
			"getWorkFlowByKey", 
			"getWorkFlowByName",
			"getLoadedWorkFlows",
			"setCurrentWorkFlow"

	};

	public Object execute(Context ctx) {
		ctx.clearPackages();

		for (int i = 0; i < javaFunctions.length; i++) {
			autoloadFunction(javaFunctions[i], ctx);
			try {
				// Checking right after autoloading reports a listed name that has no function at
				// load time, and errors from the check itself are logged rather than thrown.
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
