/*
 * Module initializer for the route script functions: execute clears the context's packages, then
 * autoloads every name in javaFunctions and checks that each one resolves, logging an error
 * instead of failing when one does not.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {
	/**
	 * One entry per exposed function, including the step-name accessors and the route/operation
	 * string helpers; execute does not load any name left out of this list.
	 */
	static String[] javaFunctions = {
			"clearRouteCache",
			"createRouteFilter",
			"createRoute",
			"getAllRouteNames",
			"getAllRoutes",
			"getCurrentRoute",
			"getCurrentRouteStepName",
			"getFilteredRouteCount",
			"getFilteredRoutes",
			"getLoadedRouteNames",
			"getLoadedRoutes",
			"getRoute",
			"getRouteStepName",
			"routeStepAndOperationToOperation",
			"routeStepAndOperationToRouteStep",
			"setCurrentRoute",
			"setCurrentRouteStepName",
			"getRouteByExtendedRevision",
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
				// The lookup runs after autoloadFunction, so a name that autoloading did not make
				// resolvable is logged as SYMBOL_NOT_DEFINED; a throwable only logs its message,
				// and the loop moves on.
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
