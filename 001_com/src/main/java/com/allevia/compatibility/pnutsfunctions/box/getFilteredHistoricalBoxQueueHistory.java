/*
 * Returns the queue history rows selected by a script-supplied filter, which is resolved against
 * BoxQueueHistory and set to historical before retrieveFilteredQueueHistory on the box manager
 * runs it.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.BoxQueueHistory;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalBoxQueueHistory extends PnutsFunctionEx {

	public getFilteredHistoricalBoxQueueHistory() {
		super(
				"getFilteredHistoricalBoxQueueHistory", new int[] { 1 }, "getFilteredHistoricalBoxQueueHistory(Object filter)"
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
			// Only a null filter skips this, and it is then passed on as null.
			if ( filter instanceof Filter ) {
				(filter).setHistorical( true );
			}

			return getServer( context ).getBoxManager().retrieveFilteredQueueHistory( filter );
		}
		catch ( Exception e ) {
			// Failures in resolution or retrieval reach the script as a PnutsException.
			throw new PnutsException( e, context );
		}
	}
}
