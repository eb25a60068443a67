/*
 * Script function that returns every historical access privilege with a given name as the full
 * list from the manager query. Unlike the single-record lookup, it adds no site id condition.
 */
package com.allevia.compatibility.pnutsfunctions.accessprivilege;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IAccessPrivilegeFilterAttributes;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getHistoricalAccessPrivilegesByName extends PnutsFunctionEx
{
  public getHistoricalAccessPrivilegesByName()
  {
    super("getHistoricalAccessPrivilegesByName", new int[] { 1 }, "getHistoricalAccessPrivilegesByName(String name)");
  }

  protected Object exec(Object[] args, Context context)
  {
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    try
    {
      // A null name yields null rather than an empty list, so callers must check for both.
      if (args[0] == null)
      {
        return null;
      }
      com.allevia.compatibility.client.AccessPrivilegeFilter f = new com.allevia.compatibility.client.AccessPrivilegeFilter(getServer(context));

      f.setHistorical(true);
      f.addSearchBy(IAccessPrivilegeFilterAttributes.NAME,
                    (short)1,
                    (String)args[0]);

      // The whole list is returned untouched, so an empty list means nothing matched.
      List results = getServer(context).getAccessPrivilegeManager().getObjects(f);

      return results;
    }
    catch (Exception e)
    {
      throw new PnutsException(e, context);
    }
  }
}
