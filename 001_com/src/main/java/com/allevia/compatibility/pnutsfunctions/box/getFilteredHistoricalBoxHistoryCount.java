/*
 * Counts the step history rows matched by a script-supplied filter; the filter is resolved against
 * BoxHistory and marked historical, and the manager's count is returned to the script as a Long
 * object.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.BoxHistory;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalBoxHistoryCount extends PnutsFunctionEx {

	public getFilteredHistoricalBoxHistoryCount() {
		super(
				"getFilteredHistoricalBoxHistoryCount", new int[] { 1 }, "getFilteredHistoricalBoxHistoryCount(Object filter)"
		);
	}

	protected Object exec( Object[] args, Context context ) {
		boolean doExec = defined( args.length );
		if ( !doExec ) {
			undefined( args, context );
			return null;
		}

		try {
			Filter filter = retrieveFilterFromArgument( args[0], BoxHistory.class, context );
			// When retrieveFilterFromArgument yields null this test is false, and the null filter
			// goes straight to the count call.
			if ( filter instanceof Filter ) {
				(filter).setHistorical( true );
			}

			return new Long( getServer( context ).getBoxManager().retrieveFilteredStepHistoryCount( filter ) );
		}
		catch ( Exception e ) {
			throw new PnutsException( e, context );
		}
	}
}
