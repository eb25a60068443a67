/*
 * Script function returning the process orders held in the manager's cache as a Vector.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLoadedProcessOrders extends PnutsFunctionEx {
  public getLoadedProcessOrders() { super("getLoadedProcessOrders", new int[] {0}, "getLoadedProcessOrders()"); }
  
  protected Object exec(Object[] args, Context ctx) {
    if(defined(args.length)) {
      try {
        List orders  = getServer(ctx).getProcessOrderManager().getCachedObjects();
        // A new Vector is built from the cache list, so the script receives its own list object
        // rather than the manager's; a null list makes the constructor throw, rethrown as a
        // PnutsException.
        return new Vector(orders);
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
