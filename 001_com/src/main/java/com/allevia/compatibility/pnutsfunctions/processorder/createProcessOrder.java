/*
 * Script function that takes one order number and returns whatever the server's process order
 * manager creates for it; any other argument count goes to undefined and yields null.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createProcessOrder extends PnutsFunctionEx {
  public createProcessOrder() { super("createProcessOrder", new int[] {1}, "createProcessOrder(String orderNumber)"); }
  
  protected Object exec(Object[] args, Context ctx) {
    if(defined(args.length)) {
      return getServer(ctx).getProcessOrderManager().createOrder((String)args[0]);
    }
    else {
      undefined(args, ctx);
      return null;
    }
  }
}
