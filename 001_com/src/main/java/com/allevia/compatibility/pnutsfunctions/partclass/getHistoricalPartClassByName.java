/*
 * Same lookup as getHistoricalPartClassByKey, except that the first term searches the NAME
 * attribute with the argument cast to String. It builds a historical PartClassFilter with name and
 * site id terms, runs it through the part class manager's getObjects and returns at most one
 * element.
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
 *          (0) name of the historical version
 *          (1) siteid of the PartClass of interest
 */
public class getHistoricalPartClassByName extends PnutsFunctionEx {
    public getHistoricalPartClassByName() {
        super("getHistoricalPartClassByName",new int[] {2},"getHistoricalPartClassByName(getHistoricalPartClassByName(String name, String siteId)");
    }

    protected Object exec(Object[] args, Context context) {

        if(!defined(args.length)) {
            undefined(args,context);
            return null;
        }

        try {
            // A null name returns null without querying. Any other non-String value fails the cast
            // and surfaces as a PnutsException.
            if (args[0] == null)
                return null;

            PartClassFilter filter = new PartClassFilter(getServer(context));
            filter.setHistorical(true);
            filter.addSearchBy(IKeyedFilterAttributes.NAME, (short) 1,  (String)args[0] );
            // The site id term narrows the result to one site, which is what separates this
            // function from getHistoricalPartClassesByName.
            ManagerSupport.addSearchSiteIdBy(filter, (short) 1,  (String)args[1] );

            List list = getServer(context).getPartClassManager().getObjects(filter);
            // When several historical versions match, the list order decides which one is
            // returned. An empty list gives null.
            if (list.size()<=0)
                return null;
            else
                return list.get(0);

        } catch (Exception e) {
            throw new PnutsException(e,context);
        }
    }
}
