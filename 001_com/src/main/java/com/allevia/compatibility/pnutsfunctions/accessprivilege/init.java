/*
 * Module initializer that registers the access privilege script functions. It clears the context's
 * packages, then autoloads each of the twelve function names listed below. After each load it
 * checks that the name now resolves to a symbol and logs an error when it does not.
 */
package com.allevia.compatibility.pnutsfunctions.accessprivilege;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
  static String [] javaFunctions =
  {
    "clearAccessPrivilegeCache",
    "createAccessPrivilege",
    "createAccessPrivilegeFilter",
    "deleteAccessPrivilege",
    "getDistinctFilteredAccessPrivilegeColumn",
    "getFilteredAccessPrivilegeCount",
    "getFilteredAccessPrivileges",
    "getHistoricalAccessPrivilegeByKey",
    "getHistoricalAccessPrivilegeByName",
    "getHistoricalAccessPrivilegesByName",
    "getAccessPrivilegeByKey",
    "getAccessPrivilegeByName"
  };

  public Object execute(Context context)
  {
    context.clearPackages();

    //After autoloading a function, we also attempt to resolve
    //the symbol and log an error if no function was defined.
    String functionName = null;
    for (int i = 0; i < javaFunctions.length; i++)
    {
      functionName = javaFunctions[i];
      autoloadFunction(functionName, context);
      try
      {
        // Failures during symbol resolution are logged rather than thrown, so the loop moves on to
        // the next name.
        if (context.resolveSymbol(functionName.intern()) == null)
        {
          EventLog.writeError("SYMBOL_NOT_DEFINED: " + functionName);
        }
      }
      catch (Throwable t)
      {
        EventLog.writeError(t.getMessage());
      }
    }
    return null;
  }

}
