/*
 * Script function getCurrentWorkOrder() returns the environment property stored under
 * CURRENT_WORK_ORDER. clearWorkOrderCache deletes that same property.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class getCurrentWorkOrder extends PnutsFunctionEx
{
    /**
     * Shared property key; clearWorkOrderCache uses it to remove the current order.
     */
    public static final String CURRENT_WORK_ORDER = "_CURRENT_WORK_ORDER_";

    public getCurrentWorkOrder() 
    {
        super("getCurrentWorkOrder", new int[]{0}, 
              "getCurrentWorkOrder()");
    }

    protected Object exec(Object[] args, Context context) 
    {
        if(!defined(args.length)) 
        {
            undefined(args, context);
            return null;
        }

        return getEnvironment(context).getProperty(CURRENT_WORK_ORDER);
    }       
}
