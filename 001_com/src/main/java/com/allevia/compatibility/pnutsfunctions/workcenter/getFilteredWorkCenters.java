/*
 * Script function taking one filter argument that returns the work centers matching it.
 * retrieveFilterFromArgument converts the argument into a Filter for WorkCenter, and the work
 * center manager's getObjects applies it.
 */
package com.allevia.compatibility.pnutsfunctions.workcenter;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.WorkCenter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getFilteredWorkCenters 
 * Retrieve work centers that match the given filter
 *
 */
public class getFilteredWorkCenters extends PnutsFunctionEx {

	public getFilteredWorkCenters() {
		super("getFilteredWorkCenters", new int[] {
											1 }, "getFilteredWorkCenters(Object filter)");
	}

	protected Object exec(Object[] paramArr, Context context) {
		// This check sits before the try, so an argument-count failure goes to undefined and
		// yields null rather than an exception.
		if (!defined(paramArr.length)) {
			undefined(paramArr, context);
			return (null);
		}
		try {
			// The helper is told WorkCenter so that the filter targets work center objects.
			Filter filter =
				retrieveFilterFromArgument(
					paramArr[0],
					WorkCenter.class,
					context);
			return getServer(context).getWorkCenterManager().getObjects(filter);
		} catch (Exception e) {
			// Conversion or retrieval failures reach the script as a PnutsException.
			throw new PnutsException(e, context);
		}
	}
}
