/*
 * Script function with no arguments that reads the global property
 * VERSIONING_MASTERRECIPE_ENFORCE_INTEGER through the server's global property config manager and
 * returns the first entry of the result.
 */
package com.allevia.compatibility.pnutsfunctions.vpversionconfig;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getMasterRecipeIntEnforcementConfig extends PnutsFunctionEx {

	public getMasterRecipeIntEnforcementConfig() {
		super("getMasterRecipeIntEnforcementConfig", new int[] { 0 },
		"getMasterRecipeIntEnforcementConfig()");
	}

	protected Object exec(Object[] paramArr, Context context) {
		try {
			if (!defined(paramArr.length)) {
				undefined(paramArr, context);
				return (null);
			}

			// A single-name array is passed because the manager takes an array of names; element 0
			// of the result matches this name.
			String[] GLOBAL_PROPERTIES_VPVERSIONING_MASTERRECIPE_ENFORCE = { "VERSIONING_MASTERRECIPE_ENFORCE_INTEGER"
			};
			return getServer(context)
				.getGlobalPropertyConfigManager()
				.getGlobalProperties(GLOBAL_PROPERTIES_VPVERSIONING_MASTERRECIPE_ENFORCE).get(0);

		} catch (Exception e) {

			// Errors from the lookup reach the script as a PnutsException carrying the context.
			throw new PnutsException(e, context);
		}
	}
}
