/*
 * Script function getDistinctFilteredWorkOrderColumn(column, filter) returns the distinct values
 * of one order column. It resolves a filter name through the named filter manager, and unwraps a
 * NamedFilter to its Filter. It then marks the Filter distinct-only and queries the order
 * manager's getObjectAttributes. Unlike the historical variant, it leaves the historical flag
 * untouched.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredWorkOrderColumn extends PnutsFunctionEx
{
    public getDistinctFilteredWorkOrderColumn() 
    {
        super("getDistinctFilteredWorkOrderColumn", new int[]{2}, 
              "getDistinctFilteredWorkOrderColumn(String column, Object filter)");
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
            Object argument = args[1];

            if(argument instanceof String)
            {
                argument = 
                    getServer(context).getNamedFilterManager().getObject(
                        (String)argument);
            }
            
            if (argument instanceof NamedFilter)
            {
                argument = ((NamedFilter)argument).getFilter();
            }

            // A Filter passed in directly keeps distinct-only set after the call.
            if(argument instanceof Filter)
                ((Filter)argument).setDistinctOnly(true);

            // Values that are neither null nor a Filter fail the cast and become a PnutsException.
            return getServer(context).getOrderManager().getObjectAttributes(
                new String[] {(String)args[0]}, (Filter)argument);
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }
    }  
}
