/*
 * Script function with no arguments that fetches the global property
 * VERSIONING_ROUTE_ENFORCE_INTEGER from the server's global property config manager and returns
 * element 0 of the result.
 */
package com.allevia.compatibility.pnutsfunctions.vpversionconfig;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getRouteIntEnforcementConfig extends PnutsFunctionEx {

	public getRouteIntEnforcementConfig() {
		super("getRouteIntEnforcementConfig", new int[] { 0 },
		"getRouteIntEnforcementConfig()");
	}

	protected Object exec(Object[] paramArr, Context context) {
		try {

			if (!defined(paramArr.length)) {
				undefined(paramArr, context);
				return (null);
			}
			// Only one name is asked for, so element 0 of the result is the one read.
			String[] GLOBAL_PROPERTIES_VPVERSIONING_ROUTE_ENFORCE = { "VERSIONING_ROUTE_ENFORCE_INTEGER"
			};
			return getServer(context)
				.getGlobalPropertyConfigManager()
				.getGlobalProperties(GLOBAL_PROPERTIES_VPVERSIONING_ROUTE_ENFORCE).get(0);
		} catch (Exception e) {

			// Failures, including a missing element 0, are rethrown as a PnutsException bound to
			// the context.
			throw new PnutsException(e, context);
		}
	}
}
