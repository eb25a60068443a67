/*
 * Looks up one work schedule by its numeric key through the work schedule manager.
 */
package com.allevia.compatibility.pnutsfunctions.workschedule;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getWorkScheduleByKey extends PnutsFunctionEx
{
  public getWorkScheduleByKey()
  {
    super("getWorkScheduleByKey", new int[]{1}, "getWorkScheduleByKey(long key)");
  }

  protected Object exec(Object[] args, Context context)
  {
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    try {
      // Any Number is narrowed with longValue, so an Integer 7 becomes 7L. A non-numeric argument
      // fails the cast and is rethrown as a PnutsException.
      return getServer(context).getWorkScheduleManager().getObject(((Number)args[0]).longValue());
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
