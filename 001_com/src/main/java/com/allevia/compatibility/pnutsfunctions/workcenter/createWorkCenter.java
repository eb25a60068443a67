package com.allevia.compatibility.pnutsfunctions.workcenter;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * createWorkCenter
 * Create an empty work center object.
 */
public class createWorkCenter extends PnutsFunctionEx {
	
	public createWorkCenter() {
		super(
			"createWorkCenter",
			new int[] { 1 },
			"createWorkCenter(String name)");
	}
	
	/**
	 * The name is cast to String, so a non-string argument fails with ClassCastException. No try
	 * block wraps this call.
	 */
	protected Object exec(Object[] paramArr, Context context) {
		
		if (! defined(paramArr.length)) {
			undefined(paramArr, context);
			return null;
		}
		
		// Our parameter is the name of the object to create.
		String workCenterName = (String) paramArr[0];
		
		// The result is created through the manager and is not saved here.
		return getServer(context).getWorkCenterManager().createWorkCenter(workCenterName);
	}
}
