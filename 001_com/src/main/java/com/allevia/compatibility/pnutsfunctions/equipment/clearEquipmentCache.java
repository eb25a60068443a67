/*
 * Script function that empties the site's equipment cache, drops the environment's current
 * equipment, then announces that no Equipment is current.
 */
package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearEquipmentCache extends PnutsFunctionEx
{

	public clearEquipmentCache()
	{
        super("clearEquipmentCache", new int[]{0}, "clearEquipmentCache()"); //$NON-NLS-1$
	}


	protected Object exec(Object[] params, Context ctx)
	{
		// Check number of arguments
		if (!defined(params.length))
		{
			undefined(params, ctx);
			return null;
		}

		getSiteCache(ctx).getEquipmentCache().clear();

		Environment env = getEnvironment(ctx);
		// Same key as getCurrentEquipment.CURRENT_EQUIPMENT; it is removed before the event fires.
		env.deleteProperty("_CURRENT_EQUIPMENT_");
		env.fireCurrentObjectEvent("Equipment", null);
		return null;
	}

}
