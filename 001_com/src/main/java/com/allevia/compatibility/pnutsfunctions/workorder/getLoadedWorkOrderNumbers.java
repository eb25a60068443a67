/*
 * Returns the order numbers of the work orders held in the order manager's cache as a String
 * array.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.client.Order;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLoadedWorkOrderNumbers extends PnutsFunctionEx
{
  public getLoadedWorkOrderNumbers()
  {
    super("getLoadedWorkOrderNumbers", new int[]{0}, "getLoadedWorkOrderNumbers()");
  }

  protected Object exec(Object[] args, Context context)
  {
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    try {
      List tmp = getServer(context).getOrderManager().getCachedObjects();
      // The array is sized from the cached list and filled in the same order, so index i holds the
      // number of the i-th cached order. An empty cache gives an empty array.
      String[] orderNumbers = new String[tmp.size()];
      for(int i = 0; i < tmp.size(); i++)
        orderNumbers[i] = ((Order)tmp.get(i)).getOrderNumber();
      return orderNumbers;
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
