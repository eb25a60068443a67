/*
 * Script function that returns the distinct values of one production line column. The column name
 * comes first and the filter second. The filter may be given as a named filter's name, as a
 * NamedFilter, or as a Filter. It is unwrapped down to a Filter, marked distinct-only, and passed
 * with a one-element column array to the production line manager.
 */
package com.allevia.compatibility.pnutsfunctions.productionline;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredProductionLineColumn extends PnutsFunctionEx
{
    public getDistinctFilteredProductionLineColumn()
    {
        super("getDistinctFilteredProductionLineColumn", new int[] {2}, "getDistinctFilteredProductionLineColumn(String column, Object filter)");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        if (defined(argv.length))
        {
			try
			{
				Object filterObject = argv[1];
				
				// A String argument is looked up by name in the named filter manager, and the
				// result then goes through the NamedFilter step below.
				if (filterObject instanceof String)
				{
			        filterObject = getServer(ctx).getNamedFilterManager().getObject((String) filterObject);
				}
								
				if (filterObject instanceof NamedFilter)
				{
					filterObject =  ((NamedFilter) filterObject).getFilter();
				}
		
				// When a Filter is passed directly, the distinct flag stays set on the caller's
				// own object after this call.
				if (filterObject instanceof Filter)
				{
					((Filter) filterObject).setDistinctOnly(true);
				}
				
				// A null filter passes the cast unchanged, while any other non-Filter object
				// raises a ClassCastException that is rethrown below as a PnutsException.
				return getServer(ctx).getProductionLineManager().getObjectAttributes(
					new String[]{(String) argv[0]} , 
					(Filter) filterObject);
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
