/*
 * Script function clearWorkOrderCache() empties the site's order cache and drops the current work
 * order. It removes the property stored under getCurrentWorkOrder.CURRENT_WORK_ORDER, then fires a
 * "WorkOrder" current-object event with null.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearWorkOrderCache extends PnutsFunctionEx
{
    public clearWorkOrderCache() 
    {
        super("clearWorkOrderCache", new int[]{0}, 
              "clearWorkOrderCache()");
    }

    protected Object exec(Object[] args, Context context) 
    {
        if(!defined(args.length)) 
        {
            undefined(args, context);
            return null;
        }
        
        getSiteCache(context).getOrderCache().clear();
        
        Environment env = getEnvironment(context);

        // The key comes from getCurrentWorkOrder, so a later getCurrentWorkOrder() call no longer
        // returns the earlier order.
        env.deleteProperty( getCurrentWorkOrder.CURRENT_WORK_ORDER );

        // The event fires only after the cache and the property are cleared, so listeners see both
        // already empty.
        env.fireCurrentObjectEvent("WorkOrder", null);

        return null;        
    }
}
