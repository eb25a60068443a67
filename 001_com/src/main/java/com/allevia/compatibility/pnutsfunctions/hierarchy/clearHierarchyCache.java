/*
 * No-argument script function that empties the hierarchy cache of the context's site cache and
 * returns null.
 */
package com.allevia.compatibility.pnutsfunctions.hierarchy;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * clearHierarchyCache
 * Call this method to clear the hierarchy cache
 */
public class clearHierarchyCache extends PnutsFunctionEx
{
	public clearHierarchyCache()
	{
			super("clearHierarchyCache", new int[]{0}, "clearHierarchyCache()");
	}

	protected Object exec(Object []args, Context context)
	{
		if(!defined(args.length)) {
			undefined(args, context);
			return null;
		}

		// There is no try block here, so failures propagate unwrapped.
		getSiteCache(context).getHierarchyCache().clear();
		return null;
	}
}
