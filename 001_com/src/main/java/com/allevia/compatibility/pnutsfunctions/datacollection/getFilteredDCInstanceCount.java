package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.client.DCInstance;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * The getFilteredDCInstanceCount function returns the total number of data collection instances that match the filter specified.
 */
public class getFilteredDCInstanceCount extends PnutsFunctionEx {

	/**
	 * Constructs the getFilteredDCInstanceCount function.
	 */
	public getFilteredDCInstanceCount() {
		// The filter argument is turned into a Filter for DCInstance by
		// retrieveFilterFromArgument.
		super("getFilteredDCInstanceCount", new int[] { 1}, "getFilteredDCInstanceCount(Object filter)");
	}

	/**
	 * Returns the total number of data collection instances that match the filter criteria specified.
	 * 
	 * @param args a filter containing the criteria for the data collection instances to be counted
	 * @param ctx the context in which the function is called
	 * @return the total count of data collection instances matching the filter specified
	 * @throws PnutsException if there is an error on the server
	 */
	protected Object exec(Object[] args, Context ctx) {
		Object result = null;

		if (!defined(args.length)) {
			undefined(args, ctx);
		} else {
			try {
				Filter filter = retrieveFilterFromArgument(args[0], DCInstance.class, ctx);
				// The count is returned boxed as a Long so scripts get an object value.
				result = new Long(getServer(ctx).getDcsManager().getDCInstanceCount(filter));
			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}

		return result;
	}
}
