/*
 * Exposes a one-argument script function that returns the list the server's equipment class
 * manager gives for a historical filter with a single name condition. Unlike the single-record
 * historical lookups, it adds no site id condition and returns the whole list instead of picking
 * one element.
 */
package com.allevia.compatibility.pnutsfunctions.equipmentclass;

import com.allevia.compatibility.client.EquipmentClassFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IEquipmentClassFilterAttributes;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Retrieves a list of historical Equipment Class objects having the given name.
 */
public class getHistoricalEquipmentClassesByName extends PnutsFunctionEx {

    public getHistoricalEquipmentClassesByName() {
        super("getHistoricalEquipmentClassesByName", new int[]{1}, "getHistoricalEquipmentClassesByName(getHistoricalEquipmentClassesByName(String name)");
    }

    protected Object exec(Object[] args, Context context) {
        if(defined(args.length)) {
            try {
                // A null name returns null rather than an empty list, so callers must handle both.
                if(args[0] == null)
                    return null;

                EquipmentClassFilter filter = new EquipmentClassFilter(getServer(context));
                filter.setHistorical(true);
                filter.addSearchBy(IEquipmentClassFilterAttributes.NAME, (short) 1, (String)args[0]);

                return getServer(context).getEquipmentClassManager().getObjects(filter);
            } catch(Exception e) {
                throw new PnutsException(e, context);
            }
        } else {
            undefined(args, context);
            return null;
        }
    }
}
