/*
 * Passes every argument to the current environment's print routine and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class print extends PnutsFunctionEx
{

	public print()
	{
		super("print", new int[] {1}, "print(Object obj, ...)");
	}

	protected Object exec(Object[] argv, Context ctx)
	{
		// There is no arity check, so any number of arguments is forwarded as one array.
		try
		{
			getEnvironment(ctx).print(argv);
		}

		catch (Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}
		
		return null;
	}
}
