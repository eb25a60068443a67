/*
 * Script function createOrderItem() takes no arguments and returns a new order item from
 * ManagerSupport.createOrderItem for the context's server.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createOrderItem extends PnutsFunctionEx
{
    public createOrderItem() 
    {
        super("createOrderItem", new int[]{0}, 
              "createOrderItem()");
    }

    protected Object exec(Object[] args, Context context) 
    {
        if(!defined(args.length)) 
        {
            undefined(args, context);
            return null;
        }

        return ManagerSupport.createOrderItem(getServer(context));
    }       
}
