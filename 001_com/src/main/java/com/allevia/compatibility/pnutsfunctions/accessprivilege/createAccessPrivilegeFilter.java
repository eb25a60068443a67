/*
 * Script function that takes no arguments and returns a new access privilege filter constructed
 * against the calling context's server. Scripts can configure the filter before passing it to the
 * filtered query functions.
 */
package com.allevia.compatibility.pnutsfunctions.accessprivilege;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createAccessPrivilegeFilter extends PnutsFunctionEx
{
  public createAccessPrivilegeFilter()
  {
    super("createAccessPrivilegeFilter", new int[] { 0 }, "createAccessPrivilegeFilter()");
  }

  protected Object exec(Object[] args, Context context)
  {
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    com.allevia.compatibility.client.AccessPrivilegeFilter filter = new com.allevia.compatibility.client.AccessPrivilegeFilter(getServer(context));
    return filter;
  }
}
