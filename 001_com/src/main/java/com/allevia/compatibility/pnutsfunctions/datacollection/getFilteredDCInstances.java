package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.client.DCInstance;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * The getFilteredDCInstances function retrieves all the data collection instances that match the filter specified.
 */
public class getFilteredDCInstances extends PnutsFunctionEx {

	/**
	 * Constructs the getFilteredDCInstances function.
	 */
	public getFilteredDCInstances() {
		// The filter argument is turned into a Filter for DCInstance by
		// retrieveFilterFromArgument.
		super("getFilteredDCInstances", new int[] { 1}, "getFilteredDCInstances(Object filter)");
	}

	/**
	 * Retrieves all the data collection instances from the database that match the filter criteria specified.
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
				// Any conversion error is wrapped as a PnutsException below.
				Filter filter = retrieveFilterFromArgument(args[0], DCInstance.class, ctx);
				result = getServer(ctx).getDcsManager().getDCInstances(filter);
			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}

		return result;
	}
}
