package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Usage: getWorkFlowByName(String pName)
 * Returns a work flow matching the given name pName.
 * Returns null if no matching work flow is found.
 * 
 *
 */
public class getWorkFlowByName extends PnutsFunctionEx {

    public getWorkFlowByName () {
	super("getWorkFlowByName",new int[]{1},"getWorkFlowByName(String name)");
    }

    protected Object exec(Object[] argv, Context ctx) {
	if (!defined(argv.length)) {
	    undefined(argv, ctx);
	    return null;
	}
	try {
	    // The lookup is by name; a non-String argument fails the cast and is thrown as a
	    // PnutsException.
	    return getServer(ctx).getWorkFlowManager().getObject((String)argv[0]);
	} catch(Exception e) {
	    throw new PnutsException(e,ctx);
	}
    }

}
