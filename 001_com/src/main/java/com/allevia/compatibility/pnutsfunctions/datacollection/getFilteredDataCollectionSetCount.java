package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.client.DataCollectionSet;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * The getFilteredDataCollectionSetCount function returns the total number of data collection sets that match the filter specified.
 */
public class getFilteredDataCollectionSetCount extends PnutsFunctionEx {

	/**
	 * Constructs the getFilteredDataCollectionSetCount function.
	 */
	public getFilteredDataCollectionSetCount() {
		// The filter is converted against DataCollectionSet, not DCInstance.
		super("getFilteredDataCollectionSetCount", new int[] { 1}, "getFilteredDataCollectionSetCount(Object filter)");
	}

	/**
	 * Returns the total number of data collection sets that match the filter criteria specified.
	 * 
	 * @param args a filter containing the criteria for the data collection sets to be retrieved
	 * @param ctx the context in which the function is called
	 * @return the total count of data collection sets retrieved given the filter specified
	 * @throws PnutsException if there is an error on the server
	 */
	protected Object exec(Object[] args, Context ctx) {
		Object result = null;

		if (!defined(args.length)) {
			undefined(args, ctx);
		} else {
			try {
				Filter filter = retrieveFilterFromArgument(args[0], DataCollectionSet.class, ctx);
				// The manager's count is boxed as a Long for the script.
				result = new Long(getServer(ctx).getDcsManager().getCount(filter));
			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}

		return result;
	}
}
