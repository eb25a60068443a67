package com.allevia.compatibility.pnutsfunctions.equipmentclass;

import com.allevia.compatibility.client.EquipmentClass;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Takes a filter that is either an EquipmentClassFilter, a NamedFilter for an EquipmentClassFilter, or a String naming
 * a NamedFilter that is an EquipmentClassFilter, and returns the count of Equipment Classes that satisfy
 * the given filter criteria.
 */
public class getFilteredEquipmentClassCount extends PnutsFunctionEx {

    public getFilteredEquipmentClassCount() {
        super("getFilteredEquipmentClassCount", new int[]{1}, "getFilteredEquipmentClassCount(Object filter)");
    }

    protected Object exec(Object[] args, Context context) {
        if(defined(args.length)) {
            try {
                // Resolves a filter object, NamedFilter or filter name into a Filter for
                // EquipmentClass.
                Filter filter = retrieveFilterFromArgument(args[0], EquipmentClass.class, context);
                // The count is boxed as a Long so the script receives an object rather than a
                // primitive.
                return new Long(getServer(context).getEquipmentClassManager().getCount(filter));
            } catch(Exception e) {
                throw new PnutsException(e, context);
            }
        } else {
            undefined(args, context);
            return null;
        }
    }
}
