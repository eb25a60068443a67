package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Removes all subroutines cached by the site subroutine cache.
 * 
 */
public class clearSubroutineCache extends PnutsFunctionEx {

	/**
	 * clearSubroutineCache() constructor
	 * 
	 */
	public clearSubroutineCache() {
		super("clearSubroutineCache", new int[] { 0 },
				"clearSubroutineCache()");
	}

	/**
	 * clearSubroutineCache() function
	 */
	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}
		// This empties the whole site subroutine cache, affecting every script that shares it.
		getSiteCache(ctx).getSubroutineCache().clear();
		return null;
	}
}
