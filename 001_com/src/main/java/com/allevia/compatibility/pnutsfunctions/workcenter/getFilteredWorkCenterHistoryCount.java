/*
 * Script function taking one filter argument that counts work center history records. The argument
 * becomes a Filter targeting WorkCenterHistory, the work center manager's
 * retrieveFilteredResourceHistoryCount applies it, and the count is returned to the script as a
 * Long.
 */
package com.allevia.compatibility.pnutsfunctions.workcenter;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.WorkCenterHistory;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getFilteredWorkCenterHistoryCount 
 * Retrieve the number of WC history objects satisfying the given filter.
 *
 */
public class getFilteredWorkCenterHistoryCount extends PnutsFunctionEx {

	public getFilteredWorkCenterHistoryCount() {
		super("getFilteredWorkCenterHistoryCount", new int[] {
											1 }, "getFilteredWorkCenterHistoryCount(Object filter)");
	}

	protected Object exec(Object[] paramArr, Context context) {
		if (!defined(paramArr.length)) {
			undefined(paramArr, context);
			return (null);
		}
		try {
			// The helper is given WorkCenterHistory so that the filter targets history records,
			// matching the count method below.
			Filter filter =
				retrieveFilterFromArgument(
					paramArr[0],
					WorkCenterHistory.class,
					context);
			// The count is wrapped in a Long object, so a result of 5 reaches the script as Long
			// 5.
			Object object =
				new Long(
					getServer(context)
						.getWorkCenterManager()
						.retrieveFilteredResourceHistoryCount(
						filter));
			return (object);
		} catch (Exception e) {
			// Failures are rethrown as a PnutsException tied to the context.
			throw new PnutsException(e, context);
		}
	}
}
