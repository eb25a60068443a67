/*
 * Script function looking up one process order by its numeric key through the process order
 * manager.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getProcessOrderByKey extends PnutsFunctionEx {
  public getProcessOrderByKey() { super("getProcessOrderByKey", new int[] {1}, "getProcessOrderByKey(long key)"); }
  
  protected Object exec(Object[] args, Context ctx) {
    if(defined(args.length)) {
      try {
        // Any Number is accepted and narrowed with longValue, e.g. 42 or 42.0 both become key 42;
        // a non-Number argument fails the cast and surfaces as a PnutsException.
        return getServer(ctx).getProcessOrderManager().getObject(((Number)args[0]).longValue());
      }
      catch(Exception e) {
        throw new PnutsException(e, ctx);
      }
    }
    else {
      undefined(args, ctx);
      return null;
    }
  }
}
