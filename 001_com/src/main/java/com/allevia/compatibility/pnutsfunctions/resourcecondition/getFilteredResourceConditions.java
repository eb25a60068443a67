/*
 * Provides the Pnuts script function getFilteredResourceConditions, which turns its argument into
 * a filter for ResourceCondition and returns the list of matching conditions from the server's
 * resource condition manager.
 */
package com.allevia.compatibility.pnutsfunctions.resourcecondition;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ResourceCondition;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredResourceConditions extends PnutsFunctionEx
{
	public getFilteredResourceConditions()
	{
		super("getFilteredResourceConditions", new int[]
		{
			1
		}, "getFilteredResourceConditions(Object filter)");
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
			Filter filter = retrieveFilterFromArgument(args[0], ResourceCondition.class, cntxt);
			// The manager's result is returned as is, without any runtime setup like the one done
			// for reports.
			return getServer(cntxt).getResourceConditionManager().getObjects(
				filter);
        } catch (Exception e)
        {
            throw new PnutsException(e, cntxt);
        }
	}
}
