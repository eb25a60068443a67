/*
 * Exposes a one-argument script function that asks the server's equipment class manager to create
 * an equipment class with the given name, returning whatever the manager gives back.
 */
package com.allevia.compatibility.pnutsfunctions.equipmentclass;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Creates a new Equipment Class with the given name
 */
public class createEquipmentClass extends PnutsFunctionEx {

    public createEquipmentClass() {
        super("createEquipmentClass", new int[]{1}, "createEquipmentClass(String name)");
    }

    protected Object exec(Object[] args, Context context) {
        if(defined(args.length)) {
            return getServer(context).getEquipmentClassManager().createEquipmentClass((String)args[0]);
        } else {
            undefined(args, context);
            return null;
        }
    }
}
