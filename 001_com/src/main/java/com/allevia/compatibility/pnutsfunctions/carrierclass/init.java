/*
 * Pnuts module initialiser that clears the context's packages and then autoloads each carrier
 * class script function by name. After loading each name, it checks that the name resolves to a
 * symbol.
 */
package com.allevia.compatibility.pnutsfunctions.carrierclass;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
	/**
	 * A name not listed here is not autoloaded by execute.
	 */
	static String[] javaFunctions = {
	"clearCarrierClassCache",
	"createCarrierClass",
	"createCarrierClassFilter",
	"deleteCarrierClass",
	"getDistinctFilteredCarrierClassColumn",
	"getFilteredCarrierClassCount",
	"getFilteredCarrierClasses",
	"getHistoricalCarrierClassByKey",
	"getHistoricalCarrierClassByName",
	"getHistoricalCarrierClassesByName",
	"getCarrierClassByKey",
	"getCarrierClassByName"
	};

	public Object execute( Context context )
	{
		context.clearPackages();

		for ( int i = 0; i < javaFunctions.length; i++ )
		{
			autoloadFunction( javaFunctions[ i ], context );
			try
			{
				// A name that does not resolve, or a resolve that throws, is written to the event
				// log, and the loop continues with the next name.
				if ( context.resolveSymbol( javaFunctions[ i ].intern() ) == null )
				{
					EventLog.writeError( "SYMBOL_NOT_DEFINED: " + javaFunctions[ i ] );
				}
			}
			catch ( Throwable e )
			{
				EventLog.writeError( e.getMessage() );
			}
		}
		return null;
	}
}
