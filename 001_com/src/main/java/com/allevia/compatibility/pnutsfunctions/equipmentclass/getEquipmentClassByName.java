package com.allevia.compatibility.pnutsfunctions.equipmentclass;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Retrieves an Equipment Class using the record's unique name.  History is not consulted to retrieve
 * the Equipment Class returned, so it will return only the current Equipment Class with that name.
 */
public class getEquipmentClassByName extends PnutsFunctionEx {

    public getEquipmentClassByName() {
        super("getEquipmentClassByName", new int[]{1}, "getEquipmentClassByName(String name)");
    }

    protected Object exec(Object[] args, Context context) {
        if(defined(args.length)) {
            try {
                // Looks up only the current record for this name; historical versions are served
                // by the getHistorical functions.
                return getServer(context).getEquipmentClassManager().getObject((String)args[0]);
            } catch(Exception e) {
                throw new PnutsException(e, context);
            }
        } else {
            undefined(args, context);
            return null;
        }
    }
}
