/*
 * Script function returning known process order numbers as a String array: distinct order numbers
 * read from the database, followed by the numbers of orders still marked new in the process order
 * manager's cache. Any exception is rethrown as a PnutsException tied to the script context.
 */
package com.allevia.compatibility.pnutsfunctions.processorder;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ProcessOrder;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.IObjectTypes;

import java.util.ArrayList;
import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllProcessOrderNumbers extends PnutsFunctionEx {
  public getAllProcessOrderNumbers() { super("getAllProcessOrderNumbers", new int[] {0}, "getAllProcessOrderNumbers()"); }
  
  protected Object exec(Object[] args, Context ctx) {
    if(defined(args.length)) {
      try {
        Filter filter  = ManagerSupport.createFilter(IObjectTypes.PROCESS_ORDER, getServer(ctx));
        // Distinct mode keeps each stored order number once in the database result.
        filter.setDistinctOnly(true);
        List fromDb    = (List)getServer(ctx).getOrderManager().getObjectAttributes(new String[] { "PROCESS_ORDER.order_number" }, filter);
        List fromCache = getServer(ctx).getProcessOrderManager().getCachedObjects();
        // Orders not yet saved exist only in the cache
        List newOnly   = new ArrayList();
        for(int i = 0; i < fromCache.size(); i++) {
          ProcessOrder o = (ProcessOrder)fromCache.get(i);
          if(o.isNew()) newOnly.add(o.getOrderNumber());
        }
        // Database numbers come first, then the unsaved ones; e.g. 3 stored and 2 new orders give
        // a length-5 array with the new numbers at indexes 3 and 4.
        String[] result = new String[fromDb.size() + newOnly.size()];
        int i;
        for(i = 0; i < fromDb.size(); i++) result[i] = (String)fromDb.get(i);
        i = fromDb.size();
        for(int j = 0; j < newOnly.size(); j++, i++) result[i] = (String)newOnly.get(j);
        return result;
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
