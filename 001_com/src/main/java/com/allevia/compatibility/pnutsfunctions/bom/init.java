/*
 * Registers this package's script functions with a Pnuts context: execute clears the context's
 * packages, then autoloads each name in javaFunctions in turn and checks that the name now
 * resolves, logging an error for each one that does not.
 */
package com.allevia.compatibility.pnutsfunctions.bom;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase
{
  /**
   * Each entry matches the name of a function class in this package.
   */
  static String[] javaFunctions =
  {
    "clearBomCache",
    "createBOM",
    "createBomFilter",
    "createBomItem",
    "createBomItemFilter",
    "getBom",
    "getBomItem",
    "getConsumptionVector",
    "getExpandedConsumptionVector",
    "getFilteredBomCount",
    "getFilteredBoms",
    "getTemplateBomByBomName",
    "getTemplateBomByPartNumber"
  };

  public Object execute(Context context) {
    context.clearPackages();

    for (int i = 0; i < javaFunctions.length; i++) {
      autoloadFunction(javaFunctions[i], context);
      try{
        // A null result means autoloading did not define the symbol, so it is logged and the loop
        // moves on.
        if (context.resolveSymbol(javaFunctions[i].intern()) == null)
          EventLog.writeError( "SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
      }catch (Throwable t){
        // Errors are logged, not rethrown, so one failing name does not stop the remaining names
        // from loading.
        EventLog.writeError( t.getMessage());
      }
     }
    return null;
  }
}
