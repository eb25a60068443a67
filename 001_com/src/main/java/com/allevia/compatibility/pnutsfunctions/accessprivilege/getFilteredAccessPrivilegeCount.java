/*
 * Script function that counts the access privileges matched by a filter argument and returns the
 * count boxed as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.accessprivilege;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredAccessPrivilegeCount extends PnutsFunctionEx
{
  public getFilteredAccessPrivilegeCount()
  {
    super("getFilteredAccessPrivilegeCount", new int[] { 1 }, "getFilteredAccessPrivilegeCount(Object filter)");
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
      // The raw argument is turned into a Filter by the shared helper, which is given the
      // AccessPrivilege class as the target type. Any failure from the helper or the count ends in
      // the catch below.
      Filter filter = 
        retrieveFilterFromArgument(args[0], com.allevia.compatibility.client.AccessPrivilege.class, context);

      return new Long(getServer(context).
                      getAccessPrivilegeManager().
                      getCount(filter));
    }
    catch (Exception e)
    {
      throw new PnutsException(e, context);
    }
  }
}
