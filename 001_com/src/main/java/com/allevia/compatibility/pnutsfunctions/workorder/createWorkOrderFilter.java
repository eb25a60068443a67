/*
 * Script function createWorkOrderFilter() returns a new OrderFilter bound to the context's server.
 * Scripts can pass it to the filtered work order functions.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.client.OrderFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createWorkOrderFilter extends PnutsFunctionEx
{
    public createWorkOrderFilter() 
    {
        super("createWorkOrderFilter", new int[]{0}, 
              "createWorkOrderFilter()");
    }

    protected Object exec(Object[] args, Context context) 
    {
        if(!defined(args.length)) 
        {
            undefined(args, context);
            return null;
        }

        return new OrderFilter(getServer(context));
    }       
}
