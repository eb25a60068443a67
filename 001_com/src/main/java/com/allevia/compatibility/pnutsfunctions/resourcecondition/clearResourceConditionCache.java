/*
 * Provides the Pnuts script function clearResourceConditionCache, which empties the site's
 * resource condition cache.
 */
package com.allevia.compatibility.pnutsfunctions.resourcecondition;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearResourceConditionCache extends PnutsFunctionEx
{
	public clearResourceConditionCache()
	{
		super("clearResourceConditionCache", new int[]
		{
			0,
		}, "clearResourceConditionCache()");
	}

	protected Object exec(Object args[], Context cntxt)
	{
		if (!defined(args.length))
		{
			undefined(args, cntxt);
			return null;
		}
		// The cache comes from the context's site cache. The function returns null whether or not
		// anything was cached.
		getSiteCache(cntxt).getResourceConditionCache().clear();
		return null;
	}
}
