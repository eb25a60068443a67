/*
 * Script function that returns the distinct values of one equipment column. The filter argument
 * may be a Filter, a NamedFilter, or a named filter's name. It is resolved step by step to a
 * Filter, flagged distinct-only, and passed with a one-element column array to the equipment
 * manager. Failures become PnutsExceptions.
 */
package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredEquipmentColumn extends PnutsFunctionEx
{

	public getDistinctFilteredEquipmentColumn()
	{
        super("getDistinctFilteredEquipmentColumn", new int[]{2}, "getDistinctFilteredEquipmentColumn(String column, Object filter)"); //$NON-NLS-1$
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
            Object filter = params[1];
            if (filter instanceof String)
            // If this is a named filter, retrieve it
            {
                filter = getServer(ctx).getNamedFilterManager().getObject((String) filter);
            }
            if (filter instanceof NamedFilter)
            // Use the filter held by the named filter
            {
                filter = ((NamedFilter)filter).getFilter();
            }
            // The flag is set on the caller's own Filter object, or on the one held by the named
            // filter, so it stays set if that filter is reused.
            if (filter instanceof Filter)
            // Only return distinct values
            {
                ((Filter)filter).setDistinctOnly(true);
            }

		    return getServer(ctx).getEquipmentManager().getObjectAttributes(new String[] {(String)params[0]}, (Filter) filter);
			
		}
		catch (Exception e)
		{
			throw new PnutsException(e, ctx);
		}
	}

}
