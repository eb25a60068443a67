/*
 * Script function that converts its argument into a Filter through retrieveFilterFromArgument,
 * with BoxQueueHistory as the target class, and returns the box manager's
 * retrieveFilteredQueueHistory result. getFilteredBoxQueueHistoryCount builds its filter the same
 * way but returns only the count, and exceptions are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.BoxQueueHistory;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/*
 * Implementation of getFilteredBoxQueueHistory() function
 * retrieves all matching BoxQueueHistory objects.
 */
public class getFilteredBoxQueueHistory extends PnutsFunctionEx {
  public getFilteredBoxQueueHistory() {
    super("getFilteredBoxQueueHistory", new int[] {1}, "getFilteredBoxQueueHistory(Object filter)");
  }

  protected Object exec(Object [] args, Context context) {
    if (!defined(args.length)) { undefined(args,context); return null;}
    try {
      Filter filter = retrieveFilterFromArgument(args[0], BoxQueueHistory.class, context);
      return getServer(context).getBoxManager().retrieveFilteredQueueHistory(filter);
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
