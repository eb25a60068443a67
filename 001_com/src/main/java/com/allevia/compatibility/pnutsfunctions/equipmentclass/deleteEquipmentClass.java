/*
 * Exposes a script function that takes an equipment class and an optional access privilege,
 * deletes the class through its own delete method and returns that method's result. Any exception,
 * including a failed cast of either argument, is rethrown as a PnutsException tied to the calling
 * context.
 */
package com.allevia.compatibility.pnutsfunctions.equipmentclass;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.EquipmentClass;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Deletes an Equipment Class, optionally using the given AccessPrivilege
 */
public class deleteEquipmentClass extends PnutsFunctionEx {

    public deleteEquipmentClass() {
        super("deleteEquipmentClass", new int[]{1, 2}, "deleteEquipmentClass(EquipmentClass equipmentclass)");
    }

    protected Object exec(Object[] args, Context context) {
        if(defined(args.length)) {
            try {
                // With one argument, the two-argument delete is used; a second argument is passed
                // on as the AccessPrivilege.
                if(args.length == 1) {
                    return ((EquipmentClass)args[0]).delete(null, null);
                } else {
                    return ((EquipmentClass)args[0]).delete(null, null, (AccessPrivilege)args[1]);
                }
            } catch(Exception e) {
                throw new PnutsException(e, context);
            }
        } else {
            undefined(args, context);
            return null;
        }
    }
}
