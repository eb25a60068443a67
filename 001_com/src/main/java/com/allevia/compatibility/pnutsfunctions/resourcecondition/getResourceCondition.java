/*
 * Provides the Pnuts script function getResourceCondition, which looks up a single resource
 * condition by name through the server's resource condition manager.
 */
package com.allevia.compatibility.pnutsfunctions.resourcecondition;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getResourceCondition extends PnutsFunctionEx
{
	public getResourceCondition()
	{
		super("getResourceCondition", new int[]
		{
			1
		}, "getResourceCondition(String name)");
	}

    protected Object exec(Object args[], Context cntxt)
    {
        if (!defined(args.length))
        {
        	undefined(args, cntxt);
            return null;
        }
        try
        {
            // A non-String argument causes a ClassCastException, which is rethrown below as a
            // PnutsException.
            return getServer(cntxt).getResourceConditionManager().getObject((String)args[0]);

        } catch (Exception e)
        {
            throw new PnutsException(e, cntxt);
        }
    }
}
