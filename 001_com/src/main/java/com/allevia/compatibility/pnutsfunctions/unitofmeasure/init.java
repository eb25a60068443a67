/*
 * Registers this package's script functions with a Pnuts context: it clears the context's
 * packages, then autoloads each name in javaFunctions and logs an error for any name that still
 * does not resolve.
 */
package com.allevia.compatibility.pnutsfunctions.unitofmeasure;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {
   static String[] javaFunctions =
      {"createUnitOfMeasure",
       "getUnitOfMeasureBySymbol",
       "clearUnitOfMeasureCache",
       "createUnitOfMeasureFilter",
       "getFilteredUnitOfMeasureCount",
       "getFilteredUnitOfMeasures"};

   public Object execute(final Context context) {
      context.clearPackages();

      for (int i = 0; i < javaFunctions.length; ++i) {
         autoloadFunction(javaFunctions[i], context);
         try {
            // Resolving the symbol right after autoloading checks the registration; a failure is
            // only logged, so one bad name does not stop the rest of the loop.
            if (context.resolveSymbol(javaFunctions[i].intern()) == null) {
               EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
            }
         } catch (Throwable th) {
            EventLog.writeError(th.getMessage());
         }
      }
      return null;
   }
}
