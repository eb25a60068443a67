/*
 * Script function that lists the work center classes a filter selects. It resolves its argument
 * the same way as the count function.
 */
package com.allevia.compatibility.pnutsfunctions.workcenterclass;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.WorkCenterClass;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredWorkCenterClasses extends PnutsFunctionEx
{
    public getFilteredWorkCenterClasses() {
        super("getFilteredWorkCenterClasses", new int[] {1},
	      "getFilteredWorkCenterClasses(Object filter)");
    }

    protected Object exec(Object args[], Context ctx) {

	if (! defined(args.length)) {
            undefined(args,ctx);
            return null;
        }
	
	try {
	    Filter filter = retrieveFilterFromArgument(args[0], WorkCenterClass.class, ctx);
	    // Returns the manager's list of matches as is. Any failure, including filter resolution,
	    // is wrapped in a PnutsException by the catch.
	    return getServer(ctx).getWorkCenterClassManager().getObjects(filter);
	}
	catch (Exception e) { 
	    throw new PnutsException(e, ctx); 
	}
    }
}
