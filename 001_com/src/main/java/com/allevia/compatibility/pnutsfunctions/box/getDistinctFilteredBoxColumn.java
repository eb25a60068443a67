package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredBoxColumn extends PnutsFunctionEx {
  /*
   * Get unique values for a field in a box filtered by an object
   * This implementation constructs a filter and returns the objects.
   */
  public getDistinctFilteredBoxColumn() {
    super("getDistinctFilteredBoxColumn", new int[]{2}, "getDistinctFilteredBoxColumn(String column, Object filter)");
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
      // A String argument is looked up as a NamedFilter name and then unwrapped to its Filter in
      // the next step.
      if(filter instanceof String)
        filter = getServer(context).getNamedFilterManager().getObject((String)filter);
      if(filter instanceof NamedFilter)
        filter = ((NamedFilter)filter).getFilter();
      // The distinct flag is set on the filter object itself, so a caller's filter stays distinct
      // after this call.
      if(filter instanceof Filter)
        ((Filter)filter).setDistinctOnly(true);
      // A filter that is none of the handled types fails the cast here and surfaces as a
      // PnutsException.
      return getServer(context).getBoxManager().getObjectAttributes(new String[]{(String) args[0]}, (Filter) filter);
    }
    catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
