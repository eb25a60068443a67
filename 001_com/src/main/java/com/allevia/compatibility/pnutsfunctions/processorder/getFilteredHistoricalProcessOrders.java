/*
 * Script function returning the process orders, historical records included, that match one filter
 * argument converted to a ProcessOrder Filter by retrieveFilterFromArgument; exceptions from
 * either step reach the script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ProcessOrder;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalProcessOrders extends PnutsFunctionEx {
  public getFilteredHistoricalProcessOrders() {
      super("getFilteredHistoricalProcessOrders", new int[] {1}, "getFilteredHistoricalProcessOrders(Object filter)");
    }

  protected Object exec(Object[] args, Context ctx) {
    if(!defined(args.length)) {
      undefined(args, ctx);
      return null;
    }
    else {
      try {
        Filter filter = retrieveFilterFromArgument(args[0], ProcessOrder.class, ctx);
        // Only a non-null Filter gets the historical flag; a null one is passed to getObjects
        // unchanged.
        if(filter instanceof Filter) filter.setHistorical(true);
        return getServer(ctx).getProcessOrderManager().getObjects(filter);
      }
      catch(Exception e) {
        throw new PnutsException(e, ctx);
      }
    }
  }
}
