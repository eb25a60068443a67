/*
 * Script function getFilteredHistoricalWorkOrderCount(filter) counts historical orders that match
 * a filter. retrieveFilterFromArgument resolves the argument for Order. The result is marked
 * historical if it is a Filter, and the order manager's getCount result is returned as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Order;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalWorkOrderCount extends PnutsFunctionEx
{
    public getFilteredHistoricalWorkOrderCount() 
    {
        super("getFilteredHistoricalWorkOrderCount", new int[]{1}, 
              "getFilteredHistoricalWorkOrderCount(Object filter)");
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


            // A result that is not a Filter skips the flag and goes to the cast below, where a
            // non-null value throws into the catch.
            if(argument instanceof Filter)
                ((Filter)argument).setHistorical(true);

            return new Long(getServer(context).getOrderManager().getCount((Filter)argument));
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }
    }  
}
