/*
 * Script function createEquipment(name) that passes the name to the server's equipment manager and
 * returns its result.
 */
package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createEquipment extends PnutsFunctionEx
{

	public createEquipment()
	{
        super("createEquipment", new int[]{1}, "createEquipment(String name)"); //$NON-NLS-1$
	}


	protected Object exec(Object[] params, Context ctx)
	{
		// Check number of arguments
		if (!defined(params.length))
		{
			undefined(params, ctx);
			return null;
		}
        // A non-String argument raises ClassCastException; a null passes through as null.
        return getServer(ctx).getEquipmentManager().createEquipment((String)params[0]);
	}

}
