/*
 * Registers the user-related script functions with a Pnuts context: it clears the context's
 * packages, autoloads each name listed in javaFunctions, and logs SYMBOL_NOT_DEFINED for any name
 * that still does not resolve afterwards.
 */
package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {
   /**
    * Nineteen names, each autoloaded and then checked in list order by execute.
    */
   static String[] javaFunctions =
           new String[]{"changeUser",
            "clearLoggedOnUserSignature",
            "clearUserCache",
            "confirmUserPassword",
            "createCrew",
            "createUser",
            "createUserFilter",
            "getAllUsers",
            "getCurrentCrew",
            "getCurrentUser",
            "getDistinctFilteredUserColumn",
            "getFilteredUserCount",
            "getFilteredUsers",
            "getLoadedUsers",
            "getMinimumPasswordLength",
            "getUser",
            "logoff",
            "logon",
            "validateLoggedOnUserSignature"};


   public Object execute(final Context context) {
      context.clearPackages();

      for (int i = 0; i < javaFunctions.length; ++i) {
         autoloadFunction(javaFunctions[i], context);
         try {
            // intern yields the canonical String instance for the name before it is resolved; any
            // Throwable from resolution is logged with its message, and the loop moves on to the
            // next name.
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
