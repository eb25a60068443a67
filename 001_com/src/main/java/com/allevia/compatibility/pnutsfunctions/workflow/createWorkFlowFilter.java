/*
 * Script function with no arguments that returns a new WorkFlowFilter built for the server of the
 * calling context, giving each call its own filter instance.
 */
package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.compatibility.client.WorkFlowFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Usage: createWorkFlowFilter( ) Returns an empty WorkFlowFilter object.
 * 
 *
 */
public class createWorkFlowFilter extends PnutsFunctionEx {
	public createWorkFlowFilter() {
		super("createWorkFlowFilter", new int[] { 0 },
				"createWorkFlowFilter()");
	}

	protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
		}
		return new WorkFlowFilter(getServer(ctx));
	}
}
