/*
 * Script function getAllWorkOrders() returns the order manager's objects for a null filter.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllWorkOrders extends PnutsFunctionEx
{
    public getAllWorkOrders() 
    {
        super("getAllWorkOrders", new int[]{0}, 
              "getAllWorkOrders()");
    }

    protected Object exec(Object[] args, Context context) 
    {
        if(!defined(args.length)) 
        {
            undefined(args, context);
            return null;
        }

        try
        {
            // The cast types the null argument as Filter, which selects the getObjects variant
            // that takes a Filter.
            return getServer(context).getOrderManager().getObjects((Filter)null);
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }
    }  
}
