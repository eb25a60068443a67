/*
 * Registers the work order script functions when the module loads. Each listed name is autoloaded
 * into the context and then resolved to check that it was bound. Problems are written to the event
 * log instead of stopping the load.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
  static String[] javaFunctions = new String[]
    {
      "adjustWorkOrderDialog",
      "clearWorkOrderCache",
      "createOrderItem",
      "createWorkOrder",
      "createWorkOrderDialog",
      "createWorkOrderFilter",
      "getAllWorkOrderNumbers",
      "getAllWorkOrders",
      "getCurrentWorkOrder",
      "getDistinctFilteredHistoricalWorkOrderColumn",
      "getDistinctFilteredWorkOrderColumn",
      "getFilteredHistoricalWorkOrderCount",
      "getFilteredHistoricalWorkOrders",
      "getFilteredWorkOrderCount",
      "getFilteredWorkOrders",
      "getHistoricalWorkOrder",
      "getIncompleteOrderItems",
      "getLoadedWorkOrderNumbers",
      "getLoadedWorkOrders",
      "getWorkOrder",
      "getWorkOrderByKey",
      "setCurrentWorkOrder"
    };

  public Object execute(Context context)
  {
    context.clearPackages();

    for(int i = 0; i < javaFunctions.length; i++)
    {
      autoloadFunction(javaFunctions[i], context);
      try
      {
        // A null result means autoloading did not bind the name. The name is logged as
        // SYMBOL_NOT_DEFINED and the loop moves on.
        if (context.resolveSymbol(javaFunctions[i].intern()) == null)
          EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
      }
      catch(Throwable e)
      {
        // Any Throwable raised while resolving is logged by its message only, so one bad entry
        // does not stop the remaining functions from loading.
        EventLog.writeError(e.getMessage());
      }
    }
    return null;
  }
}
