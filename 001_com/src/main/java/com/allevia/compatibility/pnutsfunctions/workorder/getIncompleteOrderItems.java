/*
 * Exposes a script function that returns incomplete order items from the order manager, either for
 * one part number or for a BOM name and revision pair.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getIncompleteOrderItems extends PnutsFunctionEx
{
  public getIncompleteOrderItems()
  {
    super("getIncompleteOrderItems", new int[]{1,2}, "getIncompleteOrderItems(String partNumber) || getIncompleteOrderItems(String bomName, String bomRevision");
  }

  protected Object exec(Object[] args, Context context)
  {
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    try {
      // The argument count picks the manager overload: one argument is a part number, and two are
      // a BOM name followed by its revision.
      if (args.length == 1)
        return getServer(context).getOrderManager().getIncompleteOrderItems((String)args[0]);
      else
        return getServer(context).getOrderManager().getIncompleteOrderItems((String)args[0], (String)args[1]);
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
