package com.allevia.compatibility.pnutsfunctions.workcenter;

import com.allevia.compatibility.client.WorkCenterFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * createWorkCenterFilter
 * Create a filter to use for retrieving work centers.
 */
public class createWorkCenterFilter extends PnutsFunctionEx {

	/**
	 * Pnuts function that returns an empty WorkCenterFilter bound to the current server.
	 */
	public createWorkCenterFilter() {
		super("createWorkCenterFilter", new int[] {
											0 }, "createWorkCenterFilter()");
	}

	protected Object exec(Object[] paramArr, Context context) {
		if (!defined(paramArr.length)) {
			undefined(paramArr, context);
			return (null);
		}
		/*
		 * Create the work center filter.
		 */
		WorkCenterFilter workCenterFilter =
			new WorkCenterFilter(getServer(context));
		return (workCenterFilter);
	}
}
