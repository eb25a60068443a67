/*
 * Provides the Pnuts script function createResourceCondition, which asks the server's resource
 * condition manager to create a condition with the given name.
 */
package com.allevia.compatibility.pnutsfunctions.resourcecondition;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createResourceCondition extends PnutsFunctionEx
{
	public createResourceCondition()
	{
		super("createResourceCondition", new int[]
		{
			1,
		}, "createResourceCondition(String name)");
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
            // A non-String argument causes a ClassCastException, which is wrapped below along with
            // any error from the manager.
            return getServer(cntxt).getResourceConditionManager().createResourceCondition((String)args[0]);
        } catch (Exception e)
        {
            throw new PnutsException(e, cntxt);
        }
	}
}
