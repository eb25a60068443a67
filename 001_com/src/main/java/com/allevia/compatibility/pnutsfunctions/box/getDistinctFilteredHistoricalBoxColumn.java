/*
 * Script function that returns the distinct values of one column for historical boxes matching a
 * filter. The filter argument is resolved in stages: a String is looked up as a named filter, a
 * NamedFilter is unwrapped to its Filter, and the resulting Filter is switched to distinct-only
 * and historical before the box manager's getObjectAttributes query.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredHistoricalBoxColumn extends PnutsFunctionEx {
  /*
   * Get unique values for a field in a box filtered by an object
   * This implementation constructs a filter and returns the objects.
   */
  public getDistinctFilteredHistoricalBoxColumn() {
    super("getDistinctFilteredHistoricalBoxColumn", new int[]{2}, "getDistinctFilteredHistoricalBoxColumn(String column, Object filter)");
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
      // A null argument skips every step and reaches the query as null, while any other type that
      // is not a Filter fails the cast below and becomes a PnutsException.
      if(filter instanceof String)
        filter = getServer(context).getNamedFilterManager().getObject((String)filter);
      if(filter instanceof NamedFilter)
        filter = ((NamedFilter)filter).getFilter();
      // The setters change the Filter object itself, so a Filter passed in by the caller keeps
      // distinct-only and historical set after this call.
      if(filter instanceof Filter) {
        ((Filter)filter).setDistinctOnly(true);
        ((Filter)filter).setHistorical(true);
      }
      return getServer(context).getBoxManager().getObjectAttributes(new String[]{(String) args[0]}, (Filter) filter);
    }
    catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
