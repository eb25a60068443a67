package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

//
//      SYNOPSIS
//              getUnitAndStartAtOperation(serial number, part number, name of operation, boolean validate route enforcement)
//
//      REQUIRED
//              serial number   the tracking serial number of the Unit
//             part number     the part number of the Unit
//
//      DESCRIPTION
//              Get a Unit associated with the given serial number and part number.
//              If the route enforcement table in the configuration manager
//      contains a value for the unit then if 'validate route enforcement is
//      enabled', the Unit's route enforcement boolean value is compared to
//      the corresponding value in the route enforcement table in the
//      configuration manager and if not equal, then null is returned.
//              If the route enforcement table does not contain a value for
//      the unit, then if 'validate route enforcement is enabled', the
//      Unit's route enforcement boolean value is compared to the
//      route enforcement value for the part and if not equal, then null
//      is returned; otherwise, the Unit object is created in the server
//      cache and the name of the current operation takes on the value of
//      the given operation name.
//              If 'validate route enforcement' is disabled, then a Unit object
//      is created in the server cache with the value of its name of the
//      current operation set to the given operation name and the current
//      route set to that of the Part associated with the Unit and the
//      user will have the ability of setting the name of the current route
//      operation.
//              The given operation name cannot be null or the empty string.  In the
//      context of "getting a unit via a stand alone entry dialog and is committed to a
//      database", the operation name is expected to be "StandAlone".
//
//
//      EXAMPLE
//              (getUnitAndStartAtOperation "ZYY-SERIAL-101" "ZYY-PART" "StandAlone" true)
//


public class getUnitAndStartAtOperation extends PnutsFunctionEx {


	/**
	 * Constructor for the getUnitAndStartAtOperation object
	 *
	 */

	public getUnitAndStartAtOperation() {

		// Exactly four arguments are accepted, so validateRouteEnforcement cannot be omitted.
		super( "getUnitAndStartAtOperation", 
		       new int[] { 4 },
	               "getUnitAndStartAtOperation(String serialNumber, String partNumber, String opName, boolean validateRouteEnforcement)");
	}


	protected Object exec(Object[] args, Context context) {

		// An argument count that does not match the registered one is handed to undefined() and
		// yields null.
		if ( !defined( args.length ) ) {
		    undefined( args, context );
		    return null;
		}


		try {

		    // Each argument is cast to the type the server call expects; a wrong type throws
		    // ClassCastException, which is reported as a script error.
		    String serialNumber = (String) args[0];
		    String partNumber = (String) args[1];
		    String operationName = (String) args[2];
		    // The flag must be a Boolean; a null value throws NullPointerException here, which is
		    // reported as a script error.
		    boolean validateRouteEnforcement = ((Boolean) args[3]).booleanValue();

                    // The route-enforcement checks and the choice to return null are done by the
                    // server call; this wrapper passes its result back unchanged.
                    return getServer(context).
                           getUnitManager().
                           getUnitAndStartAtOperation(serialNumber, partNumber, operationName, validateRouteEnforcement);
		}
		catch (Exception e) {

			  // Every failure, including bad casts, is rethrown as a PnutsException bound to the
			  // calling script context.
			  throw new PnutsException(e, context);
		}
	}
}
