/*
 * Script function that builds a Filter from its argument through retrieveFilterFromArgument, with
 * BoxQueueHistory as the target class, and returns the retrieveFilteredQueueHistoryCount result as
 * a Long. It counts the same rows that getFilteredBoxQueueHistory returns, and any failure becomes
 * a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.BoxQueueHistory;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/*
 * Returns the number of BoxQueueHistory objects matching the filter.
 */
public class getFilteredBoxQueueHistoryCount extends PnutsFunctionEx {

  public getFilteredBoxQueueHistoryCount() {
    super("getFilteredBoxQueueHistoryCount", new int[] {1}, "getFilteredBoxQueueHistoryCount(Object filter)");
  }

  protected Object exec(Object[] args, Context context) {
    if (!defined(args.length)) { undefined(args,context); return null;}
    try {
      Filter filter = retrieveFilterFromArgument(args[0], BoxQueueHistory.class, context);
      return new Long(getServer(context).getBoxManager().retrieveFilteredQueueHistoryCount(filter));
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }

}
