/*
 * Script function counting process orders that match one filter argument, which
 * retrieveFilterFromArgument converts to a Filter for the ProcessOrder type; unlike the historical
 * count it leaves the filter's historical flag untouched, and it returns the count as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ProcessOrder;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredProcessOrderCount extends PnutsFunctionEx {
  public getFilteredProcessOrderCount() {
      super("getFilteredProcessOrderCount", new int[] {1}, "getFilteredProcessOrderCount(Object filter)");
    }

  protected Object exec(Object[] args, Context ctx) {
    if(!defined(args.length)) {
      undefined(args, ctx);
      return null;
    }
    else {
      try {
        Filter filter = retrieveFilterFromArgument(args[0], ProcessOrder.class, ctx);
        Long   rv     = new Long(getServer(ctx).getProcessOrderManager().getCount(filter));
        return rv;
      }
      catch(Exception e) {
        throw new PnutsException(e, ctx);
      }
    }
  }
}
