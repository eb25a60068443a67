/*
 * Provides the Pnuts script function getFilteredResourceConditionCount, which turns its argument
 * into a filter for ResourceCondition and returns the number of matching conditions as reported by
 * the server's manager.
 */
package com.allevia.compatibility.pnutsfunctions.resourcecondition;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ResourceCondition;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredResourceConditionCount extends PnutsFunctionEx
{
	public getFilteredResourceConditionCount()
	{
		super("getFilteredResourceConditionCount", new int[]
		{
			1,
		}, "getFilteredResourceConditionCount(Object filter)");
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
			// The count is boxed as a Long for the script. A count of zero still returns a Long
			// object, not null.
			return new Long(
				getServer(cntxt).getResourceConditionManager().getCount(
					filter));
        } catch (Exception e)
        {
            throw new PnutsException(e, cntxt);
        }
	}
}
