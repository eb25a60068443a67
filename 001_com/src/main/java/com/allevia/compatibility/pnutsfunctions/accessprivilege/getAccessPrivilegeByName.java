/*
 * Script function that fetches one access privilege by name from the server's access privilege
 * manager, reporting any failure to the script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.accessprivilege;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAccessPrivilegeByName extends PnutsFunctionEx
{
  public getAccessPrivilegeByName()
  {
    super("getAccessPrivilegeByName", new int[] { 1 }, "getAccessPrivilegeByName(String AccessPrivilegeName)");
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
      com.allevia.compatibility.manager.AccessPrivilegeManager prvMgr = getServer(context).getAccessPrivilegeManager();
      // The name must be a String; any other type fails the cast and ends in the catch below.
      return prvMgr.getObject((String)args[0]);
    }
    catch (Exception e)
    {
      throw new PnutsException(e, context);
    }
  }
}
