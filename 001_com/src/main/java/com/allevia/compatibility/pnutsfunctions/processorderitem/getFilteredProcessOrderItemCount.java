/*
 * Script function that counts the process order items matching one filter argument. The argument
 * is turned into a Filter for ProcessOrderItem, the matching items are fetched from the process
 * order manager, and the size of that result is returned as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.processorderitem;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ProcessOrderItem;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredProcessOrderItemCount extends PnutsFunctionEx
{
    public getFilteredProcessOrderItemCount()
    {
        super("getFilteredProcessOrderItemCount", new int[] {1}, "getFilteredProcessOrderItemCount(Object filter)");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (defined(argv.length))
        {
			try
			{
				Filter filter = null;
				// The element class tells retrieveFilterFromArgument which kind of object the
				// filter must apply to.
				filter = 
				retrieveFilterFromArgument(argv[0], ProcessOrderItem.class, ctx);
	
				// The count is the size of the fetched result, so all matching items are retrieved
				// just to be counted; any exception, including one from resolving the filter, is
				// rethrown as a PnutsException bound to ctx.
				return new Long(getServer(ctx).getProcessOrderManager().getOrderItems(filter).size());
			}
			catch (Exception e)
			{
				throw new PnutsException(e, ctx);
			}
        }

        // never reached
        undefined(argv,ctx);
        return null;
    }
}
