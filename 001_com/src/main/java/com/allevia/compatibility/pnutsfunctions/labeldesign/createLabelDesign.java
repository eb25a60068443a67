/*
 * Pnuts script function that creates a label design through the server's label design manager from
 * a name and an optional revision, returning the manager's result.
 */
package com.allevia.compatibility.pnutsfunctions.labeldesign;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * <code>
 *  createLabelDesign(String labelDesignName, String labelDesignRevision);
 * </code>
 */
public class createLabelDesign extends PnutsFunctionEx
{
    public createLabelDesign() {
	// Both one and two arguments are declared; with one argument, null is passed as the revision.
	super("createLabelDesign", new int[] { 1, 2 }, "createLabelDesign(String labelDesignName, String labelDesignRevision)");
    }
	
    /**
     * No try block surrounds this body, so a failed cast or manager error propagates as thrown
     * rather than as a PnutsException.
     */
    protected Object exec(Object[] args, Context context) {
	if (!defined(args.length)) {
	    undefined(args, context);
	    return null;
	}
	// the revision is optional
	return getServer(context).getLabelDesignManager().createLabelDesign((String)args[0] ,args.length > 1 ? (String)args[1] : null);
    }    
}
