/*
 * Pnuts script function with no arguments that empties the label data definition cache held by the
 * site cache and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.labeldatadefinition;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * clearLabelDataDefinitionCache();
 */
public class clearLabelDataDefinitionCache extends PnutsFunctionEx
{
    
    public clearLabelDataDefinitionCache() {
	super("clearLabelDataDefinitionCache", new int[] { 0 }, "clearLabelDataDefinitionCache()");

    }
	
    protected Object exec(Object[] args, Context context) {
	// defined() is given the argument count; when it reports false, undefined() handles the call
	// and the cache is left untouched.
	if (!defined(args.length)) {
	    undefined(args, context);
	    return null;
	}        

	getSiteCache(context).getLabelDataDefinitionCache().clear();
	return null;
    }
    
}
