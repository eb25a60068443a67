package com.allevia.compatibility.pnutsfunctions.equipmentclass;

import com.allevia.compatibility.client.EquipmentClassFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Creates a new EquipmentClassFilter object that can be used to refine the query results when retrieving Equipment
 * Classes
 */
public class createEquipmentClassFilter extends PnutsFunctionEx {

    /**
     * Takes no arguments and returns a new EquipmentClassFilter bound to the server of the calling
     * context.
     */
    public createEquipmentClassFilter() {
        super("createEquipmentClassFilter", new int[]{0}, "createEquipmentClassFilter()");
    }

    protected Object exec(Object[] args, Context context) {
        if(defined(args.length)) {
            // Each call builds a fresh filter, so criteria added to one filter never leak into
            // another.
            return new EquipmentClassFilter(getServer(context));
        } else {
            undefined(args, context);
            return null;
        }
    }
}
