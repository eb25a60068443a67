package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.client.DCInstanceFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * The getHistoricalDCInstanceRevisions function retrieves all data collection instances and all their matching archived data collection instances meeting the DCInstance filter condition.
 */
public class getHistoricalDCInstanceRevisions extends PnutsFunctionEx {

	/**
	 * Constructs the getHistoricalDCInstanceRevisions function.
	 */
	public getHistoricalDCInstanceRevisions() {
		// The filter is the last argument in both forms; the optional DCS name is read but never
		// used.
		super("getHistoricalDCInstanceRevisions", new int[] { 1, 2}, "getHistoricalDCInstanceRevisions([String dcsName,] DCInstanceFilter dcInstanceFilter)");
	}

	/**
	 * Retrieves all data collection instances and all their matching archived data collection instances reported against the target and filter specified.
	 * 
	 * @param args an optional target DCS name and a data collection instance filter
	 * @param ctx the context in which the function is called
	 * @return all of the data collection instances retrieved
	 * @throws PnutsException if there is an error on the server
	 */
	protected Object exec(Object[] args, Context ctx) {
		Object result = null;
		DCInstanceFilter dcInstFilter = null;

		if (!defined(args.length)) {
			undefined(args, ctx);
		} else {
			// if the optional string object (DCS name) was provided,
			// then the filter is the second arg. Otherwise it's the
			// first arg.
			if (args.length == 1) {
				dcInstFilter = (DCInstanceFilter) args[0];
			} else {
				dcInstFilter = (DCInstanceFilter) args[1];
			}

			try {
				// by definition, this function is selecting historical events
				if (dcInstFilter == null)
					return null;
				// Changes the caller's filter object, so the historical flag stays true after this
				// call.
				dcInstFilter.setHistorical(true);

				result = getServer(ctx).getDcsManager().getDCInstanceObjectRevisions(dcInstFilter);
			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}

		return result;
	}
}
