package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.client.DCInstance;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * The getFilteredHistoricalDCInstanceCount function returns the total number of data collection instances that match the filter specified as well as all matching archived data collection instances.
 */
public class getFilteredHistoricalDCInstanceCount extends PnutsFunctionEx {

	/**
	 * Constructs the getFilteredHistoricalDCInstanceCount function.
	 */
	public getFilteredHistoricalDCInstanceCount() {
		// Same as getFilteredDCInstanceCount except that the filter is marked historical before
		// counting.
		super("getFilteredHistoricalDCInstanceCount", new int[] { 1}, "getFilteredHistoricalDCInstanceCount(Object filter)");
	}

	/**
	 * Returns the total number of data collection instances that match the filter criteria specified as well as all matching archived data collection instances.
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
				// by definition, this function is selecting historical events
				if (filter instanceof Filter)
					filter.setHistorical(true);
				// The historical flag stays set on the filter object after this call.
				result = new Long(getServer(ctx).getDcsManager().getDCInstanceCount(filter));
			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}

		return result;
	}
}
