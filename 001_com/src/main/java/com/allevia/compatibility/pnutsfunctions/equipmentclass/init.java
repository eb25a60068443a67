/*
 * Registers this package's script functions when the module is loaded. It clears the context's
 * packages, then autoloads each listed function name and checks that the name now resolves in the
 * context, logging an error for any name that does not.
 */
package com.allevia.compatibility.pnutsfunctions.equipmentclass;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {

	static String javaFunctions[] = {
		"clearEquipmentClassCache",
		"createEquipmentClass",
		"createEquipmentClassFilter",
		"deleteEquipmentClass",
		"getDistinctFilteredEquipmentClassColumn",
		"getFilteredEquipmentClassCount",
		"getFilteredEquipmentClasses",
		"getHistoricalEquipmentClassByKey",
		"getHistoricalEquipmentClassByName",
		"getHistoricalEquipmentClassesByName",
		"getEquipmentClassByKey",
		"getEquipmentClassByName",
	};
	
	public Object execute(final Context context) {
        context.clearPackages();
		
        for( int i = 0; i < javaFunctions.length; ++i ) {
        	autoloadFunction(javaFunctions[i], context); 
            try {
            	if (context.resolveSymbol(javaFunctions[i].intern()) == null)
            	{
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
                }
            } catch (Throwable t) {
                EventLog.writeError(t.getMessage());
            }
        }

		return null;
	}

}
