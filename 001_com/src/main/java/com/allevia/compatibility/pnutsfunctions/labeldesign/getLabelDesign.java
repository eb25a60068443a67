/*
 * Pnuts script function that fetches one label design from the server's label design manager,
 * either by name with an optional revision or by numeric key. The number and types of the
 * arguments choose which lookup runs.
 */
package com.allevia.compatibility.pnutsfunctions.labeldesign;

import com.allevia.compatibility.client.LabelDesign;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getLabelDesign(String labelDesignName, String labelDesignRevision);
 * getLabelDesign(long key);
 * 
 */
public class getLabelDesign extends PnutsFunctionEx
{
    public getLabelDesign() {
	super("getLabelDesign", new int[] { 1, 2 }, "getLabelDesign(String labelDesignName, String labelDesignRevision) || getLabelDesign(long key)");
    }
	
    protected Object exec(Object[] args, Context context) {
	
		if (!defined(args.length)) {
		    undefined(args, context);
		    return null;
		}
        LabelDesign labelDesign = null;
		
		try{
			// With one argument, a String means lookup by name with a null revision, and anything
			// else is read as a Number key, so 7 becomes 7L. With two arguments, only a String
			// first argument triggers a lookup; otherwise the method returns the initial null.
			if(args.length == 1) {
				if(args[0] instanceof String)   	    	
				    labelDesign = getServer(context).getLabelDesignManager().getLabelDesign((String)args[0], null);
				else
			    		labelDesign = (LabelDesign)getServer(context).getLabelDesignManager().getObject(((Number)args[0]).longValue());	
			} else if (args[0] instanceof String)	    	
				    labelDesign = getServer(context).getLabelDesignManager().getLabelDesign((String)args[0], (String)args[1]);
			
		    return labelDesign;
		}
		catch (Exception e) {
		    // Bad casts, such as a non-String revision, also arrive here and reach the script as a
		    // PnutsException.
		    throw new PnutsException(e, context);
		}
    }    
}
