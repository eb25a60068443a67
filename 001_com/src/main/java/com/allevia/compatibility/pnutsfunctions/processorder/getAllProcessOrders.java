/*
 * Script function with no arguments returning the process order manager's objects for a null
 * filter; any exception from the manager reaches the script wrapped in a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllProcessOrders extends PnutsFunctionEx {
  public getAllProcessOrders() { super("getAllProcessOrders", new int[] {0}, "getAllProcessOrders()"); }
  
  protected Object exec(Object[] args, Context ctx) {
    if(defined(args.length)) {
      try {
        // The cast selects the Filter overload of getObjects for the null argument.
        return getServer(ctx).getProcessOrderManager().getObjects((Filter)null);
      }
      catch(Exception e) {
        throw new PnutsException(e, ctx);
      }
    }
    else {
      undefined(args, ctx);
      return null;
    }
  }
}
