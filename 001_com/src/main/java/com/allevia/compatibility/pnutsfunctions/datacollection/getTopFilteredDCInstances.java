package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * The getTopFilteredDCInstances function retrieves all data collection instances from the database that match the filter and returns only the number of rows from that set defined by the count argument.
 */
public class getTopFilteredDCInstances extends PnutsFunctionEx {

	/**
	 * Constructs the getTopFilteredDCInstances function.
	 */
	public getTopFilteredDCInstances() {
		// The count must be a Number; its int value becomes the filter's maximum row count.
		super("getTopFilteredDCInstances", new int[] { 2}, "getTopFilteredDCInstances(int count, Object filter)");
	}

	/**
	 * Retrieves all data collection instances from the database that match the filter and returns only the maximum number of records limited by the count argument.
	 * 
	 * @param args the maximum number of records to return and a filter containing the criteria for the data collection instances to be retrieved
	 * @param ctx the context in which the function is called
	 * @return all of the data collection instances retrieved
	 * @throws PnutsException if there is an error on the server
	 */
	protected Object exec(Object[] args, Context ctx) {
		Object result = null;

		if (!defined(args.length)) {
			undefined(args, ctx);
		} else {
			try {
				Object filterObject = args[1];

				// A name is resolved first, so the NamedFilter step below can then unwrap it.
				if (filterObject instanceof String) {
					filterObject = getServer(ctx).getNamedFilterManager().getObject((String) filterObject);
				}

				if (filterObject instanceof NamedFilter) {
					filterObject = ((NamedFilter) filterObject).getFilter();
				}

				// The row limit stays set on the caller's filter after this call; a non-Number
				// count throws here and is wrapped.
				if (filterObject instanceof Filter) {
					((Filter) filterObject).setMaxRows(((Number) args[0]).intValue());
				}

				// If the argument is still not a Filter, this cast throws and the error is
				// wrapped.
				result = getServer(ctx).getDcsManager().getDCInstances((Filter) filterObject);
			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}

		return result;
	}
}
