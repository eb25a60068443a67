/*
 * Script function createEquipmentFilter() that returns a new EquipmentFilter bound to the script
 * context's server, for use with the filtered equipment queries.
 */
package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.compatibility.client.EquipmentFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createEquipmentFilter extends PnutsFunctionEx
{

	public createEquipmentFilter()
	{
        super("createEquipmentFilter", new int[]{0}, "createEquipmentFilter()"); //$NON-NLS-1$
	}


	protected Object exec(Object[] params, Context ctx)
	{
		// Check number of arguments
		if (!defined(params.length))
		{
			undefined(params, ctx);
			return null;
		}
        // Each call builds a fresh filter object.
        return new EquipmentFilter(getServer(ctx));
	}

}
