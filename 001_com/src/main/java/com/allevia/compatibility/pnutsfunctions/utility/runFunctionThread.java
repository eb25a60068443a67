/*
 * Wraps a script function and its optional argument array in a FunctionThread bound to the current
 * context and environment. It registers the thread with the environment and returns it to the
 * script.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.FunctionThread;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;
import pnuts.lang.PnutsFunction;

public class runFunctionThread extends PnutsFunctionEx
{

	public runFunctionThread()
	{
		super("runFunctionThread", new int[] {1, 2}, "runFunctionThread(PnutsFunction func [, Object[] args])");
	}

	protected Object exec(Object[] argv, Context ctx)
	{
		if (!defined(argv.length))
		{
			undefined(argv, ctx);
			return null;
		}

		try
		{
			PnutsFunction func = null;
			// Defaults to an empty array, so a one-argument call invokes the function with no
			// arguments.
			Object[] argsArray = new Object[0];
			
			if (argv[0] == null)
			{
				// Rejected explicitly because a null function would otherwise only fail later; the
				// catch wraps this exception as a PnutsException.
				throw new IllegalArgumentException("PnutsFunction cannot be null");
			}

			func = (PnutsFunction) argv[0];
			if (argv.length == 2)
				argsArray = (Object[]) argv[1];
			
			FunctionThread ft = new FunctionThread(func, ctx, argsArray, getEnvironment(ctx));

			// Registers the thread with the environment; the caller receives the same object.
			getEnvironment(ctx).assign(ft);
			
			return ft;
		}

		catch (Exception ex)
		{
			throw new PnutsException(ex, ctx);
		}
	}
}
