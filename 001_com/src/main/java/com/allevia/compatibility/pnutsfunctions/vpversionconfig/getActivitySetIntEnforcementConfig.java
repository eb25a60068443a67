/*
 * Script function with no arguments that asks the server's global property config manager for the
 * property VERSIONING_ACTIVITYSET_ENFORCE_INTEGER and returns the first entry of the result.
 */
package com.allevia.compatibility.pnutsfunctions.vpversionconfig;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getActivitySetIntEnforcementConfig extends PnutsFunctionEx {

	public getActivitySetIntEnforcementConfig() {
		super("getActivitySetIntEnforcementConfig", new int[] { 0 },
		"getActivitySetIntEnforcementConfig()");
	}

	protected Object exec(Object[] paramArr, Context context) {
		try {

			if (!defined(paramArr.length)) {
				undefined(paramArr, context);
				return (null);
			}
			// The manager is queried with an array of names, so this one-name array is built on
			// each call and only element 0 of the result is used.
			String[] GLOBAL_PROPERTIES_VPVERSIONING_ACTIVITYSET_ENFORCE = { "VERSIONING_ACTIVITYSET_ENFORCE_INTEGER"
			};
			return getServer(context)
				.getGlobalPropertyConfigManager()
				.getGlobalProperties(GLOBAL_PROPERTIES_VPVERSIONING_ACTIVITYSET_ENFORCE).get(0);

		} catch (Exception e) {

			// Any failure, including one while reading element 0, is rethrown as a PnutsException
			// carrying the context.
			throw new PnutsException(e, context);
		}

	}
}
