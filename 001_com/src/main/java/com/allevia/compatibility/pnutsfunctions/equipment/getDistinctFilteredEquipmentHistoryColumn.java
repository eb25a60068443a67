package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredEquipmentHistoryColumn extends PnutsFunctionEx
{
	public getDistinctFilteredEquipmentHistoryColumn()
	{
        // The equipment manager sends the query; the history filter passed in makes it read equipment history.
        super("getDistinctFilteredEquipmentHistoryColumn", new int[]{2}, "getDistinctFilteredEquipmentHistoryColumn(String column, Object filter)"); //$NON-NLS-1$
	}


	protected Object exec(Object[] params, Context ctx)
	{
		// Check number of arguments
		if (!defined(params.length))
		{
			undefined(params, ctx);
			return null;
		}
		try
		{
            // String names are resolved through the named filter manager, then NamedFilter is
            // unwrapped to its Filter.
            Object filter = params[1];
            if (filter instanceof String)
            // If this is a named filter, retrieve it
            {
                filter = getServer(ctx).getNamedFilterManager().getObject((String) filter);
            }
            if (filter instanceof NamedFilter)
            // Use the filter held by the named filter
            {
                // The distinct flag set next stays on the named filter's own Filter after this
                // call.
                filter = ((NamedFilter)filter).getFilter();
            }
            if (filter instanceof Filter)
            // Only return distinct values
            {
                ((Filter)filter).setDistinctOnly(true);
            }

            // A non-Filter argument fails the cast and is rethrown as a PnutsException; a null
            // filter is passed on as is.
            return getServer(ctx).getEquipmentManager().getObjectAttributes(new String[] {(String)params[0]}, (Filter) filter);
		}
		catch (Exception e)
		{
			throw new PnutsException(e, ctx);
		}	}

}
