/*
 * Script function that converts its argument into a Filter through retrieveFilterFromArgument,
 * with BoxHistory as the target class, and returns the box manager's retrieveFilteredStepHistory
 * result for it. getFilteredBoxHistoryCount builds its filter the same way but asks for the count,
 * and exceptions here are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.BoxHistory;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/*
 * Implementation of getFilteredBoxHistory() function
 * retrieves all matching BoxHistory objects.
 */
public class getFilteredBoxHistory extends PnutsFunctionEx {
  public getFilteredBoxHistory() {
    super("getFilteredBoxHistory", new int[] {1}, "getFilteredBoxHistory(Object filter)");
  }

  protected Object exec(Object [] args, Context context) {
    if (!defined(args.length)) { undefined(args,context); return null;}
    try {
      Filter filter = retrieveFilterFromArgument(args[0], BoxHistory.class, context);
      return getServer(context).getBoxManager().retrieveFilteredStepHistory(filter);
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
