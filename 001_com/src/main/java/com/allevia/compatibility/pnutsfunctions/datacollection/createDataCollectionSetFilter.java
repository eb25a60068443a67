package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.client.DataCollectionSetFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * The createDataCollectionSetFilter function creates a blank filter for retrieving data collection set definitions from the database.
 */
public class createDataCollectionSetFilter extends PnutsFunctionEx {

	/**
	 * Constructs the createDataCollectionSetFilter function.
	 */
	public createDataCollectionSetFilter() {
		// Takes no arguments; the filter starts blank and is bound to the context's server.
		super("createDataCollectionSetFilter", new int[] { 0}, "createDataCollectionSetFilter()");
	}

	/**
	 * Creates a blank filter for retrieving data collection set definitions from the database.
	 * 
	 * @param args this function takes no arguments
	 * @param ctx the context in which the function is called
	 * @return the new filter for retrieving data collection set definitions
	 */
	protected Object exec(Object[] args, Context ctx) {
		Object result = null;

		if (!defined(args.length)) {
			undefined(args, ctx);
		} else {
			// A new filter is built on each call, so changes to one do not carry over to the next.
			result = new DataCollectionSetFilter(getServer(ctx));
		}

		return result;
	}
}
