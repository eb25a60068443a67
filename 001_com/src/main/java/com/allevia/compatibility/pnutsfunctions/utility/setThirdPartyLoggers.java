/*
 * Script function with no arguments that asks CommonLogManager to apply its third-party logger
 * setup and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.common.logging.CommonLogManager;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class setThirdPartyLoggers extends PnutsFunctionEx
{

	public setThirdPartyLoggers()
	{
		super("setThirdPartyLoggers", new int[] {0}, "setThirdPartyLoggers()");
	}
	
	protected Object exec(Object[] argv, Context ctx)
	{
		if (!defined(argv.length))
		{
			undefined(argv, ctx);
			return null;
		}

		// Takes no input from the script; all of the configuration is decided inside
		// CommonLogManager.
		CommonLogManager.setThirdPartyLoggers();
		
		return null;
	}
}
