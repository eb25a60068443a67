package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredBoxQueueHistoryColumn extends PnutsFunctionEx {
  /*
   * Get unique values for a field in a box filtered by an object
   * This implementation constructs a filter and returns the objects.
   */
  public getDistinctFilteredBoxQueueHistoryColumn() {
    super("getDistinctFilteredBoxQueueHistoryColumn", new int[]{2}, "getDistinctFilteredBoxQueueHistoryColumn(String column, Object filter)");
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
      // The filter can arrive as a name, a NamedFilter or a Filter; each step narrows it toward a
      // Filter.
      if(filter instanceof String)
        filter = getServer(context).getNamedFilterManager().getObject((String)filter);
      if(filter instanceof NamedFilter)
        filter = ((NamedFilter)filter).getFilter();
      // Setting distinct mode on a shared filter object changes it for any later query that reuses
      // it.
      if(filter instanceof Filter)
        ((Filter)filter).setDistinctOnly(true);
      // An argument of another type fails the cast to Filter and is rethrown as a PnutsException.
      return getServer(context).getBoxManager().getObjectAttributes(new String[]{(String) args[0]}, (Filter) filter);
    }
    catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
