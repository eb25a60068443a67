/*
 * Script function with no arguments that builds and returns a new WorkFlowHistoryFilter for the
 * server of the calling context, with a fresh instance on every call, so changing one returned
 * filter leaves the others untouched.
 */
package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.compatibility.client.WorkFlowHistoryFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Usage: createWorkFlowHistoryFilter( ) Returns an empty WorkFlowHistoryFilter
 * object.
 * 
 *
 */
public class createWorkFlowHistoryFilter extends PnutsFunctionEx {
	public createWorkFlowHistoryFilter() {
		super("createWorkFlowHistoryFilter", new int[] { 0 },
				"createWorkFlowHistoryFilter()");
	}

	protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
		}
		return new WorkFlowHistoryFilter(getServer(ctx));
	}
}
