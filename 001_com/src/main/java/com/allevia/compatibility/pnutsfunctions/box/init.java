/*
 * Pnuts module setup that registers the box script functions: it clears the context's packages,
 * autoloads each name in javaFunctions, and right after each one checks that the name resolves as
 * a symbol, logging an error when it does not.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {

	/**
	 * Every name here is autoloaded and then checked by execute; a name that does not resolve is
	 * logged, not rejected, so a misspelt entry shows up only in the event log.
	 */
	static String[] javaFunctions = {
			"clearBoxCache",
			"createBox",
			"createBoxFilter",
			"createBoxHistoryFilter",
			"createBoxQueueHistoryFilter",
			"getAllBoxes",
			"getAllBoxNames",
			"getBoxByKey",
			"getBoxByName",
			"getCurrentBox",
			"getDistinctFilteredBoxColumn",
			"getDistinctFilteredBoxHistoryColumn",
			"getDistinctFilteredBoxQueueHistoryColumn",
			"getDistinctFilteredHistoricalBoxColumn",
			"getDistinctFilteredHistoricalBoxHistoryColumn",
			"getDistinctFilteredHistoricalBoxQueueHistoryColumn",
			"getFilteredBoxCount",
			"getFilteredBoxes",
			"getFilteredBoxHistory",
			"getFilteredBoxHistoryCount",
			"getFilteredBoxQueueHistory",
			"getFilteredBoxQueueHistoryCount",
			"getFilteredHistoricalBoxCount",
			"getFilteredHistoricalBoxes",
			"getFilteredHistoricalBoxHistory",
			"getFilteredHistoricalBoxHistoryCount",
			"getFilteredHistoricalBoxQueueHistory",
			"getFilteredHistoricalBoxQueueHistoryCount",
			"getHistoricalBoxByKey",
			"getHistoricalBoxByName",
			"getHistoricalBoxesByName",
			"getLoadedBoxes",
			"getLoadedBoxNames",
			"getTopFilteredBoxes",
			"getTopFilteredBoxHistory",
			"getTopFilteredBoxQueueHistory",
			"getTopFilteredHistoricalBoxes",
			"getTopFilteredHistoricalBoxHistory",
			"getTopFilteredHistoricalBoxQueueHistory",
			"returnBoxHistory", "setCurrentBox"
	};

	public Object execute( Context context ) {
		context.clearPackages();

		for ( int i = 0; i < javaFunctions.length; i++ ) {
			autoloadFunction( javaFunctions[i], context );

			// The try sits inside the loop, so a failing lookup is logged and the remaining names
			// are still processed.
			try {
				if ( context.resolveSymbol( javaFunctions[i].intern() ) == null )
					EventLog.writeError( "SYMBOL_NOT_DEFINED: " + javaFunctions[i] );
			}
			catch ( Throwable t ) {
				EventLog.writeError( t.getMessage() );
			}
		}

		// The module produces no value; the result is always null.
		return null;
	}
}
