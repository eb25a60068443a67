package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * The getDistinctFilteredDCInstanceColumn function retrieves one column of data from the database retrieving only distinct values for that column.
 */
public class getDistinctFilteredDCInstanceColumn extends PnutsFunctionEx {

	/**
	 * Constructs the getDistinctFilteredDCInstanceColumn function.
	 */
	public getDistinctFilteredDCInstanceColumn() {
		// The filter may be a Filter, a NamedFilter, or the name of a named filter.
		super("getDistinctFilteredDCInstanceColumn", new int[] { 2}, "getDistinctFilteredDCInstanceColumn(String column, Object filter)");
	}

	/**
	 * Retrieves one column of data from the database retrieving only distinct values for that column that meet the filter criteria.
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

				// A name is resolved first, so the NamedFilter step below can then unwrap it.
				if (filterObject instanceof String) {
					filterObject = getServer(ctx).getNamedFilterManager().getObject((String) filterObject);
				}

				if (filterObject instanceof NamedFilter) {
					filterObject = ((NamedFilter) filterObject).getFilter();
				}

				// Changes the caller's filter object, so the distinct flag stays set after this
				// call.
				if (filterObject instanceof Filter) {
					((Filter) filterObject).setDistinctOnly(true);
				}

				// Any other type makes this cast throw, and the exception is wrapped as a
				// PnutsException.
				result = getServer(ctx).getDcsManager().getObjectAttributes(new String[] { columnName}, (Filter) filterObject);
			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}

		return result;
	}
}
