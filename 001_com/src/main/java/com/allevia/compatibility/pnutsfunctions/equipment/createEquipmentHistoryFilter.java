/*
 * Script function createEquipmentHistoryFilter() that returns a new EquipmentHistoryFilter tied to
 * the context's server, which scripts pass to the equipment history queries.
 */
package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.compatibility.client.EquipmentHistoryFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createEquipmentHistoryFilter extends PnutsFunctionEx
{

	public createEquipmentHistoryFilter()
	{
        super("createEquipmentHistoryFilter", new int[]{0}, "createEquipmentHistoryFilter()"); //$NON-NLS-1$
	}


	protected Object exec(Object[] params, Context ctx)
	{
		// Check number of arguments
		if (!defined(params.length))
		{
			undefined(params, ctx);
			return null;
		}
        // Each call returns a new object, unaffected by limits set on earlier filters.
        return new EquipmentHistoryFilter(getServer(ctx));
	}

}
