/*
 * Sorts a Vector of objects by the value returned from a named no-argument getter, in ascending or
 * descending order. The first element's getter result decides whether a numeric, string or Time
 * comparator is used. The sorted result is a new Vector, so the caller's Vector keeps its order.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import pnuts.lang.Context;

public class sortVector extends PnutsFunctionEx
{

	public sortVector()
	{
		super("sortVector", new int[] {3}, "sortVector(Vector aVector, String methodName, boolean bAscending)");
	}
	protected Object exec(Object[] argv, Context ctx)
	{
		if (!defined(argv.length))
		{
			undefined(argv, ctx);
			return null;
		}

		// Bad argument types are sent to the same undefined handler as a wrong argument count, and
		// then null is returned.
		if (argv[0] instanceof Vector && 
		    argv[1] instanceof String &&
		    argv[2] instanceof Boolean) 
		{
			return sortvector((Vector) argv[0],(String) argv[1],((Boolean) argv[2]).booleanValue()); 
		}
		else
			undefined(argv, ctx);
		
		
		return null;
	}
	
	/**
	 * The first element is used as a sample. If it is missing, lacks the getter or the getter
	 * throws, the original Vector is returned unsorted. This also covers an empty Vector, since
	 * elementAt(0) throws.
	 */
	protected static Vector sortvector(Vector thisVector, String methodName, boolean bAscending)
	{
		Method m = null;
		Object o = null;
		try 
		{
			o = thisVector.elementAt(0);
			Class thisClass = o.getClass();
			m = thisClass.getMethod(methodName,null);
			o = m.invoke(o,null);
		}
		catch (Exception ex)
		{
			return thisVector;
		}	

		Comparator theComparator = null;
		if (o instanceof String)
		{ try
			{ //a string that parses as a number is compared numerically
				// The parsed value itself is discarded; only whether parsing succeeds matters.
				// Example: "12.5" selects numeric order, while "abc" falls back to string order.
				Double d = Double.valueOf((String) o);
				theComparator = new NumericComparison(methodName, bAscending);
			}
			catch (NumberFormatException nfe)
			{
				theComparator = new StringComparison(methodName, bAscending);
			}
		}
		else if (o instanceof Time)
		{
			theComparator = new TimeComparison(methodName, bAscending);
		}
		else if (o instanceof Integer || o instanceof Long || o instanceof Float || o instanceof Double || o instanceof BigDecimal)
		{
			theComparator = new NumericComparison(methodName, bAscending);
		}
		
		// Vector.clone is a shallow copy, so the elements are shared and only their order in the
		// new Vector changes.
		Vector returnVector = (Vector) thisVector.clone();

		// A getter result of any other type leaves the comparator null, and the copy is returned
		// in its original order.
		if (theComparator != null) Collections.sort(returnVector, theComparator);

		return returnVector;
	}
	
}
