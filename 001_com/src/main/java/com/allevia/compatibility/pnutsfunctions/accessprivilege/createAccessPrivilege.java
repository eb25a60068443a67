/*
 * Script function that creates an access privilege from a single name argument. It delegates to
 * the server's access privilege manager and hands the manager's result straight back to the
 * script.
 */
package com.allevia.compatibility.pnutsfunctions.accessprivilege;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createAccessPrivilege extends PnutsFunctionEx
{
  public createAccessPrivilege()
  {
    super("createAccessPrivilege", new int[] { 1 }, "createAccessPrivilege(String name)");
  }

  protected Object exec(Object[] args, Context context)
  {
    if (!defined(args.length))
    {
      undefined(args, context);
      return null;
    }

    com.allevia.compatibility.manager.AccessPrivilegeManager AccessPrivilegeMgr = getServer(context).getAccessPrivilegeManager();
    // An argument that is not a String fails this cast.
    return AccessPrivilegeMgr.createAccessPrivilege((String)args[0]);
  }
}
