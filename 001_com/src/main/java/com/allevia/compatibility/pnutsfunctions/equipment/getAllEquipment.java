/*
 * Script function getAllEquipment() that queries the equipment manager with a null Filter, and
 * rethrows any failure as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllEquipment extends PnutsFunctionEx
{

	public getAllEquipment()
	{
        super("getAllEquipment", new int[]{0}, "getAllEquipment()"); //$NON-NLS-1$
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
		    // The cast fixes the null argument's type to Filter for overload resolution.
		    return getServer(ctx).getEquipmentManager().getObjects((Filter) null);
		}
		catch (Exception e)
		{
			throw new PnutsException(e, ctx);
		}
	}

}
