/*
 * Script function that returns the distinct values of one access privilege column across the
 * records matched by a filter. The filter argument may be a filter name, a NamedFilter or a
 * Filter. It is narrowed step by step to a Filter, marked distinct-only, and passed with a
 * one-element column array to the manager's attribute query.
 */
package com.allevia.compatibility.pnutsfunctions.accessprivilege;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredAccessPrivilegeColumn extends PnutsFunctionEx
{
  public getDistinctFilteredAccessPrivilegeColumn()
  {
    super("getDistinctFilteredAccessPrivilegeColumn", new int[] { 2 }, "getDistinctFilteredAccessPrivilegeColumn(String column, Object filter)");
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
      Object nameOrFilter = args[1];
      if (nameOrFilter instanceof String)
      {
        nameOrFilter = getServer(context).getNamedFilterManager().getObject((String)nameOrFilter);
      }
      if (nameOrFilter instanceof com.allevia.compatibility.client.NamedFilter)
      {
        nameOrFilter = ((com.allevia.compatibility.client.NamedFilter)nameOrFilter).getFilter();
      }
      // The distinct flag is set on the Filter object itself. Anything that is still not a Filter
      // at this point fails the cast in the next statement.
      if (nameOrFilter instanceof Filter)
      {
        ((Filter)nameOrFilter).setDistinctOnly(true);
      }

      return getServer(context).getAccessPrivilegeManager().getObjectAttributes(new String[] { (String)args[0] }, (Filter)nameOrFilter);
    }
    catch (Exception e)
    {
      throw new PnutsException(e, context);
    }
  }
}
