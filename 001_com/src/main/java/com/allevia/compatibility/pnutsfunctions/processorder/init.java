/*
 * Pnuts module initializer that clears the context's package search path and then autoloads each
 * listed process order function, logging an error for any name that does not resolve as a symbol
 * afterwards.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {
  /**
   * Each name here is passed to autoloadFunction in execute and then checked by symbol lookup.
   */
  static String[] javaFunctions = {
    "clearProcessOrderCache", "createProcessOrder", "createProcessOrderFilter", "getAllProcessOrderNumbers",
    "getAllProcessOrders", "getCurrentProcessOrder", "getDistinctFilteredHistoricalProcessOrderColumn",
    "getDistinctFilteredProcessOrderColumn", "getFilteredHistoricalProcessOrderCount", "getFilteredHistoricalProcessOrders",
    "getFilteredProcessOrderCount", "getFilteredProcessOrders", "getLoadedProcessOrderNumbers",
    "getLoadedProcessOrders", "getProcessOrderByName", "getProcessOrderByKey", "setCurrentProcessOrder"
  };

  public Object execute(Context context) {
    // Reset package search path for Context.
    context.clearPackages();
    
    for(int i = 0; i < javaFunctions.length; i++) {
      autoloadFunction(javaFunctions[i], context);
      
      try {
        // The name is interned before lookup, as Pnuts symbols are interned strings; a failure,
        // either a null result or a thrown Throwable, is only logged, so the loop goes on with the
        // remaining names and execute still returns null.
        if(context.resolveSymbol(javaFunctions[i].intern()) == null) {
          EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
        }
      }
      catch(Throwable e) {
        EventLog.writeError(e.getMessage());
      }
    }
    
    return null;
  }
}
