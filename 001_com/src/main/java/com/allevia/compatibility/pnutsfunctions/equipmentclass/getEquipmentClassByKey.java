package com.allevia.compatibility.pnutsfunctions.equipmentclass;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Retrieves an Equipment Class using the record's unique key.  History is not consulted to retrieve
 * the Equipment Class returned, so it will return only the current Equipment Class for that key.
 */
public class getEquipmentClassByKey extends PnutsFunctionEx {

    public getEquipmentClassByKey() {
        super("getEquipmentClassByKey", new int[]{1}, "getEquipmentClassByKey(long key)");
    }

    protected Object exec(Object[] args, Context context) {
        if(defined(args.length)) {
            try {
                // The key may be any Number; it is narrowed with longValue, so a fractional value
                // is truncated toward zero.
                return getServer(context).getEquipmentClassManager().getObject(((Number)args[0]).longValue());
            } catch(Exception e) {
                throw new PnutsException(e, context);
            }
        } else {
            undefined(args, context);
            return null;
        }
    }
}
