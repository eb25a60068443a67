package com.allevia.compatibility.pnutsfunctions.workflow;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Usage: getWorkFlowByKey(long pKey)
 * Returns a work flow object matching the given key pKey.
 * Returns null if no matching work flow is found.
 * 
 *
 */
public class getWorkFlowByKey extends PnutsFunctionEx {

    public getWorkFlowByKey () {
		super("getWorkFlowByKey",new int[]{1},"getWorkFlowByKey(long key)");
    }

    protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
		}
		try {
			// Any Number is accepted and converted to a long key.
			return getServer(ctx).getWorkFlowManager().getObject(((Number)argv[0]).longValue());
		} catch(Exception e) {
		    throw new PnutsException(e,ctx);
		}
    }
}
