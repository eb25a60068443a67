/*
 * Script function that makes an Equipment the current one. It stores the argument in the script
 * environment under the key getCurrentEquipment reads, and fires a current-object event for
 * listeners.
 */
package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.compatibility.client.Equipment;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class setCurrentEquipment extends PnutsFunctionEx 
{
	
	public setCurrentEquipment()
	{
        super("setCurrentEquipment", new int[]{1}, "setCurrentEquipment(Equipment value)"); //$NON-NLS-1$
	}
	
	
	protected Object exec(Object[] params, Context ctx) 
	{
        // Check number of arguments
		if (!defined(params.length))
		{
			undefined(params, ctx);
			return null;
		}
        // Null is allowed and is stored and announced like any Equipment; other types are rejected
        // before the environment is touched.
        if (params[0] != null && !(params[0] instanceof Equipment))
            throw new PnutsException(new IllegalArgumentException("Current Equipment must be an Equipment object"), ctx); //$NON-NLS-1$

		Environment env = getEnvironment(ctx);
		env.setProperty("_CURRENT_EQUIPMENT_", params[0]); //$NON-NLS-1$
		env.fireCurrentObjectEvent("Equipment", params[0]);		 //$NON-NLS-1$
		return null;
	}

}
