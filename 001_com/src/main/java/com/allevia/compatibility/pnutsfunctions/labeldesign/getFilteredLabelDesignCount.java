/*
 * Pnuts script function that resolves its one argument into a Filter for LabelDesign, asks the
 * server's label design manager for the number of matches, and returns it as a Long. Exceptions
 * from either step surface as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.labeldesign;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.LabelDesign;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>
 * getFilteredLabelDesignCount(Object filter);
 * </code>
 */
public class getFilteredLabelDesignCount extends PnutsFunctionEx
{
    public getFilteredLabelDesignCount() {
	super ("getFilteredLabelDesignCount", new int[] { 1 }, "getFilteredLabelDesignCount(Object filter)");
    }
	
    protected Object exec ( Object[] args, Context ctx ) {
	if( !defined(args.length) ) {
	    undefined(args, ctx);
	    return null;
	}
	try {
	    // LabelDesign.class tells retrieveFilterFromArgument which object type the filter must
	    // apply to.
	    Filter filter = retrieveFilterFromArgument(args[0], LabelDesign.class, ctx);
		return new Long(getServer(ctx).getLabelDesignManager().getCount(filter));					    
	} catch(Exception e) {
	    throw new PnutsException(e,ctx);
	}
		
    }
}
