/*
 * Script function with no arguments that returns the first entry the server's global property
 * config manager gives for VERSIONING_PART_ENFORCE_INTEGER.
 */
package com.allevia.compatibility.pnutsfunctions.vpversionconfig;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getPartIntEnforcementConfig extends PnutsFunctionEx {

	public getPartIntEnforcementConfig() {
		super("getPartIntEnforcementConfig", new int[] { 0 },
		"getPartIntEnforcementConfig()");
	}

	protected Object exec(Object[] paramArr, Context context) {
		try {

			// This check sits inside the try, so an exception thrown by undefined is also wrapped
			// below.
			if (!defined(paramArr.length)) {
				undefined(paramArr, context);
				return (null);
			}

			// A one-element array of names is passed because the manager takes an array of names,
			// and element 0 of the result is returned.
			String[] GLOBAL_PROPERTIES_VPVERSIONING_PART_ENFORCE = { "VERSIONING_PART_ENFORCE_INTEGER"
			};
			return getServer(context)
				.getGlobalPropertyConfigManager()
				.getGlobalProperties(GLOBAL_PROPERTIES_VPVERSIONING_PART_ENFORCE).get(0);

		} catch (Exception e) {

			throw new PnutsException(e, context);
		}
	}
}
