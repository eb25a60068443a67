/*
 * Script function that takes a column name and a filter, and returns that column's distinct
 * values. The filter may be a named filter's name, a NamedFilter, or a Filter. It is unwrapped to
 * a Filter, flagged distinct-only, and handed with the single column to the production line
 * manager's getObjectAttributes.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredProductionLineHistoryColumn extends PnutsFunctionEx
{
    public getDistinctFilteredProductionLineHistoryColumn()
    {
        super("getDistinctFilteredProductionLineHistoryColumn", new int[] {2}, "getDistinctFilteredProductionLineHistoryColumn(String column, Object filter)");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (defined(argv.length))
        {
			try
			{
				Object filterObject = argv[1];
				
				// Unwrapping goes in order: a name becomes a stored object, and a NamedFilter then
				// yields its Filter, so a name is resolved in two steps.
				if (filterObject instanceof String)
				{
			        filterObject = getServer(ctx).getNamedFilterManager().getObject((String) filterObject);
				}
								
				if (filterObject instanceof NamedFilter)
				{
					filterObject =  ((NamedFilter) filterObject).getFilter();
				}
		
				// Because the flag is set on the object that was passed in, a Filter argument
				// keeps distinct-only set after the call returns.
				if (filterObject instanceof Filter)
				{
					((Filter) filterObject).setDistinctOnly(true);
				}
				
				// If the lookup found nothing, a null Filter is passed on; an argument of any
				// other unexpected type fails the cast and is rethrown as a PnutsException.
				return getServer(ctx).getProductionLineManager()
					.getObjectAttributes(new String[]{(String) argv[0]} , (Filter) filterObject);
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
