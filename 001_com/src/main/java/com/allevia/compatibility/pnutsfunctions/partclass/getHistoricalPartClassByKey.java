/*
 * Builds a PartClassFilter on the context's server, marks it historical, and adds a key term and a
 * site id term, each with the code (short) 1. It then runs the filter through the part class
 * manager's getObjects and reduces the resulting list to at most one element.
 */
package com.allevia.compatibility.pnutsfunctions.partclass;

import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.PartClassFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IKeyedFilterAttributes;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Returns the PartClass's historical version by using:
 *          (0) key of the historical version
 *          (1) siteid of the PartClass of interest
 */
public class getHistoricalPartClassByKey extends PnutsFunctionEx {
    public getHistoricalPartClassByKey() {
        super("getHistoricalPartClassByKey",new int[] {2},"getHistoricalPartClassByKey(getHistoricalPartClassByKey(long key, String siteId)");
    }

    protected Object exec(Object[] args, Context context) {

        if(!defined(args.length)) {
            undefined(args,context);
            return null;
        }

        try {
            // A null key returns null before any filter is built. A non-null key must be a Number,
            // and its longValue is what is searched, so an integer 7 is searched as 7L.
            if (args[0] == null)
                return null;

            PartClassFilter filter = new PartClassFilter(getServer(context));
            filter.setHistorical(true);
            filter.addSearchBy(IKeyedFilterAttributes.KEY, (short) 1,  ((Number)args[0]).longValue() );
            // args[1] is cast to String, and addSearchSiteIdBy receives it as is, including when
            // it is null.
            ManagerSupport.addSearchSiteIdBy(filter, (short) 1,  (String)args[1] );
            
            List list = getServer(context).getPartClassManager().getObjects(filter);
            // Only the first element is returned even if several versions match, and an empty list
            // gives null. A null result therefore means either a null key or no match.
            if (list.size()<=0)
                return null;
            else
                return list.get(0);

        } catch (Exception e) {
            throw new PnutsException(e,context);
        }
    }


}
