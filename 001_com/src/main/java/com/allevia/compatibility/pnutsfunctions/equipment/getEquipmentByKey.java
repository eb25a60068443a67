/*
 * Script function that fetches one equipment object by numeric key.
 */
package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getEquipmentByKey extends PnutsFunctionEx
{

	public getEquipmentByKey()
	{
        super("getEquipmentByKey", new int[]{1}, "getEquipmentByKey(long key)"); //$NON-NLS-1$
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
	        // Any Number is accepted and narrowed with longValue, so 5.9 becomes key 5; a
	        // non-Number fails the cast and is rethrown as a PnutsException.
	        return getServer(ctx).getEquipmentManager().getObject(((Number) params[0]).longValue());
		}
		catch (Exception e)
		{
			throw new PnutsException(e, ctx);
		}
	}

}
