/*
 * Module initializer that clears the context's packages, then autoloads each carrier script
 * function by name and logs an error for any name that still resolves to no symbol.
 */
package com.allevia.compatibility.pnutsfunctions.carrier;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
	static String[] javaFunctions = {
		"clearCarrierCache",
		"createCarrier",
		"createCarrierFilter",
		"getAllCarrierNames",
		"getAllCarriers",
		"getCarrier",
		"getCurrentCarrier",
		"getFilteredCarrierCount",
		"getFilteredCarriers",
		"getLoadedCarrierNames",
		"getLoadedCarriers",
		"setCurrentCarrier",
		"showCarrierDetailsDialog",
		"getCarrierByKey"
		};

	public Object execute(Context ctx) {
		ctx.clearPackages();

    	for (int i = 0; i < javaFunctions.length; i++) {
			autoloadFunction(javaFunctions[i], ctx);
    		// Each name is checked separately, so a failing lookup is logged and the loop goes on
    		// with the remaining names.
    		try {
    	    	if (ctx.resolveSymbol((javaFunctions[i]).intern()) == null)
    	    		EventLog.writeError("SYMBOL_NOT_DEFINED: "+javaFunctions[i]);
    		}
    		catch (Throwable e)
    		{
    			EventLog.writeError(e.getMessage());
    		}
    	}

    	return null;
	}
}
