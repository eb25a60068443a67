/*
 * Script function that empties the access privilege cache held by the site cache of the calling
 * context. It takes no arguments, and every path returns null.
 */
package com.allevia.compatibility.pnutsfunctions.accessprivilege;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearAccessPrivilegeCache extends PnutsFunctionEx
{
  public clearAccessPrivilegeCache()
  {
    super("clearAccessPrivilegeCache", new int[] { 0 }, "clearAccessPrivilegeCache()");
  }

  protected Object exec(Object[] args, Context context)
  {
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    getSiteCache(context).getAccessPrivilegeCache().clear();
    return null;
  }
}
