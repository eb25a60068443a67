/*
 * Exposes a script function that looks up historical work orders by order number through an
 * OrderFilter and the server's order manager. With an order number alone it returns the whole list
 * of matches; with a site id as well it narrows the search and returns one order.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.OrderFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IWorkOrderFilterAttributes;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getHistoricalWorkOrder extends PnutsFunctionEx
{
  public getHistoricalWorkOrder()
  {
    super("getHistoricalWorkOrder", new int[]{1,2}, "getHistoricalWorkOrder(String orderNumber [, String siteId])");
  }

  protected Object exec(Object[] args, Context context)
  {
    // If defined rejects the argument count, undefined is given the call and null is returned
    // without searching.
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    try {
      boolean returnList = false;
      OrderFilter filter = new OrderFilter(getServer(context));
      // search the historical orders by order number
      filter.setObjectSource((short)3);
      filter.addSearchBy(IWorkOrderFilterAttributes.NAME, (short)1, (String)args[0]);
      // without a site id every matching order is returned
      if (args.length == 2)
        ManagerSupport.addSearchSiteIdBy(filter, (short)1, (String)args[1]);
      else
        returnList = true;
      List tmp = getServer(context).getOrderManager().getObjects(filter);
      // With two arguments, a match list of three orders yields only the first, and an empty list
      // yields null rather than an error.
      if (returnList)
        return tmp;
      else
        return tmp.size() > 0 ? tmp.get(0) : null;
    } catch (Exception e) {
      // Any failure, including a non-String argument failing its cast, reaches the script as a
      // PnutsException.
      throw new PnutsException(e, context);
    }
  }
}
