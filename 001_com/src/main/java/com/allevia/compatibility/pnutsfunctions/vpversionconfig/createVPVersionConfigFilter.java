/*
 * Script function taking no arguments that builds a VPVersionConfigFilter bound to the server from
 * the script context and returns it to the script.
 */
package com.allevia.compatibility.pnutsfunctions.vpversionconfig;

import com.allevia.compatibility.client.VPVersionConfigFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createVPVersionConfigFilter extends PnutsFunctionEx {

	public createVPVersionConfigFilter() {
		super("createVPVersionConfigFilter", new int[] { 0 },
		"createVPVersionConfigFilter()");
	}

	protected Object exec(Object[] paramArr, Context context) {
		// When defined rejects the argument count, undefined handles the call and null is returned
		// instead of a filter.
		if (!defined(paramArr.length)) {
			undefined(paramArr, context);
			return (null);
		}
		VPVersionConfigFilter vpVersionConfigFilter =
			new VPVersionConfigFilter(getServer(context));

		return vpVersionConfigFilter;
	}
}
