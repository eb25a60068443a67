/*
 * Script function getFilteredWorkOrders(filter) resolves the argument into an Order filter with
 * retrieveFilterFromArgument. It returns the order manager's objects for that filter, and leaves
 * the historical flag untouched.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Order;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredWorkOrders extends PnutsFunctionEx
{
    public getFilteredWorkOrders() 
    {
        super("getFilteredWorkOrders", new int[]{1}, 
              "getFilteredWorkOrders(Object filter)");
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

            // A helper result that is not a Filter fails this cast, and the catch below rethrows
            // it as a PnutsException.
            return getServer(context).getOrderManager().getObjects((Filter)argument);
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }
    }
}
