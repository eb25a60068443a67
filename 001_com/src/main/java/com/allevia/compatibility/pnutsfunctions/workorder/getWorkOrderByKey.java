/*
 * Looks up one work order by its numeric key through the order manager.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getWorkOrderByKey extends PnutsFunctionEx
{
  public getWorkOrderByKey()
  {
    super("getWorkOrderByKey", new int[]{1}, "getWorkOrderByKey(long key)");
  }

  protected Object exec(Object[] args, Context context)
  {
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    try {
      // Any Number is accepted and converted with longValue, so an Integer 42 becomes 42L and a
      // Double 12.9 becomes 12.
      return getServer(context).getOrderManager().getObject(((Number)args[0]).longValue());
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
