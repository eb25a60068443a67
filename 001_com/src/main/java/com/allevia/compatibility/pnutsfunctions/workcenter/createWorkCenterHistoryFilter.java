package com.allevia.compatibility.pnutsfunctions.workcenter;

import com.allevia.compatibility.client.WorkCenterHistoryFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * createWorkCenterHistoryFilter
 * Create a filter to use for retrieving WC histories.
 */
public class createWorkCenterHistoryFilter extends PnutsFunctionEx {

	/**
	 * Pnuts function that returns an empty WorkCenterHistoryFilter bound to the current server.
	 */
	public createWorkCenterHistoryFilter() {
		super("createWorkCenterHistoryFilter", new int[] {
											0 }, "createWorkCenterHistoryFilter()");
	}

	protected Object exec(Object[] paramArr, Context context) {
		if (!defined(paramArr.length)) {
			undefined(paramArr, context);
			return (null);
		}
		/*
		 * Create the work center history filter.
		 */
		WorkCenterHistoryFilter workCenterHistoryFilter =
			new WorkCenterHistoryFilter(getServer(context));
		return (workCenterHistoryFilter);
	}
}
