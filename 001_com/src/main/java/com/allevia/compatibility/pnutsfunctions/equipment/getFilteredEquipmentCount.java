/*
 * Script function that counts the equipment matching a filter argument. It resolves the argument
 * with retrieveFilterFromArgument against Equipment.class and asks the equipment manager for the
 * count.
 */
package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.compatibility.client.Equipment;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredEquipmentCount extends PnutsFunctionEx
{
	public getFilteredEquipmentCount()
	{
        super("getFilteredEquipmentCount", new int[]{1}, "getFilteredEquipmentCount(Object filter)"); //$NON-NLS-1$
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
            Filter filter = retrieveFilterFromArgument(params[0], Equipment.class, ctx);
            // The primitive count is boxed into a Long object for the script.
            return new Long(getServer(ctx).getEquipmentManager().getCount(filter));
		}
		catch (Exception e)
		{
			throw new PnutsException(e, ctx);
		}
	}

}
