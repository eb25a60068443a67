/*
 * Looks up a filter's search constraint by attribute code; hasDFilterSearchConstraint is the same
 * lookup reduced to a boolean.
 */
package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFilterSearchConstraint;

public class DFilterUtility
{

	public DFilterUtility()
	{
	}

	
	public static DFilterSearchConstraint findDFilterSearchConstraint(DFilter oFilter, short sAttribute)
	{
		// A null filter, a null constraint array, null entries or no match all give null, and with
		// duplicate attributes the first one in array order wins.
		if(oFilter == null || oFilter.getSearchConstraints() == null)
			return null;
		
		DFilterSearchConstraint oaConstraints[] = oFilter.getSearchConstraints();
		
		for(int iCx = 0; iCx < oaConstraints.length; iCx++)
		{
			if(oaConstraints[iCx] == null)
				continue;
			
			DFilterSearchConstraint oConstraint = oaConstraints[iCx];
			
			if(oConstraint.getAttribute() == sAttribute)
				return oConstraint;
		}
		
		return null;
	}

	public static boolean hasDFilterSearchConstraint(DFilter oFilter, short sAttribute)
	{
		return findDFilterSearchConstraint(oFilter, sAttribute) != null;
	}
}
