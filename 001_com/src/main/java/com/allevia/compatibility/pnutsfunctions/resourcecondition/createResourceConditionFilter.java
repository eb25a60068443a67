/*
 * Provides the Pnuts script function createResourceConditionFilter, which takes no arguments and
 * returns a new filter for resource conditions.
 */
package com.allevia.compatibility.pnutsfunctions.resourcecondition;

import com.allevia.compatibility.client.ResourceConditionFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createResourceConditionFilter extends PnutsFunctionEx
{
	public createResourceConditionFilter()
	{
		super("createResourceConditionFilter", new int[]
		{
			0,
		}, "createResourceConditionFilter()");
	}

	protected Object exec(Object args[], Context cntxt)
	{
		if (!defined(args.length))
		{
			undefined(args, cntxt);
			return null;
		}
		// The filter is tied to the context's server. Nothing here is wrapped, so a failure in the
		// constructor reaches the script unchanged.
		return new ResourceConditionFilter(getServer(cntxt));
	}
}
