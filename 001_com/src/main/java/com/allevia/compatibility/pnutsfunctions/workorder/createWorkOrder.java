/*
 * Script function createWorkOrder(orderNumber) returns the order that the server's order manager
 * creates for the given order number.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createWorkOrder extends PnutsFunctionEx
{
    public createWorkOrder() 
    {
        super("createWorkOrder", new int[]{1}, 
              "createWorkOrder(String orderNumber)");
    }

    protected Object exec(Object[] args, Context context) 
    {
        if(!defined(args.length)) 
        {
            undefined(args, context);
            return null;
        }

        // Nothing here catches exceptions, so a non-String argument raises ClassCastException
        // directly.
        return getServer(context).getOrderManager().createOrder(
            (String)args[0]);

    }       
}
