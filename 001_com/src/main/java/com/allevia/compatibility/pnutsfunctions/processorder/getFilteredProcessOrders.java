/*
 * Script function returning the process orders matching one filter argument, resolved to a
 * ProcessOrder Filter by retrieveFilterFromArgument and passed as is to the manager's getObjects.
 * It sets no historical flag, and exceptions are rethrown as PnutsException for the script.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ProcessOrder;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredProcessOrders extends PnutsFunctionEx {
  public getFilteredProcessOrders() {
      super("getFilteredProcessOrders", new int[] {1}, "getFilteredProcessOrders(Object filter)");
    }

  protected Object exec(Object[] args, Context ctx) {
    if(!defined(args.length)) {
      undefined(args, ctx);
      return null;
    }
    else {
      try {
        Filter filter = retrieveFilterFromArgument(args[0], ProcessOrder.class, ctx);
        
        return getServer(ctx).getProcessOrderManager().getObjects(filter);
      }
      catch(Exception e) {
        throw new PnutsException(e, ctx);
      }
    }
  }
}
