/*
 * Script function taking one filter argument that returns work center history records. The
 * argument is converted into a Filter targeting WorkCenterHistory and handed to the work center
 * manager's retrieveFilteredResourceHistory, not to getObjects.
 */
package com.allevia.compatibility.pnutsfunctions.workcenter;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.WorkCenterHistory;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getFilteredWorkCenterHistory 
 * Retrieve work center history records that match the given filter.
 *
 */
public class getFilteredWorkCenterHistory extends PnutsFunctionEx {

	public getFilteredWorkCenterHistory() {
		super("getFilteredWorkCenterHistory", new int[] {
											1 }, "getFilteredWorkCenterHistory(Object filter)");
	}

	protected Object exec(Object[] paramArr, Context context) {
		if (!defined(paramArr.length)) {
			undefined(paramArr, context);
			return (null);
		}
		try {
			// Naming WorkCenterHistory rather than WorkCenter makes the helper build the filter
			// for history records, which the history method below expects.
			Filter filter =
				retrieveFilterFromArgument(
					paramArr[0],
					WorkCenterHistory.class,
					context);
			return getServer(context)
					.getWorkCenterManager()
					.retrieveFilteredResourceHistory(
					filter);
		} catch (Exception e) {
			// Any failure in conversion or retrieval is rethrown as a PnutsException carrying the
			// context.
			throw new PnutsException(e, context);
		}
	}
}
