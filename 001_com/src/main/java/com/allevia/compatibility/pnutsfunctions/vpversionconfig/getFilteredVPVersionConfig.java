/*
 * Script function taking one filter argument that returns VPVersionConfiguration objects.
 * retrieveFilterFromArgument converts the argument into a Filter, and the server's VP version
 * configuration manager returns the objects that match it.
 */
package com.allevia.compatibility.pnutsfunctions.vpversionconfig;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.VPVersionConfiguration;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredVPVersionConfig extends PnutsFunctionEx {

	public getFilteredVPVersionConfig() {
		super(
			"getFilteredVPVersionConfig",
			new int[] { 1 },
			"getFilteredVPVersionConfig (Object filter)");
	}

	protected Object exec(Object[] paramArr, Context context) {
		// This check sits outside the try, so an argument-count failure is handled by undefined
		// rather than wrapped.
		if (!defined(paramArr.length)) {
			undefined(paramArr, context);
			return (null);
		}
		try {
			// The helper is told the class the filter must target, so it can convert whatever the
			// script passed.
			Filter filter =
				retrieveFilterFromArgument
					(
					paramArr[0],
					VPVersionConfiguration.class,
					context);
			return getServer(context)
					.getVPVersionConfigurationManager()
					.getObjects(
					filter);
		} catch (Exception e) {

			throw new PnutsException(e, context);
		}
	}
}
