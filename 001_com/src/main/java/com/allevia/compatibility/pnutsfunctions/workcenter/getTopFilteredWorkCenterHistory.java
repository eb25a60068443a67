/*
 * Script function that runs a work center history query capped at a row count. The filter argument
 * may be a String naming a stored filter, a NamedFilter or a Filter. Each form is reduced to a
 * Filter before the cap is set and retrieveFilteredResourceHistory runs.
 */
package com.allevia.compatibility.pnutsfunctions.workcenter;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Perform a filtered getObjects query for WorkCenter History objects
 */

public class getTopFilteredWorkCenterHistory extends PnutsFunctionEx
{
    public getTopFilteredWorkCenterHistory() {
        super("getTopFilteredWorkCenterHistory", new int[] {2},
              "getTopFilteredWorkCenterHistory(int count, Object filter)");
    }

    protected Object exec(Object args[], Context ctx) {

        if (! defined(args.length)) {
            undefined(args,ctx);
            return null;
        }
        
        try {

            Object filter = args[1];

            // The steps run in sequence, so a String resolves to a NamedFilter and the next step
            // then turns it into its Filter.
            if (filter instanceof String) {
                filter = getServer(ctx).getNamedFilterManager().getObject((String) filter);
            }
            if (filter instanceof NamedFilter) {
                filter = ((NamedFilter) filter).getFilter();
            }
            // Only a Filter gets the cap; a count of 10 becomes setMaxRows(10). A null filter
            // skips the cap and is passed on as is.
            if (filter instanceof Filter) {
                ((Filter) filter).setMaxRows(((Number) args[0]).intValue());
            }
           
            return getServer(ctx).getWorkCenterManager().retrieveFilteredResourceHistory((Filter) filter);
        }
        catch (Exception e) {
            // Cast failures are wrapped here as well, such as a non-Number count or a filter of
            // any other type.
            throw new PnutsException(e, ctx);
        }
    }
}
