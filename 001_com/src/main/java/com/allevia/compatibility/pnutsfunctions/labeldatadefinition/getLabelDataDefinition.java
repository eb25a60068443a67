/*
 * Pnuts script function that looks up one label data definition through the server's manager,
 * either by name or by numeric key, and returns the result to the script. The runtime type of the
 * argument chooses which lookup runs.
 */
package com.allevia.compatibility.pnutsfunctions.labeldatadefinition;

import com.allevia.compatibility.client.LabelDataDefinition;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>
 * getLabelDataDefinition(String name);
 * </code>
 */
public class getLabelDataDefinition extends PnutsFunctionEx
{
    public getLabelDataDefinition() {
	super("getLabelDataDefinition", new int[] { 1 }, "getLabelDataDefinition(String name) || getLabelDataDefinition(long key)");
    }
	
    protected Object exec(Object[] args, Context context) {
	if (!defined(args.length)) {
	    undefined(args, context);
	    return null;
	}
        
	LabelDataDefinition labelDataDefinition = null;
		
	try{
	    if(args.length == 1) {
	        // A String selects lookup by name. Anything else is cast to Number and its longValue
	        // is used as the key, so an Integer 42 looks up key 42L. An argument that is neither
	        // String nor Number throws ClassCastException, which becomes a PnutsException.
	        if(args[0] instanceof String)
	            labelDataDefinition = (LabelDataDefinition)getServer(context).getLabelDataDefinitionManager().getObject((String)args[0]);
	        else
	            labelDataDefinition = (LabelDataDefinition)getServer(context).getLabelDataDefinitionManager().getObject(((Number)args[0]).longValue());
	    }
	    return labelDataDefinition;
	}
	catch (Exception e) {
	    throw new PnutsException(e, context);
	}
    }    
}
