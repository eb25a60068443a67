/*
 * Script function routeStepAndOperationToRouteStep returns the trimmed text before the first '('
 * of its String argument, the counterpart of routeStepAndOperationToOperation.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class routeStepAndOperationToRouteStep extends PnutsFunctionEx {
	public routeStepAndOperationToRouteStep ()
	{
		super ( "routeStepAndOperationToRouteStep", new int[] {1}, "routeStepAndOperationToRouteStep(String rso)" );
	}

	protected Object exec ( Object args[], Context context )
	{
		if ( !defined (args.length) )
		{
			undefined ( args, context );
			return null;
		}

		try
		{
			String rso = (String) args[0];
			int index1 = rso.indexOf("(");
			// Without a '(' no step part can be split off, so the call fails with a wrapped
			// exception.
			if (index1 == -1)
				throw new IllegalArgumentException("Incorrect string format");
			// Example: "STEP1 (OP10)" has '(' at index 6, giving "STEP1 " and, after trim,
			// "STEP1"; a string that starts with '(' gives an empty string.
			return rso.substring(0, index1).trim();
			   
		}
		catch ( Exception e )
		{
			throw new PnutsException ( e, context );
		}
	}
}
