/*
 * Gives a script a new work schedule filter bound to the current server, with a fresh filter on
 * each call.
 */
package com.allevia.compatibility.pnutsfunctions.workschedule;

import com.allevia.compatibility.client.WorkScheduleFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createWorkScheduleFilter extends PnutsFunctionEx
{
  public createWorkScheduleFilter()
  {
    super("createWorkScheduleFilter", new int[]{0}, "createWorkScheduleFilter()");
  }

  protected Object exec(Object[] args, Context context)
  {
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    // No search criteria are set on the filter here.
    return new WorkScheduleFilter(getServer(context));
  }
}
