/*
 * Script function viewTestInstanceDialog, declared with one test instance argument. Once the
 * argument count is accepted, every call ends by throwing a PnutsException that wraps
 * NotImplementedException, so it never returns a value.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.pnuts.NotImplementedException;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class viewTestInstanceDialog extends PnutsFunctionEx
{
    public viewTestInstanceDialog()
    {
        super("viewTestInstanceDialog", new int[] { 1 }, "viewTestInstanceDialog(TestInstance testInstance)");
    }
    
    /**
     * exec()
     */
    protected Object exec(Object[] args, Context ctx)
    {
    	if(!defined(args.length))
    	{
    		undefined(args, ctx);
    		return null;
    	}
    	throw new PnutsException(new NotImplementedException(), ctx);
    }
}
