/*
 * Lets a Pnuts script empty the area cache of the site cache reached through the calling context;
 * it takes no arguments and returns null on every path.
 */
package com.allevia.compatibility.pnutsfunctions.area;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Clears the Area Cache.
 * 
 * clearAreaCache()
 * 
 * 
 */
public class clearAreaCache extends PnutsFunctionEx {
	public clearAreaCache() {
		super("clearAreaCache", new int[] {0}, "clearAreaCache()");
	}

	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}

		getSiteCache(ctx).getAreaCache().clear();
		
		return null;
	}
}
