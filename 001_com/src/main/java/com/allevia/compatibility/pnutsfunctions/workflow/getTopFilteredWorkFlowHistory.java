/*
 * Script function that takes a row limit and a filter and returns up to that many work flow
 * history records.
 */
package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Usage: getTopFilteredWorkFlowHistory(int pMax, Object pFilter)
 * Returns all of the work flow history
 * objects matched by pFilter, up to the maximum number specified by pMax.
 * 
 *
 */
public class getTopFilteredWorkFlowHistory extends PnutsFunctionEx {

    public getTopFilteredWorkFlowHistory() {
		super("getTopFilteredWorkFlowHistory",new int[]{2},
		      "getTopFilteredWorkFlowHistory(int count, Object filter)");
    }

    protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
		}
        try {
			Object filter = argv[1];
		
			// A String names a stored filter and a NamedFilter is unwrapped to its Filter, so both
			// forms end up as a Filter.
			if (filter instanceof String)
			    filter = getServer(ctx).getNamedFilterManager().
				getObject((String)filter);
			
			if (filter instanceof NamedFilter) 
				filter = ((NamedFilter)filter).getFilter();
			
			// setMaxRows alters the Filter object itself, so a count of 10 caps it at 10 rows, and
			// a count that is not a Number fails the cast and becomes a PnutsException.
			if (filter instanceof Filter) 
				((Filter)filter).setMaxRows(((Number)argv[0]).intValue());
					
			return getServer(ctx).getWorkFlowManager().
			    retrieveFilteredResourceHistory((Filter)filter);
			
		} catch(Exception e) {
			throw new PnutsException(e,ctx);
		}
    }
}
