/*
 * Script function with no arguments that returns whatever the work flow manager yields for a null
 * filter, and any exception from the lookup reaches the script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Usage: getAllWorkFlows( ) Returns all of the work flows in the server.
 * 
 *
 */
public class getAllWorkFlows extends PnutsFunctionEx {

    public getAllWorkFlows() {
	super("getAllWorkFlows",new int[]{0},"getAllWorkFlows()");
    }

    protected Object exec(Object[] argv, Context ctx) {
	if (!defined(argv.length)) {
	    undefined(argv, ctx);
	    return null;
	}
	try {
	    return getServer(ctx).getWorkFlowManager().getObjects((Filter)null);
	} catch(Exception e) {
	    throw new PnutsException(e,ctx);
	}
    }
}
