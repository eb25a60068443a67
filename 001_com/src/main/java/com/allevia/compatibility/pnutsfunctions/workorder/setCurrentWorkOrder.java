/*
 * Sets the script environment's current work order and announces the change with a current-object
 * event.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.client.Order;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class setCurrentWorkOrder extends PnutsFunctionEx
{
  public setCurrentWorkOrder()
  {
    super("setCurrentWorkOrder", new int[]{1}, "setCurrentWorkOrder(Order value)");
  }

  protected Object exec(Object[] args, Context context)
  {
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    // Null is allowed and clears the current order. Any other non-Order value is rejected before
    // the environment is touched.
    if (args[0] != null && !(args[0] instanceof Order))
      throw new PnutsException(new IllegalArgumentException("Current WorkOrder must be an Order object"), context);
    Environment env = getEnvironment(context);
    // The property is stored before the event fires, so the new value is already in place when the
    // event goes out.
    env.setProperty("_CURRENT_WORK_ORDER_", args[0]);
    env.fireCurrentObjectEvent("WorkOrder", args[0]);
    return null;
  }
}
