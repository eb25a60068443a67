/*
 * Script function returning the order numbers of the process orders currently held in the
 * manager's cache, saved or not, as a String array in cache order.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.client.ProcessOrder;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLoadedProcessOrderNumbers extends PnutsFunctionEx {
  public getLoadedProcessOrderNumbers() { super("getLoadedProcessOrderNumbers", new int[] {0}, "getLoadedProcessOrderNumbers()"); }
  
  protected Object exec(Object[] args, Context ctx) {
    if(defined(args.length)) {
      try {
        List orders  = getServer(ctx).getProcessOrderManager().getCachedObjects();
        // A null cache list yields an empty array rather than an error; every entry is cast to
        // ProcessOrder, so any other element type throws and is wrapped as a PnutsException.
        String[] out = new String[orders != null ? orders.size() : 0];
        for(int i = 0; i < out.length; i++) out[i] = ((ProcessOrder)orders.get(i)).getOrderNumber();
        return out;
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
