/*
 * Script function that counts process orders, historical ones included, matching a filter argument
 * that retrieveFilterFromArgument turns into a Filter for the ProcessOrder type, and returns the
 * count boxed as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ProcessOrder;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalProcessOrderCount extends PnutsFunctionEx {
  public getFilteredHistoricalProcessOrderCount() {
      super("getFilteredHistoricalProcessOrderCount", new int[] {1}, "getFilteredHistoricalProcessOrderCount(Object filter)");
    }

  protected Object exec(Object[] args, Context ctx) {
    if(!defined(args.length)) {
      undefined(args, ctx);
      return null;
    }
    else {
      try {
        Filter filter = retrieveFilterFromArgument(args[0], ProcessOrder.class, ctx);
        // The instanceof test skips a null result, so the count is then taken with a null filter.
        if(filter instanceof Filter) filter.setHistorical(true);
        Long rv = new Long(getServer(ctx).getProcessOrderManager().getCount(filter));
        return rv;
      }
      catch(Exception e) {
        throw new PnutsException(e, ctx);
      }
    }
  }
}
