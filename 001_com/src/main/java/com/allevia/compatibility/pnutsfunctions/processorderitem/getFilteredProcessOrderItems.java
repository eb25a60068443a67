/*
 * Script function that takes one filter argument, resolves it to a Filter for ProcessOrderItem,
 * and returns the process order manager's matching items unchanged. It fetches the same result
 * that getFilteredProcessOrderItemCount counts.
 */
package com.allevia.compatibility.pnutsfunctions.processorderitem;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ProcessOrderItem;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredProcessOrderItems extends PnutsFunctionEx
{
    public getFilteredProcessOrderItems()
    {
        super("getFilteredProcessOrderItems", new int[] {1}, "getFilteredProcessOrderItems(Object filter)");
    }
    protected Object exec(Object[] argv, Context ctx)
    {
        if (defined(argv.length))
        {
			try
			{
					Filter filter = null;
					filter =
					retrieveFilterFromArgument(argv[0], ProcessOrderItem.class, ctx);
		
					// Any failure, whether in resolving the filter or in the query, is caught
					// below and rethrown as a PnutsException with ctx.
					return getServer(ctx).getProcessOrderManager().getOrderItems(filter);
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
