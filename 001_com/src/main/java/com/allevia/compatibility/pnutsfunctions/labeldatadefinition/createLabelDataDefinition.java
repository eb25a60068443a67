/*
 * Pnuts script function that takes one name and asks the server's label data definition manager to
 * create a definition. It returns whatever the manager returns, and any failure reaches the script
 * as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.labeldatadefinition;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>
 * createLabelDataDefinition(String name);
 * </code>
 */
public class createLabelDataDefinition extends PnutsFunctionEx
{
    public createLabelDataDefinition() {
	super("createLabelDataDefinition", new int[] { 1 }, "createLabelDataDefinition(String name)");
    }
	
    protected Object exec(Object[] args, Context context) {
	if (!defined(args.length)) {
	    undefined(args, context);
	    return null;
	}
	try{
	    // A non-String argument fails this cast with ClassCastException, which the catch below
	    // also turns into a PnutsException.
	    String labelDataDefinitionName = (String)args[0];
	    return getServer(context).getLabelDataDefinitionManager().createLabelDataDefinition(labelDataDefinitionName);
	}
	catch (Exception e) {
	    throw new PnutsException(e, context);
	}
    }    
}
