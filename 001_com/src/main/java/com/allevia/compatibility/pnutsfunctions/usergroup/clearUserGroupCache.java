/*
 * Empties the site cache's user group cache, taking no arguments and returning null.
 */
package com.allevia.compatibility.pnutsfunctions.usergroup;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearUserGroupCache extends PnutsFunctionEx {
	public clearUserGroupCache() {
		super("clearUserGroupCache", new int[] { 0 }, "clearUserGroupCache()");
	}

	protected Object exec(Object[] args, Context context) {
        if ( !defined(args.length) ) {
          undefined(args, context);
          return null;
        }
        // Clears every cached user group, so later lookups through that cache start empty.
        getSiteCache(context).getUserGroupCache().clear();
		return null;
	}
}
