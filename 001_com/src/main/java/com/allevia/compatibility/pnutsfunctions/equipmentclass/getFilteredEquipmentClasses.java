package com.allevia.compatibility.pnutsfunctions.equipmentclass;

import com.allevia.compatibility.client.EquipmentClass;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Takes a filter that is either an EquipmentClassFilter, a NamedFilter for an EquipmentClassFilter, or a String naming
 * a NamedFilter that is an EquipmentClassFilter, and returns the Equipment Classes that satisfy the
 * given filter criteria.
 */
public class getFilteredEquipmentClasses extends PnutsFunctionEx {

    public getFilteredEquipmentClasses() {
        super("getFilteredEquipmentClasses", new int[]{1}, "getFilteredEquipmentClasses(Object filter)");
    }

    protected Object exec(Object[] args, Context context) {
        if(defined(args.length)) {
            try {
                // Accepts the same three filter forms as getFilteredEquipmentClassCount and
                // resolves them the same way.
                Filter filter = retrieveFilterFromArgument(args[0], EquipmentClass.class, context);
                // Returns every Equipment Class matching the filter; a failure here is rethrown as
                // a PnutsException.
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
