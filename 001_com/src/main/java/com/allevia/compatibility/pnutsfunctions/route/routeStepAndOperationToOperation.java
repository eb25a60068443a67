/*
 * Script function routeStepAndOperationToOperation takes a String holding a step followed by an
 * operation in parentheses and returns the trimmed text between the first '(' and the final
 * character.
 */
package com.allevia.compatibility.pnutsfunctions.route;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class routeStepAndOperationToOperation extends PnutsFunctionEx {
	public routeStepAndOperationToOperation ()
	{
		super ( "routeStepAndOperationToOperation", new int[] {1}, "routeStepAndOperationToOperation(String rso)" );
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
			// A string without '(' is rejected, and a null argument fails at indexOf; the catch
			// below wraps both cases.
			if (index1 == -1)
				throw new IllegalArgumentException("Incorrect string format");
			// Example: "STEP1 (OP10)" has '(' at index 6 and length 12, so substring(7, 11) gives
			// "OP10".
			return rso.substring(index1 + 1, rso.length() - 1).trim();
			   
		}
		catch ( Exception e )
		{
			throw new PnutsException ( e, context );
		}
	}
}
