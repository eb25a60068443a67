package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Carrier;
import com.allevia.compatibility.client.Part;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

//
//		SYNOPSIS
//			receiveUnit(serialNumber, part, instantiateBOM, route, carrier)
//
//		REQUIRED
//			serialNumber		  communication from the Tracking module as to the SN of the unit being received
//			part 			  the current part or model of the unit in route
//			instantiateBOM		  create tracked objects based on the unit's BOM
//			route			  route to be used for this unit's lifecycle (optional)
//			carrier			  carrier associated with the unit
//
//		DESCRIPTION
//			creates the object in the system, if one is not assigned to the target.
//		Updates the status of the unit as well as the route information.
//		Instantiates the bill of Materials based on Admin settings
//
//		EXAMPLE
//			(receiveUnit "123SN456" part1 true route carrier)
//



public class receiveUnit extends PnutsFunctionEx {

	/**
	 * Constructor for the receiveUnit object
	 */
	public receiveUnit() {

		// Four arguments mean no route and the carrier is fourth; five mean a route fourth and a
		// carrier fifth.
		super
		(
		    "receiveUnit",
		     new int[] {4, 5},
		     "receiveUnit(String serialNumber, Part part, boolean instantiateBOM, Carrier carrier) || receiveUnit(String serialNumber, Part part, boolean instantiateBOM, Route route, Carrier carrier)"
                 );

	}

	protected Object exec(Object [] args, Context context) {

		String serialNumber = null;
		User user;
		Part part;
		Carrier carrier;
		Route route = null;
		boolean instantiateBOM;

		if (!defined( args.length ))
		{
			undefined( args, context );
			return null;
		}

		try
		{
			// The current user is passed to the server call as the one receiving the unit.
			user = getServer(context).getUserManager().getCurrentUser();
			serialNumber = (String) args[0];
			part = (Part) args[1];
			instantiateBOM = ((Boolean) args[2]).booleanValue();

			// Only 4 or 5 arguments reach this point, so the else branch is always the
			// five-argument form.
			if (args.length == 4)
			{
				carrier = (Carrier) args[3];
			}
			else
			{
				route = (Route) args[3];
				carrier = (Carrier) args[4];

			}

		    	// With four arguments the route stays null and the server call decides what route
		    	// to use; both null arguments are passed as null.
		    	return getServer(context).
                               getUnitManager().
			       receiveUnit(null, user, serialNumber, part, instantiateBOM, route, carrier, null);
 		}
		catch (Exception e)
		{
			throw new PnutsException( e, context );
 		}
	}
}
