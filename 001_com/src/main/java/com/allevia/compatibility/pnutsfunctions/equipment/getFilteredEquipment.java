/*
 * Script function that returns the equipment objects matching a filter argument. The inherited
 * retrieveFilterFromArgument turns the argument into a Filter, with Equipment.class as the
 * expected type, and passes it to the equipment manager.
 */
package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.compatibility.client.Equipment;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredEquipment extends PnutsFunctionEx
{

	public getFilteredEquipment()
	{
        super("getFilteredEquipment", new int[]{1}, "getFilteredEquipment(Object filter)"); //$NON-NLS-1$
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
		    return getServer(ctx).getEquipmentManager().getObjects(filter);
		}
		catch (Exception e)
		{
			// Failures in either step surface to the script as a PnutsException.
			throw new PnutsException(e, ctx);
		}
	}

}
