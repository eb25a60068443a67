/*
 * Script function getFilteredWorkOrderCount(filter) resolves the argument into an Order filter
 * with retrieveFilterFromArgument. It returns the order manager's count for that filter as a Long,
 * and leaves the historical flag as it was.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Order;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredWorkOrderCount extends PnutsFunctionEx
{
    public getFilteredWorkOrderCount() 
    {
        super("getFilteredWorkOrderCount", new int[]{1}, 
              "getFilteredWorkOrderCount(Object filter)");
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
            Object argument =
                retrieveFilterFromArgument(args[0], Order.class, context);

            // A non-Filter helper result fails the cast and reaches the script as a
            // PnutsException.
            return new Long(getServer(context).getOrderManager().getCount((Filter)argument));
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }
    }  
}
