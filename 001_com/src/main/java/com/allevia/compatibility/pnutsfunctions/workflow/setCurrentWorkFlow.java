/*
 * Script function that stores one WorkFlow, or null, as the current work flow under the
 * environment key that getCurrentWorkFlow reads, then fires a current-object event so listeners
 * learn of the change.
 */
package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.compatibility.client.WorkFlow;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Usage: setCurrentWorkFlow( WorkFlow value) set the value of the current work flow.
 * 
 *
 */

public class setCurrentWorkFlow extends PnutsFunctionEx {

    public setCurrentWorkFlow () {
	super("setCurrentWorkFlow",new int[]{1},"setCurrentWorkFlow(WorkFlow value)");
    }

    protected Object exec(Object[] argv, Context ctx) {
	if (!defined(argv.length)) {
	    undefined(argv, ctx);
	    return null;
	}
	// Null passes this check and is stored as a value, whereas clearWorkFlowCache deletes the
	// property instead.
	if (argv[0] != null && ! (argv[0] instanceof WorkFlow))
	    throw new PnutsException(new IllegalArgumentException("Current WorkFlow must be a WorkFlow object"),ctx);

	Environment env = getEnvironment(ctx);	
	env.setProperty(getCurrentWorkFlow.CURRENT_WORK_FLOW,argv[0]);
	env.fireCurrentObjectEvent("WorkFlow",argv[0]);

	return null;
    }
}
