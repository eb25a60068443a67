package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * The getDistinctFilteredHistoricalDCInstanceColumn function retrieves one column of data from the database for only distinct values on that column for archived data.
 */
public class getDistinctFilteredHistoricalDCInstanceColumn extends PnutsFunctionEx {

	/**
	 * Constructs the getDistinctFilteredHistoricalDCInstanceColumn function.
	 */
	public getDistinctFilteredHistoricalDCInstanceColumn() {
		// Same as the non-historical version except that the filter is also marked historical.
		super("getDistinctFilteredHistoricalDCInstanceColumn", new int[] { 2}, "getDistinctFilteredHistoricalDCInstanceColumn(String column, Object filter)");
	}

	/**
	 * Retrieves one column of data from the database for only distinct values on that column that meet the filter criteria for archived data.
	 * 
	 * @param args the database column name and a filter containing the criteria for retrieving the data
	 * @param ctx the context in which the function is called
	 * @return the distinct values of the data for the given column
	 * @throws PnutsException if there is an error on the server
	 */
	protected Object exec(Object[] args, Context ctx) {
		Object result = null;

		if (!defined(args.length)) {
			undefined(args, ctx);
		} else {
			try {
				String columnName = (String) args[0];
				Object filterObject = args[1];

				// Resolving a name, then unwrapping the NamedFilter, must happen in that order.
				if (filterObject instanceof String) {
					filterObject = getServer(ctx).getNamedFilterManager().getObject((String) filterObject);
				}

				if (filterObject instanceof NamedFilter) {
					filterObject = ((NamedFilter) filterObject).getFilter();
				}

				// Both flags change the caller's filter object and stay set after the call.
				if (filterObject instanceof Filter) {
					((Filter) filterObject).setDistinctOnly(true);
					((Filter) filterObject).setHistorical(true);
				}

				result = getServer(ctx).getDcsManager().getObjectAttributes(new String[] { columnName}, (Filter) filterObject);
			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}

		return result;
	}
}
