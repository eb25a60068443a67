/*
 * Script function that converts its single argument into a filter for WorkFlowHistory objects and
 * returns the records that the work flow manager's retrieveFilteredResourceHistory finds for it.
 */
package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.WorkFlowHistory;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Usage: getFilteredWorkFlowHistory(Object pFilter)
 * Returns all of the WorkFlowHistory
 * objects matched by pFilter.
 * 
 *
 */
public class getFilteredWorkFlowHistory extends PnutsFunctionEx {

    public getFilteredWorkFlowHistory() {
		super("getFilteredWorkFlowHistory",new int[]{1},
		      "getFilteredWorkFlowHistory(Object filter)");
    }

    protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
		}
		try {
			// WorkFlowHistory.class, not WorkFlow.class, is passed, so the argument is turned into
			// a history filter rather than a work flow filter.
			Filter filter = retrieveFilterFromArgument(argv[0],WorkFlowHistory.class,ctx);
			return getServer(ctx).getWorkFlowManager().retrieveFilteredResourceHistory(filter);
	    } catch(Exception e) {
	    	throw new PnutsException(e,ctx);
	    }
    }
}
