/*
 * Pnuts script function with no arguments that returns the label designs the server's label design
 * manager gives for an unfiltered query. Failures are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.labeldesign;

import com.allevia.compatibility.client.LabelDesignFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>
 * getAllLabelDesigns();
 * </code>
 */
public class getAllLabelDesigns extends PnutsFunctionEx
{
    public getAllLabelDesigns() {
	super ("getAllLabelDesigns", new int[] { 0 }, "getAllLabelDesigns()");
    }

    protected Object exec(Object[] args, Context context) {
	if (!defined(args.length)) {
	    undefined(args, context);
	    return null;
	}
	try {
	    // The cast on null selects the getObjects overload that takes a LabelDesignFilter.
	    return getServer(context).getLabelDesignManager().getObjects((LabelDesignFilter)null);
	} catch (Exception e) {
	    throw new PnutsException(e, context);
	}
    }
}
