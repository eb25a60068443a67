package com.allevia.compatibility.pnutsfunctions.workcenter;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getDistinctFilteredWorkCenterHistoryColumn
 * Retrieve data for a single column from a filtered set of work centers.
 */
public class getDistinctFilteredWorkCenterHistoryColumn
	extends PnutsFunctionEx {

	public getDistinctFilteredWorkCenterHistoryColumn() {
		super("getDistinctFilteredWorkCenterHistoryColumn", new int[] {
											2 }, "getDistinctFilteredWorkCenterHistoryColumn(String column, Object filter)");
	}

	/**
	 * This resolves the filter the same way as the work center version, and the query also goes to
	 * getWorkCenterManager().getObjectAttributes.
	 */
	protected Object exec(Object[] paramArr, Context context) {
		if (!defined(paramArr.length)) {
			undefined(paramArr, context);
			return (null);
		}
		try {
			// The filter argument is paramArr[1] and the column name is paramArr[0].
			Object filter = paramArr[1];
			/*
			 * If the filter is a string, then we treat it as
			 * a named filter.
			 */
			if (filter instanceof String) {
				filter =
					getServer(context)
						.getNamedFilterManager()
						.getObject((String) filter);
			}
			/*
			 * Now dereference the real filter from the named filter.
			 */
			if (filter instanceof NamedFilter) {
				filter = ((NamedFilter) filter).getFilter();
			}
			/*
			 * If the right argument is a filter, then we have to make
			 * sure that our call returns distinct items.
			 */
			if (filter instanceof Filter) {
				((Filter) filter).setDistinctOnly(true);
			}
			// The query is the same as in getDistinctFilteredWorkCenterColumn. Only the column
			// name differs.
			return getServer(context)
					.getWorkCenterManager()
					.getObjectAttributes(
					new String[] { (String) paramArr[0] },
					(Filter) filter);
		} catch (Exception e) {
			throw new PnutsException(e, context);
		}
	}
}
