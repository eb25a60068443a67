/*
 * Script function with no arguments that empties the site's work flow cache and then clears the
 * current work flow selection.
 */
package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Usage: clearWorkFlowCache( ) Clears all the objects in the current cache.
 * 
 *
 */

public class clearWorkFlowCache extends PnutsFunctionEx {

    public clearWorkFlowCache () {
	super("clearWorkFlowCache",new int[]{0},"clearWorkFlowCache()");
    }

    protected Object exec(Object[] argv, Context ctx) {
	if (!defined(argv.length)) {
	    undefined(argv, ctx);
	    return null;
	}

	getSiteCache(ctx).getWorkFlowCache().clear();

	Environment env = getEnvironment(ctx);
	// Removes the key that getCurrentWorkFlow reads, so that function returns no stored value
	// afterwards, and the null event then tells listeners no work flow is current.
	env.deleteProperty(getCurrentWorkFlow.CURRENT_WORK_FLOW);
	env.fireCurrentObjectEvent("WorkFlow",null);
	return null;
    }

}
