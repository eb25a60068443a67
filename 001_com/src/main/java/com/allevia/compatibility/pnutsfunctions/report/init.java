/*
 * Loads the report script module. When it runs, it clears the context's imported packages and then
 * autoloads every report function name in the list. After each load it checks that the name
 * resolves to a symbol and writes any miss or error to the event log.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
    /**
     * Each name must match the class name of a function in this package. Functions are autoloaded
     * in the order they appear here.
     */
    static String[] javaFunctions =
    {
        "clearReportCache",
        "clearReportDataDefinitionCache",
        "clearReportDesignCache",
        "createReport",
        "createReportDataDefinition",
        "createReportDataSet",
        "createReportDesign",
        "getReportToolManager",
        "getReportByKey",
        "getReportDataDefinition",
        "getReportDesign",
        "createReportDataDefinitionFilter",
        "createReportDesignFilter",
        "createReportFilter",
        "getFilteredReportDataDefinitions",
        "getFilteredReportDesigns",
        "getFilteredReports",
    };

    public Object execute(Context context)
    {
        // The packages are cleared before any function is loaded.
        context.clearPackages();
        for (int i = 0; i < javaFunctions.length; i++)
        {
            autoloadFunction(javaFunctions[i], context);
            try
            {
                // A name that does not resolve is only logged, so module loading goes on with the
                // remaining names.
                if (context.resolveSymbol(javaFunctions[i].intern()) == null)
                {
                    EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
                }
            }
            catch (Throwable e)
            {
                // Any Throwable is caught here, so one failing name does not stop the others from
                // loading.
                EventLog.writeError(e.getMessage());
            }
        }

        return null;
    }
}
