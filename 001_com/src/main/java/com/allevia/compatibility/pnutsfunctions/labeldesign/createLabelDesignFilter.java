/*
 * Pnuts script function with no arguments that returns a new LabelDesignFilter built around the
 * context's server.
 */
package com.allevia.compatibility.pnutsfunctions.labeldesign;

import com.allevia.compatibility.client.LabelDesignFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * <code>
 * createLabelDesignFilter();
 * </code>
 */
public class createLabelDesignFilter extends PnutsFunctionEx
{
    public createLabelDesignFilter() {
	super("createLabelDesignFilter", new int[] { 0 }, "createLabelDesignFilter()");
    }
	
    protected Object exec(Object[] args, Context ctx) {
	if (!defined(args.length)) {
	    undefined(args, ctx);
	    return null;
	}
	// Each call constructs a separate filter instance.
	return new LabelDesignFilter(getServer(ctx));				
    }
}
