/*
 * Script function that turns its single argument into a WorkFlow filter through
 * retrieveFilterFromArgument and returns how many work flows the manager counts for it.
 */
package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.WorkFlow;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Usage: getFilteredWorkFlowCount(Object pFilter)
 * Returns the number of work flow objects matched by pFilter.
 * 
 * 
 *
 */
public class getFilteredWorkFlowCount extends PnutsFunctionEx {

    public getFilteredWorkFlowCount() {
		super("getFilteredWorkFlowCount",new int[]{1},
		      "getFilteredWorkFlowCount(Object filter)");
    }

    protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
		}
			try {
				Filter filter = retrieveFilterFromArgument(argv[0],WorkFlow.class,ctx);
				// The count from getCount is boxed in a Long object for the script, and conversion
				// or counting failures end in the catch below.
				return new Long(getServer(ctx).getWorkFlowManager().getCount(filter));
	    } catch(Exception e) {
	    	throw new PnutsException(e,ctx);
	    }    
    }
}
