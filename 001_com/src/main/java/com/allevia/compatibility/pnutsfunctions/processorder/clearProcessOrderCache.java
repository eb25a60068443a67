/*
 * Script function taking no arguments that empties the site's process order cache, then removes
 * the current process order from the environment and fires a current-object event with null so
 * listeners see it cleared.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearProcessOrderCache extends PnutsFunctionEx {
  public clearProcessOrderCache() { super("clearProcessOrderCache", new int[] {0}, "clearProcessOrderCache()"); }
  
  protected Object exec(Object[] args, Context ctx) {
    if(!defined(args.length)) {
      undefined(args, ctx);
      return null;
    }
    else {
      getSiteCache(ctx).getProcessOrderCache().clear();
      // Clear the current processOrder if it is set.
      Environment env = getEnvironment(ctx);
      // The property key is shared with getCurrentProcessOrder, which reads it, and
      // setCurrentProcessOrder, which writes it.
      env.deleteProperty(getCurrentProcessOrder.CURRENT_PROCESS_ORDER);
      env.fireCurrentObjectEvent("ProcessOrder", null);
    }

    return null;
  }
}
