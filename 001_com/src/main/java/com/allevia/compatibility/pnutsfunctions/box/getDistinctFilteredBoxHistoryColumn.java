package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Get unique values for a column amongst the objects selected by the filter.
 * The filter argument may be a Filter object or the name of a NamedFilter.
 */
public class getDistinctFilteredBoxHistoryColumn extends PnutsFunctionEx {

  public getDistinctFilteredBoxHistoryColumn() {
    super("getDistinctFilteredBoxHistoryColumn", new int[]{2}, "getDistinctFilteredBoxHistoryColumn(String column, Object filter)");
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
      // A String is treated as the name of a NamedFilter, which is then unwrapped into its Filter.
      if(filter instanceof String)
        filter = getServer(context).getNamedFilterManager().getObject((String)filter);
      if(filter instanceof NamedFilter)
        filter = ((NamedFilter)filter).getFilter();
      // This mutates the caller's filter, which keeps distinct mode for later use.
      if(filter instanceof Filter) {
        ((Filter)filter).setDistinctOnly(true);
      }
      // The query runs through the Box manager with the column named by the first argument.
      return getServer(context).getBoxManager().getObjectAttributes(new String[]{(String) args[0]}, (Filter) filter);
    }
    catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
