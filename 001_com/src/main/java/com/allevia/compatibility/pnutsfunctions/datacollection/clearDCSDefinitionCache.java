package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * The clearDCSDefinitionCache function clears the site cache of DCS definitions.
 */
public class clearDCSDefinitionCache extends PnutsFunctionEx {

	/**
	 * Constructs the clearDCSDefinitionCache function.
	 */
	public clearDCSDefinitionCache() {
		// The int array lists the accepted argument counts, here only zero; defined(args.length)
		// checks calls against it.
		super("clearDCSDefinitionCache", new int[] { 0}, "clearDCSDefinitionCache()");
	}

	/**
	 * Clears the DCS definition cache.
	 * 
	 * @param args no arguments expected
	 * @param ctx the context in which the function is called
	 * @return the null object
	 */
	protected Object exec(Object[] args, Context ctx) {
		Object result = null;

		// Any other argument count goes to undefined and the cache is left untouched.
		if (!defined(args.length)) {
			undefined(args, ctx);
		} else {
			getSiteCache(ctx).getDCSDefinitionCache().clear();
		}

		return result;
	}
}
