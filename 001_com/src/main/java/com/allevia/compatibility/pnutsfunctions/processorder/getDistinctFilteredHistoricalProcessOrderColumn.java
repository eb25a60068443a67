/*
 * Script function that returns the distinct values of one process order column, historical records
 * included, under a filter given as a Filter, a NamedFilter or the name of a named filter.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredHistoricalProcessOrderColumn extends PnutsFunctionEx {
  public getDistinctFilteredHistoricalProcessOrderColumn() {
      super("getDistinctFilteredHistoricalProcessOrderColumn", new int[] {2}, "getDistinctFilteredHistoricalProcessOrderColumn(String column, Object filter)");
    }

  protected Object exec(Object[] args, Context ctx) {
    if(!defined(args.length)) {
      undefined(args, ctx);
      return null;
    }
    else {
      try {
        Object filter = args[1];
        // A string is looked up by name and a NamedFilter is unwrapped to its Filter, so all three
        // forms reach the same query; a null stays null and is passed on as is.
        if(filter instanceof String) filter = getServer(ctx).getNamedFilterManager().getObject((String)filter);
        if(filter instanceof NamedFilter) filter = ((NamedFilter)filter).getFilter();
        // Any other object fails the Filter cast below, and that ClassCastException reaches the
        // script as a PnutsException.
        if(filter instanceof Filter) {
          ((Filter)filter).setDistinctOnly(true);
          ((Filter)filter).setHistorical(true);
        }
        return getServer(ctx).getProcessOrderManager().getObjectAttributes(new String[] {(String)args[0]}, (Filter)filter);
      }
      catch(Exception e) {
        throw new PnutsException(e, ctx);
      }
    }
  }
}
