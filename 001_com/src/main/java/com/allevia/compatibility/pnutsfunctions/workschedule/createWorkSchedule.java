/*
 * Creates a work schedule with the given name through the work schedule manager and returns
 * whatever the manager returns.
 */
package com.allevia.compatibility.pnutsfunctions.workschedule;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createWorkSchedule extends PnutsFunctionEx
{
  public createWorkSchedule()
  {
    super("createWorkSchedule", new int[]{1}, "createWorkSchedule(String name)");
  }

  protected Object exec(Object[] args, Context context)
  {
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    // Unlike the lookup functions, this call is not wrapped, so exceptions are not converted to
    // PnutsException.
    return getServer(context).getWorkScheduleManager().createWorkSchedule((String)args[0]);
  }
}
