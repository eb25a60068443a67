/*
 * Script function that converts its single argument into a WorkFlow filter and returns the work
 * flow objects the manager's getObjects finds for it, while getFilteredWorkFlowCount applies the
 * same conversion and returns only the count.
 */
package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.WorkFlow;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Usage: getFilteredWorkFlows(Object pFilter)
 * Returns all of the work flow
 * objects matched by pFilter.
 * 
 *
 */
public class getFilteredWorkFlows extends PnutsFunctionEx {

    public getFilteredWorkFlows() {
		super("getFilteredWorkFlows",new int[]{1},
		      "getFilteredWorkFlows(Object filter)");
    }

    protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
		}
		try {
			// Conversion failures land in the catch below and reach the script as a
			// PnutsException.
			Filter filter = retrieveFilterFromArgument(argv[0],WorkFlow.class,ctx);
			return getServer(ctx).getWorkFlowManager().getObjects(filter);
	    } catch(Exception e) {
	    	throw new PnutsException(e,ctx);
	    }
    }
}
