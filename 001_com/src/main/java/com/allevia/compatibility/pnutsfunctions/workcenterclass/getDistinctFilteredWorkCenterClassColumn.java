/*
 * Script function that returns the distinct values of a single work center class column among the
 * rows a filter selects. Like the history query, it first reduces a filter name or NamedFilter to
 * a Filter.
 */
package com.allevia.compatibility.pnutsfunctions.workcenterclass;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredWorkCenterClassColumn extends PnutsFunctionEx    
{
    public getDistinctFilteredWorkCenterClassColumn() {
        super("getDistinctFilteredWorkCenterClassColumn", new int[] {2},
	      "getDistinctFilteredWorkCenterClassColumn(String column, Object filter)");
    }

    protected Object exec(Object args[], Context ctx) {

	if (! defined(args.length)) {
            undefined(args,ctx);
            return null;
        }

	try {
	    Object filter = args[1];
	    if(filter instanceof String) {
                filter = getServer(ctx).getNamedFilterManager().getObject((String) filter);
            }
	    if (filter instanceof NamedFilter) {
                filter = ((NamedFilter) filter).getFilter();
            }
            // Distinct mode is set only on a resolved Filter. A null filter reaches the query
            // without it.
            if (filter instanceof Filter) {
		((Filter) filter).setDistinctOnly(true);
	    }

	    // The single column name is wrapped in an array, so "name" is passed as {"name"}.
	    return getServer(ctx).getWorkCenterClassManager().getObjectAttributes(new String[] {(String) args[0]},
										  (Filter) filter);
	}
	catch (Exception e) {
	    throw new PnutsException(e, ctx);
	}
    }
}
