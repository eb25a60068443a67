/*
 * Pnuts script function that resolves its single argument into a Filter for LabelDesign and
 * returns the matching objects from the server's label design manager. It follows the same steps
 * as getFilteredLabelDesignCount, but it returns the objects instead of their count.
 */
package com.allevia.compatibility.pnutsfunctions.labeldesign;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.LabelDesign;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>
 * getFilteredLabelDesigns(Object filter);
 * </code>
 */
public class getFilteredLabelDesigns extends PnutsFunctionEx
{
    public getFilteredLabelDesigns() {
	super ("getFilteredLabelDesigns", new int[] { 1 }, "getFilteredLabelDesigns(Object filter)");
    }
	
    protected Object exec ( Object[] args, Context ctx ) {
	if( !defined(args.length) ) {
	    undefined(args, ctx);
	    return null;
	}
	try {
		Filter filter = retrieveFilterFromArgument(args[0], LabelDesign.class, ctx);
		return getServer(ctx).getLabelDesignManager().getObjects(filter);	
	} catch(Exception e) {
	    // Exceptions from resolving the filter or running the query are wrapped with the script
	    // context.
	    throw new PnutsException(e,ctx);
	}
		
    }
}
