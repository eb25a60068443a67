package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredHistoricalBoxHistoryColumn extends PnutsFunctionEx {
  /*
   * Get unique values for a field in the box history filtered by an object
   * This implementation constructs a filter and returns the objects.
   */
  public getDistinctFilteredHistoricalBoxHistoryColumn() {
    super("getDistinctFilteredHistoricalBoxHistoryColumn", new int[]{2}, "getDistinctFilteredHistoricalBoxHistoryColumn(String column, Object filter)");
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
      // A String is resolved as a NamedFilter name, then unwrapped, so all three argument forms
      // reach the same Filter.
      if(filter instanceof String)
        filter = getServer(context).getNamedFilterManager().getObject((String)filter);
      if(filter instanceof NamedFilter)
        filter = ((NamedFilter)filter).getFilter();
      // The distinct and historical flags are both written to the passed filter object and stay
      // set after the call.
      if(filter instanceof Filter) {
        ((Filter)filter).setDistinctOnly(true);
        ((Filter)filter).setHistorical(true);
      }
      // The query goes through the Box manager; a non-Filter argument fails the cast and is
      // rethrown as a PnutsException.
      return getServer(context).getBoxManager().getObjectAttributes(new String[]{(String) args[0]}, (Filter) filter);
    }
    catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
