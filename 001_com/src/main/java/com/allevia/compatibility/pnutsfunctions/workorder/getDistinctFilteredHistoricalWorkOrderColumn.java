/*
 * Script function getDistinctFilteredHistoricalWorkOrderColumn(column, filter) returns the
 * distinct values of one order column over historical orders. The filter argument can take several
 * forms. A String is looked up as a named filter. A NamedFilter is replaced by its Filter. A
 * Filter gets distinct-only and historical set before the order manager's getObjectAttributes
 * runs.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredHistoricalWorkOrderColumn extends PnutsFunctionEx
{
    public getDistinctFilteredHistoricalWorkOrderColumn() 
    {
        super("getDistinctFilteredHistoricalWorkOrderColumn", new int[]{2}, 
              "getDistinctFilteredHistoricalWorkOrderColumn(String column, Object filter)");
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

            // For example, a String filter name becomes the NamedFilter the manager returns for
            // it, and the next step unwraps it.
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

            // When a Filter is passed in directly, the flags are set on the caller's object and
            // stay set after the call. Any other value, including null, reaches the cast below
            // unchanged.
            if(argument instanceof Filter)
            {
                ((Filter)argument).setDistinctOnly(true);
                ((Filter)argument).setHistorical(true);
            }

            // A non-null argument that is not a Filter fails this cast and is rethrown as a
            // PnutsException.
            return getServer(context).getOrderManager().getObjectAttributes(
                new String[] {(String)args[0]}, (Filter)argument);
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }
    }  
}
