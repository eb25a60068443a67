/*
 * Script function that converts its single argument into a WorkFlowHistory filter and returns how
 * many history records match, boxed as a Long. It uses the same conversion as
 * getFilteredWorkFlowHistory but returns only the count.
 */
package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.WorkFlowHistory;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Usage: getFilteredWorkFlowHistoryCount(Object pFilter)
 * Returns the total number of all the WorkFlowHistory objects matched by pFilter.
 * 
 *
 */
public class getFilteredWorkFlowHistoryCount extends PnutsFunctionEx {

    public getFilteredWorkFlowHistoryCount() {
		super("getFilteredWorkFlowHistoryCount",new int[]{1},
		      "getFilteredWorkFlowHistoryCount(Object filter)");
    }

    protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
		}
		try {
			Filter filter = retrieveFilterFromArgument(argv[0],WorkFlowHistory.class,ctx);
			// Any exception from the conversion or the count is rethrown below as a
			// PnutsException.
			return new Long(getServer(ctx).getWorkFlowManager().retrieveFilteredResourceHistoryCount(filter));
	    } catch(Exception e) {
	    	throw new PnutsException(e,ctx);
	    }
    }
}
