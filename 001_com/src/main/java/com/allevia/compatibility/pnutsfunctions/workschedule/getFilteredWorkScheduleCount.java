/*
 * Counts the work schedules that match a filter argument. retrieveFilterFromArgument resolves the
 * argument for the WorkSchedule class before the manager counts the matches.
 */
package com.allevia.compatibility.pnutsfunctions.workschedule;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.WorkSchedule;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredWorkScheduleCount extends PnutsFunctionEx
{
  public getFilteredWorkScheduleCount()
  {
    super("getFilteredWorkScheduleCount", new int[]{1}, "getFilteredWorkScheduleCount(Object filter)");
  }

  protected Object exec(Object[] args, Context context)
  {
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    try {
      Filter filter = retrieveFilterFromArgument(args[0], WorkSchedule.class, context);
      // The count is boxed into a Long for the script. A problem resolving the filter or counting
      // is rethrown as a PnutsException.
      return new Long(getServer(context).getWorkScheduleManager().getCount(filter));
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
