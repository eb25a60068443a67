/*
 * Module initializer for the resource route script functions: execute clears the context's
 * packages, then registers each name in javaFunctions with autoloadFunction and checks that the
 * name now resolves.
 */
package com.allevia.compatibility.pnutsfunctions.resourceroute;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {
	static String[] javaFunctions = {
			"clearResourceRouteCache",
			"createResourceRouteFilter",
			"createResourceRoute",
			"getAllResourceRoutes",
			"getFilteredResourceRouteCount",
			"getFilteredResourceRoutes",
			"getResourceRoute",
	};
	
	public Object execute ( Context context )
	{
		context.clearPackages();
		
		int n = javaFunctions.length;
		for ( int i = 0; i < n; i++ )
		{
			autoloadFunction ( javaFunctions[i], context );
			try
			{
				// A name that does not resolve, or a throwable from the lookup, is only logged, so
				// one bad entry does not stop the remaining names from loading.
				if ( context.resolveSymbol ( javaFunctions[i].intern() ) == null )
				{
					EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
				}
			
			}catch (Throwable ex)
			{
				EventLog.writeError(ex.getMessage());
			}
		}
		return null;
	}
}
