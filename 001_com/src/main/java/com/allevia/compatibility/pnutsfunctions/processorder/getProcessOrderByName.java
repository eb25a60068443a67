/*
 * Script function looking up one process order by order number through the manager's String
 * overload of getObject.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getProcessOrderByName extends PnutsFunctionEx {
  /**
   * The function is registered under the script name getProcessOrder, not the class name, so
   * scripts call getProcessOrder(orderNumber).
   */
  public getProcessOrderByName() { super("getProcessOrder", new int[] {1}, "getProcessOrder(String orderNumber)"); }
  
  protected Object exec(Object[] args, Context ctx) {
    if(defined(args.length)) {
      try {
        return getServer(ctx).getProcessOrderManager().getObject((String)args[0]);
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
