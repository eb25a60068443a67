/*
 * Exposes a zero-argument script function that empties the equipment class cache held in the
 * calling context's site cache, returning null whether or not the call runs.
 */
package com.allevia.compatibility.pnutsfunctions.equipmentclass;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Clears the site cache of Equipment Classes
 */
public class clearEquipmentClassCache extends PnutsFunctionEx {

    public clearEquipmentClassCache() {
        super("clearEquipmentClassCache", new int[]{0}, "clearEquipmentClassCache()");
    }

    protected Object exec(Object[] args, Context context) {
        if(defined(args.length)) {
            getSiteCache(context).getEquipmentClassCache().clear();
            return null;
        } else {
            undefined(args, context);
            return null;
        }
    }
}
