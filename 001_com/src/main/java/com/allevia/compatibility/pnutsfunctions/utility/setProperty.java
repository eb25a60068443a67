/*
 * Stores any value in the current environment's properties under a script-chosen name. Unlike
 * setEmailFromAddress, it fires no change event.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class setProperty extends PnutsFunctionEx
{

	public setProperty()
	{
		super("setProperty", new int[] {2}, "setProperty(String name, Object value)");
	}

	protected Object exec(Object[] argv, Context ctx)
	{
		if (!defined(argv.length))
		{
			undefined(argv, ctx);
			return null;
		}

		Environment env = getEnvironment(ctx);
		// A non-String name fails this cast, and the ClassCastException propagates unwrapped
		// because exec has no try.
		env.setProperty((String) argv[0], argv[1]);
		return null;
	}
}
