/*
 * Script function that counts the work center classes a filter selects.
 */
package com.allevia.compatibility.pnutsfunctions.workcenterclass;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.WorkCenterClass;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredWorkCenterClassCount extends PnutsFunctionEx    
{
    public getFilteredWorkCenterClassCount() {
        super("getFilteredWorkCenterClassCount", new int[] {1},
	      "getFilteredWorkCenterClassCount(Object filter)");
    }

    protected Object exec(Object args[], Context ctx) {

	if (! defined(args.length)) {
            undefined(args,ctx);
            return null;
        }

	try {
	    // retrieveFilterFromArgument reduces the argument to a Filter and is given WorkCenterClass
	    // as the target type.
	    Filter filter = retrieveFilterFromArgument(args[0], WorkCenterClass.class, ctx);
	    // The count is boxed into a Long so it can be handed back to the script as an object.
	    return new Long(getServer(ctx).getWorkCenterClassManager().getCount(filter));
	}
	catch (Exception e) { 
	    throw new PnutsException(e, ctx); 
	}
    }
}
