/*
 * Registers the unit module's script functions with the Pnuts context when the module is loaded.
 * The execute method clears the context's packages, then goes through the static name list, sets
 * up autoloading for each name and resolves it at once. A name that does not resolve, or that
 * throws while resolving, is logged as an error instead of ending the loop; the method returns
 * null.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {
	/**
	 * Each entry is the script-visible name handed to autoloadFunction. A name with no loadable
	 * function behind it is only reported in the event log and does not stop loading. List order
	 * matters only for the order of those log entries.
	 */
	static String[] javaFunctions = {
			"adjustUnitDialog",
			"clearUnitCache",
			"createOneStandAloneUnit",
			"createStandAloneUnitDialog",
			"createStandAloneUnits",
			"createUnitBomFilter",
			"createUnitFilter",
			"createUnitHistoryFilter",
			"createUnitHoldReservationFilter",
			"createUnitQueueHistoryFilter",
			"getAllUnits",
			"getAllUnitSerialNumbers",
			"getCurrentUnit",
			"getDistinctFilteredHistoricalUnitColumn",
			"getDistinctFilteredHistoricalUnitHistoryColumn",
			"getDistinctFilteredHistoricalUnitQueueHistoryColumn",
			"getDistinctFilteredUnitColumn",
			"getDistinctFilteredUnitHistoryColumn",
			"getDistinctFilteredUnitQueueHistoryColumn",
			"getFilteredHistoricalUnitCount",
			"getFilteredHistoricalUnitHistory",
			"getFilteredHistoricalUnitHistoryCount",
			"getFilteredHistoricalUnitQueueHistory",
			"getFilteredHistoricalUnitQueueHistoryCount",
			"getFilteredHistoricalUnits",
			"getFilteredUnitCount",
			"getFilteredUnitHistory",
			"getFilteredUnitHistoryCount",
			"getFilteredUnitQueueHistory",
			"getFilteredUnitQueueHistoryCount",
			"getFilteredUnits",
			"getHistoricalUnitByKey",
			"getHistoricalUnitBySerialNumber",
			"getHistoricalUnitWithLatestLifecycle",
			"getLoadedUnits",
			"getLoadedUnitSerialNumbers",
			"getTopFilteredHistoricalUnitHistory",
			"getTopFilteredHistoricalUnitQueueHistory",
			"getTopFilteredHistoricalUnits",
			"getTopFilteredUnitHistory",
			"getTopFilteredUnitQueueHistory",
			"getTopFilteredUnits",
			"getUnitAndStartAtOperation",
			"getUnitAndStartAtRouteStep",
			"getUnitByKey",
			"getUnitBySerialNumber",
			"getUnitBySNandPN",
			"receiveUnit",
			"returnUnitHistory",
			"setCurrentUnit"
                };

	public Object execute(Context context) {
		context.clearPackages();

		for (int i = 0; i < javaFunctions.length; i++) 
		{
		   	autoloadFunction( javaFunctions[i], context );
			try
			{
			    // Resolving right after autoloadFunction checks, while the module loads, that the
			    // name can actually be found. Without it, a bad entry would surface only when a
			    // script first calls it.
			    Object sym = context.resolveSymbol(javaFunctions[i].intern());
			    if (sym == null)
			    {
			        EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
			    }
			}
			catch (Throwable e)
			{
                                // Catching Throwable here keeps one failing name from aborting
                                // registration of the names after it.
                                EventLog.writeError(e.getMessage());
			}
		}
		
		return null;
	}
}
