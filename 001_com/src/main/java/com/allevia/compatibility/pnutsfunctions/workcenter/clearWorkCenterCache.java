package com.allevia.compatibility.pnutsfunctions.workcenter;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * clearWorkCenterCache
 * Clear the work center cache.
 */
public class clearWorkCenterCache extends PnutsFunctionEx {

	public clearWorkCenterCache() {
		super("clearWorkCenterCache", new int[] {
											0 }, "clearWorkCenterCache()");
	}

	/**
	 * Clears the site cache, then the environment entry, then notifies listeners.
	 */
	protected Object exec(Object[] paramArr, Context context) {
		if (!defined(paramArr.length)) {
			undefined(paramArr, context);
			return (null);
		}
		/*
		 * We take the cache from the current site.
		 */
		getSiteCache(context).getWorkCenterCache().clear();
		/*
		 * Remove the resource from the environment.
		 */
		Environment environment = getEnvironment(context);
		// Afterwards getCurrentWorkCenter returns null until a work center is set again.
		environment.deleteProperty(getCurrentWorkCenter.CURRENT_WORK_CENTER);
		/*
		 * Broadcast the change.
		 */
		environment.fireCurrentObjectEvent("WorkCenter", null);
		return (null);
	}
}
