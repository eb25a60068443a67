package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * The getAllDataCollectionSets function retrieves all data collection set definitions from the database.
 */
public class getAllDataCollectionSets extends PnutsFunctionEx {

	/**
	 * Constructs the getAllDataCollectionSets function.
	 */
	public getAllDataCollectionSets() {
		// Takes no arguments; passing a null filter asks the manager for every definition.
		super("getAllDataCollectionSets", new int[] { 0}, "getAllDataCollectionSets()");
	}

	/**
	 * Retrieves all data collection set definitions from the database.
	 * 
	 * @param args this function takes no arguments
	 * @param ctx the context in which the function is called
	 * @return all of the data collection sets retrieved
	 * @throws PnutsException if there is an error on the server
	 */
	protected Object exec(Object[] args, Context ctx) {
		Object result = null;

		if (!defined(args.length)) {
			undefined(args, ctx);
		} else {
			try {
				// The cast to Filter selects the getObjects overload that takes a Filter.
				result = getServer(ctx).getDcsManager().getObjects((Filter) null);
			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}

		return result;
	}
}
