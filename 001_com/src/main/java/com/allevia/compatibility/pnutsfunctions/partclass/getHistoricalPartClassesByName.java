/*
 * Script function that returns every historical part class matching a name, as the full list from
 * getObjects. Unlike getHistoricalPartClassByName, it adds no site id term and does not reduce the
 * list to one element.
 */
package com.allevia.compatibility.pnutsfunctions.partclass;

import com.allevia.compatibility.client.PartClassFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IKeyedFilterAttributes;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns all sites version of historical PartClass by name
 */
public class getHistoricalPartClassesByName extends PnutsFunctionEx {
    public getHistoricalPartClassesByName() {
        super("getHistoricalPartClassesByName",new int[] {1},"getHistoricalPartClassesByName(getHistoricalPartClassesByName(String name)");
    }

    protected Object exec(Object[] args, Context context) {

        if(!defined(args.length)) {
            undefined(args,context);
            return null;
        }

        try {
            // A null name returns null rather than an empty list. Scripts must therefore handle
            // both null and an empty list as no result.
            if (args[0] == null)
                return null;

            PartClassFilter filter = new PartClassFilter(getServer(context));
            filter.setHistorical(true);
            filter.addSearchBy(IKeyedFilterAttributes.NAME, (short) 1,  (String)args[0] );

            List list = getServer(context).getPartClassManager().getObjects(filter);
            return list;

        } catch (Exception e) {
            throw new PnutsException(e,context);
        }
    }
}
