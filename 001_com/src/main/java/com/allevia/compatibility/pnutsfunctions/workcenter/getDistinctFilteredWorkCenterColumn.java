package com.allevia.compatibility.pnutsfunctions.workcenter;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getDistinctFilteredWorkCenterColumn
 * Retrieve data for a single column from a filtered set of work centers.
 */
public class getDistinctFilteredWorkCenterColumn extends PnutsFunctionEx {

	public getDistinctFilteredWorkCenterColumn() {
		super("getDistinctFilteredWorkCenterColumn", new int[] {
											2 }, "getDistinctFilteredWorkCenterColumn(String column, Object filter)");
	}

	/**
	 * The filter argument may be a named-filter name, a NamedFilter or a Filter. Any other value,
	 * including null, is passed through to the query.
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
			// The query asks for a single column, so each result row has one attribute.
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
