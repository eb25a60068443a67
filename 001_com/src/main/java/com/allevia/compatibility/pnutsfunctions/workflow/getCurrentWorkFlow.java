/*
 * Script function with no arguments that reads the current work flow from the environment property
 * that setCurrentWorkFlow writes and clearWorkFlowCache deletes.
 */
package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Usage: getCurrentWorkFlow( ) Returns the current work flow
 * 
 *
 */

public class getCurrentWorkFlow extends PnutsFunctionEx {

    /**
     * Shared key for that property, which setCurrentWorkFlow and clearWorkFlowCache both reference
     * from here.
     */
    public static final String CURRENT_WORK_FLOW = "_CURRENT_WORK_FLOW_";

    public getCurrentWorkFlow () {
		super("getCurrentWorkFlow",new int[]{0},"getCurrentWorkFlow()");
    }

    protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
		}
    	return getEnvironment(ctx).getProperty(CURRENT_WORK_FLOW);
    }
}
