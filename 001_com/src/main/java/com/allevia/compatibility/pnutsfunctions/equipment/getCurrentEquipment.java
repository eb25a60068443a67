/*
 * Script function getCurrentEquipment() that reads back the equipment setCurrentEquipment stored
 * in the script environment.
 */
package com.allevia.compatibility.pnutsfunctions.equipment;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class getCurrentEquipment extends PnutsFunctionEx 
{
	/**
	 * Key shared with setCurrentEquipment and clearEquipmentCache, which spell it out as a
	 * literal.
	 */
	public static final String CURRENT_EQUIPMENT = "_CURRENT_EQUIPMENT_"; //$NON-NLS-1$
	
	public getCurrentEquipment()
	{
        super("getCurrentEquipment", new int[]{0}, "getCurrentEquipment()"); //$NON-NLS-1$
	}
	
	
	protected Object exec(Object[] params, Context ctx) 
	{
        // Check number of arguments
		if (!defined(params.length))
		{
			undefined(params, ctx);
			return null;
		}
		return getEnvironment(ctx).getProperty(CURRENT_EQUIPMENT);
	}

}
