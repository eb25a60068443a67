/*
 * Returns the step history rows selected by a script-supplied filter, which is resolved against
 * BoxHistory and forced into historical mode before the box manager's retrieveFilteredStepHistory
 * runs it.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.BoxHistory;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalBoxHistory extends PnutsFunctionEx {

	public getFilteredHistoricalBoxHistory() {
		super( "getFilteredHistoricalBoxHistory", new int[] { 1 }, "getFilteredHistoricalBoxHistory(Object filter)" );
	}

	protected Object exec( Object[] args, Context context ) {
		boolean doExec = defined( args.length );
		if ( !doExec ) {
			undefined( args, context );
			return null;
		}

		try {
			Filter filter = retrieveFilterFromArgument( args[0], BoxHistory.class, context );
			// A null filter fails this test, so setHistorical is skipped and null reaches
			// retrieveFilteredStepHistory.
			if ( filter instanceof Filter ) {
				(filter).setHistorical( true );
			}

			return getServer( context ).getBoxManager().retrieveFilteredStepHistory( filter );
		}
		catch ( Exception e ) {
			// Checked and unchecked failures alike reach the script as a PnutsException carrying
			// the context.
			throw new PnutsException( e, context );
		}
	}
}
