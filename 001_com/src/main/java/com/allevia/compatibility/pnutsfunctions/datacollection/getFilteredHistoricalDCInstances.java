package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.client.DCInstance;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * The getFilteredHistoricalDCInstances function retrieves all the data collection instances that match the filter specified and all archived data collection instances that match as well.
 */
public class getFilteredHistoricalDCInstances extends PnutsFunctionEx {

	/**
	 * Constructs the getFilteredHistoricalDCInstances function.
	 */
	public getFilteredHistoricalDCInstances() {
		// Same as getFilteredDCInstances except that the filter is marked historical.
		super("getFilteredHistoricalDCInstances", new int[] { 1}, "getFilteredHistoricalDCInstances(Object filter)");
	}

	/**
	 * Retrieves all the data collection instances that match the filter criteria specified as well as all archived data collection instances that match the filter.
	 * 
	 * @param args a filter containing the criteria for the data collection instances to be retrieved
	 * @param ctx the context in which the function is called
	 * @return all of the data collection instances retrieved given the filter specified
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
				result = getServer(ctx).getDcsManager().getDCInstances(filter);
			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}

		return result;
	}
}
