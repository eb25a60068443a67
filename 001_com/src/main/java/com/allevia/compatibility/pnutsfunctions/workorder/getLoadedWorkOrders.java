/*
 * Returns the work orders held in the order manager's cache to a script.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.client.Order;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLoadedWorkOrders extends PnutsFunctionEx
{
  public getLoadedWorkOrders()
  {
    super("getLoadedWorkOrders", new int[]{0}, "getLoadedWorkOrders()");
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
      // Copying into a new Vector means that a script adding to or removing from the result does
      // not change the list that getCachedObjects returned. The Order objects themselves are
      // shared.
      return new Vector<Order>(tmp);
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
