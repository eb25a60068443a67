/*
 * Script function getFilteredHistoricalWorkOrders(filter) returns historical orders that match a
 * filter. It resolves the argument for Order through retrieveFilterFromArgument, sets the
 * historical flag on a Filter result, and passes it to the order manager's getObjects.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Order;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalWorkOrders extends PnutsFunctionEx
{
    public getFilteredHistoricalWorkOrders() 
    {
        super("getFilteredHistoricalWorkOrders", new int[]{1}, 
              "getFilteredHistoricalWorkOrders(Object filter)");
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

            // The flag is set on the object the helper returned, so it stays set on that filter
            // after the call.
            if(argument instanceof Filter)
                ((Filter)argument).setHistorical(true);

            return getServer(context).getOrderManager().getObjects((Filter)argument);
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }
    }  
}
