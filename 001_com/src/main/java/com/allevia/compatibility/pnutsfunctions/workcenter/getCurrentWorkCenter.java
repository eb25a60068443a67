package com.allevia.compatibility.pnutsfunctions.workcenter;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * getCurrentWorkCenter 
 * Returns the current work center selected by the user.
 *
 */
public class getCurrentWorkCenter extends PnutsFunctionEx {
	/*
	 * What we use to store the current work center in the
	 * environment properties.
	 */
	public static final String CURRENT_WORK_CENTER = "_CURRENT_WORK_CENTER_";

	public getCurrentWorkCenter() {
		super("getCurrentWorkCenter", new int[] {
											0 }, "getCurrentWorkCenter()");
	}

	/**
	 * Returns null when no current work center is set, for example after clearWorkCenterCache.
	 */
	protected Object exec(Object[] paramArr, Context context) {
		if (!defined(paramArr.length)) {
			undefined(paramArr, context);
			return (null);
		}
		/*
		 * Get the work center from the environment.
		 */
		Environment environment = getEnvironment(context);
		return (environment.getProperty(CURRENT_WORK_CENTER));
	}
}
