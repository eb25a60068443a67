/*
 * Script function with no arguments that returns a new ProcessOrderFilter bound to the context's
 * server; a rejected argument count is handed to undefined and yields null.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.client.ProcessOrderFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createProcessOrderFilter extends PnutsFunctionEx {
  public createProcessOrderFilter() { super("createProcessOrderFilter", new int[] {0}, "createProcessOrderFilter()"); }
  
  protected Object exec(Object[] args, Context ctx) {
    if(defined(args.length)) {
      return new ProcessOrderFilter(getServer(ctx));
    }
    else {
      undefined(args, ctx);
      return null;
    }
  }
}
