package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

//
//      SYNOPSIS
//              getUnitAndStartAtRouteStep(serial number, part number, step name, boolean validate route enforcement)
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
//      cache and the name of the current route step takes on the value of
//      the given step name.
//              If 'validate route enforcement' is disabled, then a Unit object
//      is created in the server cache with the value of its name of the
//      current route step set to the given step name and the current route
//      set to that of the Part associated with the Unit and the user will
//      have the ability of setting the name of the current route step.
//              The given step name cannot be null or the empty string.
//
//      EXAMPLE
//              (getUnitAndStartAtRouteStep "ZYY-SERIAL-101" "ZYY-PART" "step2" true)
//


public class getUnitAndStartAtRouteStep extends PnutsFunctionEx 
{

	/**
	 * Constructor for the getUnitAndStartAtRouteStep object
	 *
	 */

	public getUnitAndStartAtRouteStep() 
	{

		// Exactly four arguments are accepted, so validateRouteEnforcement cannot be omitted.
		super( "getUnitAndStartAtRouteStep", 
		       new int[] { 4 },
	               "getUnitAndStartAtRouteStep(String serialNumber, String partNumber, String stepName, boolean validateRouteEnforcement)");
	}


	protected Object exec(Object[] args, Context context) 
	{

		if ( !defined( args.length ) ) 
		{
		    undefined( args, context );
		    return null;
		}


		try 
		{

		    // A wrong argument type throws ClassCastException, which is reported as a script
		    // error.
		    String serialNumber = (String) args[0];
		    String partNumber = (String) args[1];
		    String routeStepName = (String) args[2];
		    // The flag must be a Boolean; a null value throws NullPointerException, which is
		    // reported as a script error.
		    boolean validateRouteEnforcement = ((Boolean) args[3]).booleanValue();

                    // Whether null comes back after the enforcement check is decided by the server
                    // call; its result is returned unchanged.
                    return getServer(context).
                           getUnitManager().
                           getUnitAndStartAtRouteStep(serialNumber, partNumber, routeStepName, validateRouteEnforcement);
		}
		catch (Exception e) 
		{

			  throw new PnutsException(e, context);
		}
	}
}
