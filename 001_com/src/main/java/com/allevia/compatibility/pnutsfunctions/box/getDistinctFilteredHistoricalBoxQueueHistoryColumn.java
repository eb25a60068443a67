package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredHistoricalBoxQueueHistoryColumn extends PnutsFunctionEx {
  /*
   * Get unique values for a field in the box queue history filtered by an object
   * This implementation constructs a filter and returns the objects.
   */
  public getDistinctFilteredHistoricalBoxQueueHistoryColumn() {
    super("getDistinctFilteredHistoricalBoxQueueHistoryColumn", new int[]{2}, "getDistinctFilteredHistoricalBoxQueueHistoryColumn(String column, Object filter)");
  }

  /**
   * Implementation.
   */
  protected Object exec(Object[] args, Context context) {
    if (!defined(args.length)) {
      undefined(args, context);
      return null;
    }
    try {
      // Construct me the filter
      Object filter = args[1];
      // A String names a NamedFilter, which is unwrapped next, so names and filter objects are
      // handled alike.
      if(filter instanceof String)
        filter = getServer(context).getNamedFilterManager().getObject((String)filter);
      if(filter instanceof NamedFilter)
        filter = ((NamedFilter)filter).getFilter();
      // This changes the caller's filter, turning on the distinct and historical flags for any
      // later reuse too.
      if(filter instanceof Filter) {
        ((Filter)filter).setDistinctOnly(true);
        ((Filter)filter).setHistorical(true);
      }
      // An unresolved argument fails the cast to Filter, and the manager runs the query with the
      // column from the first argument.
      return getServer(context).getBoxManager().getObjectAttributes(new String[]{(String) args[0]}, (Filter) filter);
    }
    catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
