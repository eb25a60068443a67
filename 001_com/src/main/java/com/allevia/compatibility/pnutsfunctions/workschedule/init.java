/*
 * Registers the work schedule script functions when the module loads. Each listed name is
 * autoloaded into the context, and any name that does not resolve afterward is logged.
 */
package com.allevia.compatibility.pnutsfunctions.workschedule;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
  static String[] javaFunctions = new String[]
    {
      "clearWorkScheduleCache",
      "createWorkSchedule",
      "createWorkScheduleFilter",
      "getWorkScheduleByKey",
      "getWorkScheduleByName",
      "getFilteredWorkScheduleCount",
      "getFilteredWorkSchedules",
    };

  public Object execute(Context context)
  {
    context.clearPackages();

    for(int i = 0; i < javaFunctions.length; i++)
    {
      autoloadFunction(javaFunctions[i], context);
      try
      {
        // A name that resolves to null is logged as SYMBOL_NOT_DEFINED, and any error while
        // resolving is logged by its message. Either way the loop continues with the next name.
        if (context.resolveSymbol(javaFunctions[i].intern()) == null)
          EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
      }
      catch(Throwable e)
      {
        EventLog.writeError(e.getMessage());
      }
    }
    return null;
  }
}
