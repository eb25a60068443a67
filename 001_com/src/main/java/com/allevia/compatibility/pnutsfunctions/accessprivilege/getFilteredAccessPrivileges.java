/*
 * Script function that returns the list of access privileges matched by a filter argument. The
 * filter is resolved through the same helper call as in the count function, so both functions
 * accept the same argument forms.
 */
package com.allevia.compatibility.pnutsfunctions.accessprivilege;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredAccessPrivileges extends PnutsFunctionEx
{
  public getFilteredAccessPrivileges()
  {
    super("getFilteredAccessPrivileges",
          new int[] { 1 },
          "getFilteredAccessPrivileges(Object filter)");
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
      Filter filter = 
        retrieveFilterFromArgument(args[0], com.allevia.compatibility.client.AccessPrivilege.class, context);

      return getServer(context).getAccessPrivilegeManager().getObjects(filter);
    }
    catch (Exception e)
    {
      // Any failure in resolving the filter or running the query is reported to the script as a
      // PnutsException.
      throw new PnutsException(e, context);
    }
  }
}
