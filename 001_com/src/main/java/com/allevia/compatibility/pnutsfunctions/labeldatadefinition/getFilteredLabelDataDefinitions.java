/*
 * Pnuts script function that converts its single argument into a Filter for LabelDataDefinition
 * and returns the matching objects from the server's label data definition manager. It builds the
 * filter the same way as getFilteredLabelDataDefinitionCount, but it returns the objects rather
 * than their count.
 */
package com.allevia.compatibility.pnutsfunctions.labeldatadefinition;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.LabelDataDefinition;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>
 * getFilteredLabelDataDefinitions(Object filter);
 * </code>
 */
public class getFilteredLabelDataDefinitions extends PnutsFunctionEx
{
    public getFilteredLabelDataDefinitions() {
	super ("getFilteredLabelDataDefinitions", new int[] { 1 }, "getFilteredLabelDataDefinitions(Object filter)");
    }
	
    protected Object exec ( Object[] args, Context ctx ) {
	if( !defined(args.length) ) {
	    undefined(args, ctx);
	    return null;
	}
	try {
	    // The argument is converted inside the try, so conversion errors also reach the script as
	    // a PnutsException.
	    Filter filter = retrieveFilterFromArgument(args[0], LabelDataDefinition.class, ctx);
	    return getServer(ctx).getLabelDataDefinitionManager().getObjects(filter);
	} catch(Exception e) {
	    throw new PnutsException(e,ctx);
	}
    }
}
