/*
 * Script function that builds a Filter from its argument through retrieveFilterFromArgument, with
 * BoxHistory as the target class, and returns the retrieveFilteredStepHistoryCount result as a
 * Long. It gives the count of the same rows that getFilteredBoxHistory returns, and any failure
 * becomes a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.BoxHistory;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/*
 * Returns the number of BoxHistory objects matching the filter.
 */
public class getFilteredBoxHistoryCount extends PnutsFunctionEx {

  public getFilteredBoxHistoryCount() {
    super("getFilteredBoxHistoryCount", new int[] {1}, "getFilteredBoxHistoryCount(Object filter)");
  }

  protected Object exec(Object[] args, Context context) {
    if (!defined(args.length)) { undefined(args,context); return null;}
    try {
      Filter filter = retrieveFilterFromArgument(args[0], BoxHistory.class, context);
      return new Long(getServer(context).getBoxManager().retrieveFilteredStepHistoryCount(filter));
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
