/*
 * Script function with no arguments that returns all work centers by calling the work center
 * manager's getObjects with a null filter.
 */
package com.allevia.compatibility.pnutsfunctions.workcenter;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getAllWorkCenters
 * Retrieves a list of all work centers
 */
public class getAllWorkCenters extends PnutsFunctionEx {

	public getAllWorkCenters() {
		super("getAllWorkCenters", new int[] {
											0 }, "getAllWorkCenters()");
	}

	protected Object exec(Object[] paramArr, Context context) {
		if (!defined(paramArr.length)) {
			undefined(paramArr, context);
			return (null);
		}
		// The cast on null fixes the argument's static type, so the Filter-taking getObjects is
		// the one chosen.
		try {
			/*
			 * A null filter selects all work centers.
			 */
			return getServer(context).getWorkCenterManager().getObjects((Filter) null);
		} catch (Exception e) {
			// Any exception from the manager reaches the script as a PnutsException carrying the
			// context.
			throw new PnutsException(e, context);
		}
	}
}
