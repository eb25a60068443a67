/*
 * Pnuts script function with no arguments that clears the label design cache held by the site
 * cache and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.labeldesign;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * clearLabelDesignCache();
 */
public class clearLabelDesignCache extends PnutsFunctionEx
{
    
    public clearLabelDesignCache() {
	super("clearLabelDesignCache", new int[] { 0 }, "clearLabelDesignCache()");

    }
	
    protected Object exec(Object[] args, Context context) {
	// When defined() rejects the argument count, undefined() handles the call and the cache is not
	// cleared.
	if (!defined(args.length)) {
	    undefined(args, context);
	    return null;
	}        

	getSiteCache(context).getLabelDesignCache().clear();
	return null;
    }
    
}
