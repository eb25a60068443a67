package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.client.DataCollectionSet;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * The getFilteredDataCollectionSets function retrieves all data collection set definitions from the database that match the filter specified.
 */
public class getFilteredDataCollectionSets extends PnutsFunctionEx {

	/**
	 * Constructs the getFilteredDataCollectionSets function.
	 */
	public getFilteredDataCollectionSets() {
		// The filter is converted against DataCollectionSet, so it selects definitions, not
		// instances.
		super("getFilteredDataCollectionSets", new int[] { 1}, "getFilteredDataCollectionSets(Object filter)");
	}

	/**
	 * Retrieves all data collection set definitions from the database that match the filter criteria specified.
	 * 
	 * @param args a filter containing the criteria for the data collection sets to be retrieved
	 * @param ctx the context in which the function is called
	 * @return all of the data collection sets retrieved given the filter specified
	 * @throws PnutsException if there is an error on the server
	 */
	protected Object exec(Object[] args, Context ctx) {
		Object result = null;

		if (!defined(args.length)) {
			undefined(args, ctx);
		} else {
			try {
				Filter filter = retrieveFilterFromArgument(args[0], DataCollectionSet.class, ctx);
				// The result is the manager's getObjects result for the converted filter.
				result = getServer(ctx).getDcsManager().getObjects(filter);
			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}

		return result;
	}
}
