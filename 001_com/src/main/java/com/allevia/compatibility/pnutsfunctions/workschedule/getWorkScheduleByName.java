/*
 * Looks up one work schedule by name through the work schedule manager and returns it to the
 * script.
 */
package com.allevia.compatibility.pnutsfunctions.workschedule;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getWorkScheduleByName extends PnutsFunctionEx
{
  public getWorkScheduleByName()
  {
    super("getWorkScheduleByName", new int[]{1}, "getWorkScheduleByName(String name)");
  }

  protected Object exec(Object[] args, Context context)
  {
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    try {
      // A non-String argument fails the cast inside the try block and reaches the script as a
      // PnutsException, as do failures in the manager.
      return getServer(context).getWorkScheduleManager().getObject((String)args[0]);
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
