/*
 * Pnuts script function that turns its one argument into a Filter for LabelDataDefinition objects
 * and asks the server's label data definition manager how many objects match. It returns that
 * number as a Long, and any failure becomes a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.labeldatadefinition;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.LabelDataDefinition;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>
 * getFilteredLabelDataDefinitionCount(Object filter);
 * </code>
 */
public class getFilteredLabelDataDefinitionCount extends PnutsFunctionEx
{
    public getFilteredLabelDataDefinitionCount() {
		super ("getFilteredLabelDataDefinitionCount", new int[] { 1 }, "getFilteredLabelDataDefinitionCount(Object filter)");
    }
	
    protected Object exec ( Object[] args, Context ctx ) {
		if( !defined(args.length) ) {
			undefined(args, ctx);
			return null;
		}
	try {
	    // Passing LabelDataDefinition.class tells retrieveFilterFromArgument which object type the
	    // filter is resolved for.
	    Filter filter = retrieveFilterFromArgument(args[0], LabelDataDefinition.class, ctx);
	    // The manager's count is boxed into a Long before it goes back to the script.
	    return new Long(getServer(ctx).getLabelDataDefinitionManager().getCount(filter));
	} catch(Exception e) {
	    throw new PnutsException(e,ctx);
	}
    }
}
