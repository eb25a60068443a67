package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Unit;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

//
//      SYNOPSIS
//              setCurrentUnit( object)
//
//      REQUIRED
//              object		the unit object or null.   if the value is not a unit object, an error will be raised
//
//      DESCRIPTION
//              Sets the current unit context.  If the value is not a unit, an error is raised.
//
//      EXAMPLE
//              (setCurrentUnit myUnit)
//


public class setCurrentUnit extends PnutsFunctionEx {


	/**
	 * Constructor for the setCurrentUnit object
	 *
	 */

	public setCurrentUnit() {

		super( "setCurrentUnit",
		       new int[] { 1 },
		       "setCurrentUnit(Unit value)");
	}

	protected Object exec(Object[] args, Context context) {


		if ( !defined( args.length ) ) {
		    undefined( args, context );
		    return null;
		}

		// null is allowed and clears the current unit; any other non-Unit value raises an error.
		if ((args[0] != null) && !(args[0] instanceof Unit)) {
		    throw new PnutsException(new IllegalArgumentException("Current Unit must be a Unit object"),
		                             context);
		}

		Environment environment = getEnvironment(context);
		// The property is stored before the event fires, so listeners already read the new unit.
		environment.setProperty("_CURRENT_UNIT_", args[0]);
		environment.fireCurrentObjectEvent("Unit", args[0] );

		return null;
	}
}
