/*
 * Gives a Pnuts script an AreaFilter built around the server found through the calling context;
 * each call constructs a separate instance.
 */
package com.allevia.compatibility.pnutsfunctions.area;

import com.allevia.compatibility.client.AreaFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Creates a new Area Filter object.
 * 
 * createAreaFilter()
 * 
 * Returns AreaFilter
 * 
 * 
 */
public class createAreaFilter extends PnutsFunctionEx {
	public createAreaFilter() {
		super("createAreaFilter", new int[] {0}, "createAreaFilter()");
	}

	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}

		return  (new AreaFilter(getServer(ctx)));
	}
}
