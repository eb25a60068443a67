/*
 * Counts queue history rows matched by a script-supplied filter; the argument is resolved against
 * BoxQueueHistory and marked historical, and the result of retrieveFilteredQueueHistoryCount is
 * boxed into a Long for the script.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.BoxQueueHistory;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalBoxQueueHistoryCount extends PnutsFunctionEx {

	public getFilteredHistoricalBoxQueueHistoryCount() {
		super(
				"getFilteredHistoricalBoxQueueHistoryCount",
				new int[] { 1 },
				"getFilteredHistoricalBoxQueueHistoryCount(Object filter)"
		);
	}

	protected Object exec( Object[] args, Context context ) {
		boolean doExec = defined( args.length );
		if ( !doExec ) {
			undefined( args, context );
			return null;
		}

		try {
			Filter filter = retrieveFilterFromArgument( args[0], BoxQueueHistory.class, context );
			// setHistorical has to be applied before the count call below, which reads the filter;
			// a null filter skips it.
			if ( filter instanceof Filter ) {
				(filter).setHistorical( true );
			}
			return new Long( getServer( context ).getBoxManager().retrieveFilteredQueueHistoryCount( filter ) );
		}
		catch ( Exception e ) {
			throw new PnutsException( e, context );
		}
	}
}
