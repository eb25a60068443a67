/*
 * Loads the livedata script functions into a context. Executing it clears the context's packages,
 * then autoloads each of the three function names and checks that the name now resolves. Problems
 * are only written to the event log, so loading continues with the next name, and execution
 * returns null.
 */
package com.allevia.compatibility.pnutsfunctions.livedata;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {

  static String[] javaFunctions = { 
    "assignLiveDataDataChangeFunction",
    "assignLiveDataAsynchReadFunction",
    "assignLiveDataAsynchWriteFunction",
  };

  
  public Object execute( Context ctx ) {
      
      // Runs once before the loop, so every function is autoloaded into the cleared context.
      ctx.clearPackages();
      
      for ( int i=0; i < javaFunctions.length; i++) {
	  
	  autoloadFunction(javaFunctions[i], ctx);
	  try {
	      Object sym = ctx.resolveSymbol(javaFunctions[i].intern());
	      // A name that still resolves to null after autoload is logged as SYMBOL_NOT_DEFINED.
	      if (sym==null) {
		  EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
	      }
	  }
	  catch (Throwable t) {
	      EventLog.writeError(t.getMessage());
	  }
      }

      return null;
  }
  
}
