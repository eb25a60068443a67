package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Removes all Forms cached by the site forms cache.
 * 
 */
public class clearFormCache extends PnutsFunctionEx {

	/**
	 * clearFormCache() constructor
	 * 
	 */
	public clearFormCache() {
		super("clearFormCache", new int[] { 0 }, "clearFormCache()");
	}

	/**
	 * clearFormCache() function
	 */
	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}
		// This empties the whole site form cache, not just the forms of the calling script.
		getSiteCache(ctx).getFormCache().clear();
		return null;
	}
}
