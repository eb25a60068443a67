/*
 * Script function taking one filter argument that counts matching work centers.
 * retrieveFilterFromArgument converts the argument into a Filter for WorkCenter, and the work
 * center manager's getCount applies it; the number goes back to the script as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.workcenter;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.WorkCenter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getFilteredWorkCenterCount 
 * Retrieve the number of work centers that match the given filter.
 *
 */
public class getFilteredWorkCenterCount extends PnutsFunctionEx {

	public getFilteredWorkCenterCount() {
		super("getFilteredWorkCenterCount", new int[] {
											1 }, "getFilteredWorkCenterCount(Object filter)");
	}

	protected Object exec(Object[] paramArr, Context context) {
		if (!defined(paramArr.length)) {
			undefined(paramArr, context);
			return (null);
		}
		try {
			// Passing WorkCenter tells the helper which object class the filter must target.
			Filter filter =
				retrieveFilterFromArgument(
					paramArr[0],
					WorkCenter.class,
					context);
			// The count is wrapped in a Long object, so a count of 12 reaches the script as Long
			// 12.
			Object object =
				new Long(
					getServer(context).getWorkCenterManager().getCount(filter));
			return (object);
		} catch (Exception e) {
			// Conversion or counting failures are rethrown as a PnutsException.
			throw new PnutsException(e, context);
		}
	}
}
