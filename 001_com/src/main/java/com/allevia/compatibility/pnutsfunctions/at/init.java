/*
 * Pnuts module initializer that, when run on a context, registers the AT script functions by name.
 * It walks the javaFunctions list, calls autoloadFunction for each name, and then resolves that
 * name in the context; a name that resolves to null, or a lookup that throws, is written to the
 * event log instead of stopping the loop, and execute returns null.
 */
package com.allevia.compatibility.pnutsfunctions.at;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

/**
 * Autoloads the AT java function classes of this module
 *
 */
public class init extends ModuleBase {
    /**
     * Each entry matches one function class name in this package; only names listed here get
     * autoloadFunction called for them, so a new function class needs an entry too.
     */
    static String[] javaFunctions = {
        "clearATDefinitionCache",
        "clearAllATRowCache",
        "clearATRowCache",
        "createATHandler",
        "createATDefinition",
        "createATDefinitionFilter",
        "createATRowFilter",
        "getAllATDefinitions",
        "getATDefinition",
        "getATRowRevisions",
        "getFilteredATDefinitionCount",
        "getFilteredATDefinitions",
        "getFilteredATRowCount",
        "getFilteredATRows",
        "getFilteredHistoricalATRowCount",
        "getFilteredHistoricalATRows",
        "getHistoricalATRowRevisions",
        "getTopFilteredATRows",
        "getTopFilteredHistoricalATRows"
    };


    public Object execute(final Context context) {
	context.clearPackages();
        for ( int i=0; i < javaFunctions.length; i++ ) {
            autoloadFunction( javaFunctions[i], context);
            try {
                // Resolving right after autoloadFunction checks that the name now answers in the
                // context; the interned string is passed as the symbol to look up.
                Object x = context.resolveSymbol( javaFunctions[i].intern() );
                if ( x == null ) {
                    EventLog.writeError( "SYMBOL_NOT_DEFINED: " + javaFunctions[i] );
                }
            }
            catch (Throwable e) {
                EventLog.writeError( e.getMessage() );
            }
        }
        return null;
    }
}
