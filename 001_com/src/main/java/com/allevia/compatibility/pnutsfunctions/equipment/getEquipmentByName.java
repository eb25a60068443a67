/*
 * Script function that fetches one equipment object by name from the server's equipment manager.
 */
package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getEquipmentByName extends PnutsFunctionEx
{

	public getEquipmentByName()
	{
        super("getEquipmentByName", new int[]{1}, "getEquipmentByName(String name)"); //$NON-NLS-1$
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
	        // Any exception, including a ClassCastException from a non-String argument, is
	        // rethrown as a PnutsException below.
	        return getServer(ctx).getEquipmentManager().getObject((String)params[0]);
		}
		catch (Exception e)
		{
			throw new PnutsException(e, ctx);
		}
	}

}
