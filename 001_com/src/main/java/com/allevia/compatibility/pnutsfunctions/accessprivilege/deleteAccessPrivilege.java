/*
 * Script function that deletes the access privilege passed as its single argument and returns
 * whatever that object's delete call returns.
 */
package com.allevia.compatibility.pnutsfunctions.accessprivilege;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class deleteAccessPrivilege extends PnutsFunctionEx
{
  public deleteAccessPrivilege()
  {
    super("deleteAccessPrivilege", new int[] { 1 }, "deleteAccessPrivilege(AccessPrivilege privilege)");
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
      // All three delete parameters are null. Any exception, including a ClassCastException from a
      // wrong argument type, is rethrown as a PnutsException.
      return ((com.allevia.compatibility.client.AccessPrivilege)args[0]).delete(null, null, null);
    }
    catch (Exception e)
    {
      throw new PnutsException(e, context);
    }
  }
}
