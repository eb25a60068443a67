/*
 * Script function that looks up one access privilege by its numeric key through the server's
 * access privilege manager.
 */
package com.allevia.compatibility.pnutsfunctions.accessprivilege;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAccessPrivilegeByKey extends PnutsFunctionEx
{
public getAccessPrivilegeByKey()
  {
    super("getAccessPrivilegeByKey", new int[] { 1 }, "getAccessPrivilegeByKey(long key)");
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
      // Any Number is accepted and narrowed with longValue, so 3.9 looks up key 3. A null or
      // non-numeric argument throws, and the exception is rewrapped as a PnutsException.
      return prvMgr.getObject(((Number)args[0]).longValue());
    }
    catch (Exception e)
    {
      throw new PnutsException(e, context);
    }
  }
}
