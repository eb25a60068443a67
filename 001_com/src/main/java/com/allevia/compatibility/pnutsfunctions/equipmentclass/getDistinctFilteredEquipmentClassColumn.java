package com.allevia.compatibility.pnutsfunctions.equipmentclass;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Retrieves a single column of data from Equipment Classes, optionally filtering the data to return only distinct values.
 */
public class getDistinctFilteredEquipmentClassColumn extends PnutsFunctionEx {

    public getDistinctFilteredEquipmentClassColumn() {
        super("getDistinctFilteredEquipmentClassColumn", new int[]{2}, "getDistinctFilteredEquipmentClassColumn(String column, Object filter)");
    }

    protected Object exec(Object[] args, Context context) {
        if(defined(args.length)) {
            try {
                // The filter may be a filter name, a NamedFilter or a Filter; each step below
                // narrows it toward a plain Filter.
                Object filter = args[1];

                // If we accept a filter name (String), use the filter with that name
                if(filter instanceof String) {
                    filter = getServer(context).getNamedFilterManager().getObject((String)filter);
                }

                // If we are passed in a named filter, use the filter underneath
                if(filter instanceof NamedFilter) {
                    // A name that resolves to a NamedFilter is unwrapped by this step as well,
                    // because the checks run in this order.
                    filter = ((NamedFilter)filter).getFilter();
                }

                // If we get a filter, set that filter to return only distinct values
                if(filter instanceof Filter) {
                    ((Filter)filter).setDistinctOnly(true);
                }

                // Setting distinct mutates the passed filter itself, so a reused filter stays
                // distinct-only afterwards.
                return getServer(context).getEquipmentClassManager().getObjectAttributes(new String[]{(String)args[0]}, (Filter)filter);
            } catch(Exception e) {
                throw new PnutsException(e, context);
            }
        } else {
            undefined(args, context);
            return null;
        }
    }
}
