/*
 * Returns the work schedules that match a filter argument. retrieveFilterFromArgument resolves the
 * argument for the WorkSchedule class, and the work schedule manager then runs the query.
 */
package com.allevia.compatibility.pnutsfunctions.workschedule;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.WorkSchedule;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredWorkSchedules extends PnutsFunctionEx
{
  public getFilteredWorkSchedules()
  {
    super ("getFilteredWorkSchedules", new int[]{1}, "getFilteredWorkSchedules(Object filter)");
  }

  protected Object exec (Object[] args, Context context)
  {
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    try
    {
      // Resolving happens inside the try block, so a rejected filter argument reaches the script
      // as a PnutsException, just like a failed query.
      Filter filter = retrieveFilterFromArgument(args[0], WorkSchedule.class, context);
      return getServer(context).getWorkScheduleManager().getObjects(filter);
    } catch (Exception e) {
      throw new PnutsException(e, context);
    }
  }
}
