/*
 * Counts boxes that match a script-supplied filter after forcing that filter into historical mode;
 * the argument is resolved against Box by retrieveFilterFromArgument and the box manager's count
 * comes back as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Box;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalBoxCount extends PnutsFunctionEx {

	public getFilteredHistoricalBoxCount() {
		super("getFilteredHistoricalBoxCount", new int[] { 1 }, "getFilteredHistoricalBoxCount(Object filter)");
	}

	protected Object exec( Object[] args, Context context ) {
		boolean doExec = defined( args.length );
		if ( !doExec ) {
			undefined( args, context );
			return null;
		}

		try {
			Filter filter = retrieveFilterFromArgument( args[0], Box.class, context );
			// Skipped only when the resolved filter is null, which is then passed to getCount
			// unchanged.
			if ( filter instanceof Filter ) {
				(filter).setHistorical( true );
			}

			return new Long( getServer( context ).getBoxManager().getCount( filter ) );
		}
		catch ( Exception e ) {
			throw new PnutsException( e, context );
		}
	}
}
