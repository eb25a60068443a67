/*
 * Script function that finds one historical access privilege by name within a given site. It
 * builds a historical filter with a name condition and a site id condition, then returns the first
 * result of the manager query.
 */
package com.allevia.compatibility.pnutsfunctions.accessprivilege;

import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IAccessPrivilegeFilterAttributes;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getHistoricalAccessPrivilegeByName extends PnutsFunctionEx
{
  public getHistoricalAccessPrivilegeByName()
  {
    super("getHistoricalAccessPrivilegeByName", new int[] { 2 }, "getHistoricalAccessPrivilegeByName(String name, String siteId)");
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
      // A null name returns null before any filter is built.
      if (args[0] == null)
      {
        return null;
      }
      com.allevia.compatibility.client.AccessPrivilegeFilter f = new com.allevia.compatibility.client.AccessPrivilegeFilter(getServer(context));

      f.setHistorical(true);
      f.addSearchBy(IAccessPrivilegeFilterAttributes.NAME,
                    (short)1,
                    (String)args[0]);

      ManagerSupport.addSearchSiteIdBy(f, (short)1, (String)args[1]);

      List results = getServer(context).getAccessPrivilegeManager().getObjects(f);

      // Only the first row is returned, so when several historical records match, the rest are
      // dropped. An empty list gives null.
      if (results.size() > 0)
      {
        return results.get(0);
      }
      return null;
    }
    catch (Exception e)
    {
      throw new PnutsException(e, context);
    }
  }
}
