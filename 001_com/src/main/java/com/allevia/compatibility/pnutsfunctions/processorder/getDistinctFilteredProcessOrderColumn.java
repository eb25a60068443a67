/*
 * Script function returning the distinct values of one process order column under a filter
 * supplied as a Filter, a NamedFilter or a named filter's name; unlike the historical variant it
 * sets only the distinct flag.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredProcessOrderColumn extends PnutsFunctionEx {
  public getDistinctFilteredProcessOrderColumn() { super("getDistinctFilteredProcessOrderColumn", new int[] {2}, "getDistinctFilteredProcessOrderColumn(String column, Object filter)"); }
  
  protected Object exec(Object[] args, Context ctx) {
    if(defined(args.length)) {
      try {
        Object filter = args[1];
        // A name is resolved through the named filter manager, then a NamedFilter is unwrapped; a
        // null filter skips both tests and reaches the query unchanged.
        if(filter instanceof String) filter = getServer(ctx).getNamedFilterManager().getObject((String)filter);
        if(filter instanceof NamedFilter) filter = ((NamedFilter)filter).getFilter();
        if(filter instanceof Filter) ((Filter)filter).setDistinctOnly(true);
        // The column argument must be a String and is wrapped in a one-element array; a non-Filter
        // filter fails the cast here and is rethrown as a PnutsException.
        return getServer(ctx).getProcessOrderManager().getObjectAttributes(new String[] {(String)args[0]}, (Filter)filter);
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
