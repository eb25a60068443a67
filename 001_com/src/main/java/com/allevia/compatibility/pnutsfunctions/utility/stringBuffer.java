/*
 * Gives scripts a fresh, empty, mutable StringBuffer on each call, taking no arguments.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class stringBuffer extends PnutsFunctionEx
{

	public stringBuffer()
	{
		super("stringBuffer", new int[] {0}, "stringBuffer()");
	}
	
	protected Object exec(Object[] argv, Context ctx)
	{
		if (!defined(argv.length))
		{
			undefined(argv, ctx);
			return null;
		}
		
		// A new instance is made per call, so separate scripts never share a buffer through this
		// function.
		return new StringBuffer();
	}
}
