/*
 * Script function that returns equipment history rows matching a filter argument. The argument is
 * resolved to a Filter with EquipmentHistory.class as the expected type, then the equipment
 * manager's retrieveFilteredResourceHistory runs the query. Any failure reaches the script as a
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.compatibility.client.EquipmentHistory;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredEquipmentHistory extends PnutsFunctionEx
{
	public getFilteredEquipmentHistory()
	{
        super("getFilteredEquipmentHistory", new int[]{1}, "getFilteredEquipmentHistory(Object filter)"); //$NON-NLS-1$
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
            Filter filter = retrieveFilterFromArgument(params[0], EquipmentHistory.class, ctx);
			
			return getServer(ctx).getEquipmentManager().retrieveFilteredResourceHistory(filter);
		}
		catch (Exception e)
		{
			throw new PnutsException(e, ctx);
		}
	}

}
