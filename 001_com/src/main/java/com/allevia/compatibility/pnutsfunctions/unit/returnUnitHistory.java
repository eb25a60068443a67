package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.UnitHistory;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;

import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

//
//		SYNOPSIS
//				returnUnitHistory( unitHistoryList, myRouteStep )
//
//		REQUIRED
//				unitHistoryList		a Vector of UnitHistories
//				myRouteStep		a string
//
//		DESCRIPTION
//				A method that parses a Vector of UnitHistories based on a
//			route step name.  This method looks at the UnitHistory
//			objects to see if the name of the routestep matches the stepname
//			value and returns the last match, or a new placeholder
//			UnitHistory for that step if there is none.
//
//		EXAMPLE
//				(returnUnitHistory historyList "receive")
//
//


public class returnUnitHistory extends PnutsFunctionEx {



	/**
	 * Constructor for the returnUnitHistory object
	 *
	 */

	public returnUnitHistory() {

		super( "returnUnitHistory",
		       new int[] { 2 },
		       "returnUnitHistory(Vector histories, String stepName)");
	}

	protected Object exec(Object[] args, Context context) {


		if ( !defined( args.length ) ) {
		    undefined( args, context );

		    return null;
		}


		try {

			Vector unitHistoryList = (Vector) args[0];
			String myRouteStep =  (String) args[1];
			UnitHistory unitHistory = null;

			// The loop does not stop at the first hit, so the last matching entry wins.
			for ( int i=0; i< unitHistoryList.size(); i++) {

				UnitHistory unitHistoryCheck = (UnitHistory) unitHistoryList.elementAt(i);
				// A history entry whose step name is null throws NullPointerException here, which
				// is reported as a script error.
				if ( unitHistoryCheck.getRouteStepName().equals(myRouteStep) ) {
				      unitHistory = unitHistoryCheck;
				}

			}

			// With no match, a placeholder with key -1 and tracked object key -1 is returned
			// instead of null, so callers can always read a step name from the result.
			if ( unitHistory == null ) {
				DTrackedObjectStepHistory dHistory = new DTrackedObjectStepHistory();
				dHistory.setRouteStepName( myRouteStep );
				dHistory.setTrackedObjectType("Unit");
				dHistory.setKey( -1L );
				dHistory.setTrackedObjectKey( -1L );
				unitHistory =
					ManagerSupport.createUnitHistory( dHistory, getEnvironment( context ).getServer());
			}

			return unitHistory;
		}
		catch (Exception e) {

			  throw new PnutsException(e, context);
		}
	}
}
