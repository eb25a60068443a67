/*
 * Looks up one work order by its order number through the order manager and returns it to the
 * script.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getWorkOrder extends PnutsFunctionEx
{
  public getWorkOrder()
  {
    super("getWorkOrder", new int[]{1}, "getWorkOrder(String orderNumber)");
  }

  protected Object exec(Object[] args, Context context)
  {
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    try {
      return getServer(context).getOrderManager().getObject((String)args[0]);
    } catch (Exception e) {
      // Any failure, such as a non-String argument, reaches the script as a PnutsException.
      throw new PnutsException(e, context);
    }
  }
}
