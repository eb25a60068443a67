/*
 * Empties the work schedule cache of the site cache for the calling script.
 */
package com.allevia.compatibility.pnutsfunctions.workschedule;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearWorkScheduleCache extends PnutsFunctionEx
{
  public clearWorkScheduleCache()
  {
    super("clearWorkScheduleCache", new int[]{0}, "clearWorkScheduleCache()");
  }

  protected Object exec(Object[] args, Context context)
  {
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    // There is no try block here, so an exception from the cache reaches the caller unwrapped
    // rather than as a PnutsException.
    getSiteCache(context).getWorkScheduleCache().clear();

    return null;
  }
}
