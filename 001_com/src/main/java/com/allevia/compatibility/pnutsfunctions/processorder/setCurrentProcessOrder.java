/*
 * Script function that stores a process order, or null, as the environment's current process order
 * under the key read by getCurrentProcessOrder, then fires a current-object event so listeners
 * learn of the change.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.client.ProcessOrder;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class setCurrentProcessOrder extends PnutsFunctionEx {
  public setCurrentProcessOrder() { super("setCurrentProcessOrder", new int[] {1}, "setCurrentProcessOrder(ProcessOrder value)"); }
  
  protected Object exec(Object[] args, Context ctx) {
    if(!defined(args.length)) {
      undefined(args, ctx);
      return null;
    }
    else {
      // Null passes this check and is stored and broadcast as is; any other non-ProcessOrder value
      // is rejected with an IllegalArgumentException wrapped in a PnutsException before the
      // environment is touched.
      if((args[0] != null) && !(args[0] instanceof ProcessOrder))
        throw new PnutsException(new IllegalArgumentException("Current ProcessOrder must be a ProcessOrder object"), ctx);
      
      Environment env = getEnvironment(ctx);
      env.setProperty(getCurrentProcessOrder.CURRENT_PROCESS_ORDER, args[0]);
      env.fireCurrentObjectEvent("ProcessOrder", args[0]);
      return null;
    }
  }
}
