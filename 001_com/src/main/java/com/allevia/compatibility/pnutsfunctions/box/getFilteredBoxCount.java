/*
 * Script function that turns its single argument into a Filter through retrieveFilterFromArgument,
 * with Box as the target class, and returns the box manager's match count as a Long. Any failure,
 * including one during argument conversion, is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Box;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/*
 * Returns the number of matching box objects.
 */
public class getFilteredBoxCount extends PnutsFunctionEx {
  public getFilteredBoxCount() {
    super("getFilteredBoxCount", new int[] {1}, "getFilteredBoxCount(Object filter)");
  }

  protected Object exec(Object[] args, Context context) {
    if (!defined(args.length)) { undefined(args,context); return null;}
    try {
      Filter filter = retrieveFilterFromArgument(args[0], Box.class, context);
      return new Long(getServer(context).getBoxManager().getCount(filter));
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
