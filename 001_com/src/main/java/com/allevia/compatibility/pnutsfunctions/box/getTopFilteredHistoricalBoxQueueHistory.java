/*
 * Runs a queue history query in historical mode, limited to the first argument's row count, after
 * turning the second argument from a filter name or NamedFilter into a Filter.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getTopFilteredHistoricalBoxQueueHistory extends PnutsFunctionEx {

	public getTopFilteredHistoricalBoxQueueHistory() {
		super(
				"getTopFilteredHistoricalBoxQueueHistory",
				new int[] { 2 },
				"getTopFilteredHistoricalBoxQueueHistory(int count, Object filter)"
		);
	}

	protected Object exec( Object[] args, Context context ) {
		// verify that the arguments conform to the neccesary constraints
		boolean doExec = defined( args.length );
		if ( !doExec ) {
			undefined( args, context );
			return null;
		}

		try {
			Object filter = args[1];
			// Name lookup comes first, so a NamedFilter found here is unwrapped by the next check
			// in the same call.
			if ( filter instanceof String ) {
				filter = getServer( context ).getNamedFilterManager().getObject( ( String )filter );
			}
			if ( filter instanceof NamedFilter ) {
				filter = ( (NamedFilter)filter ).getFilter();
			}
			if ( filter instanceof Filter ) {
				( (Filter)filter ).setMaxRows( ( ( Number )args[0] ).intValue() );
				(( Filter ) filter ).setHistorical( true );
			}
			// The count is read only inside the Filter branch, so a non-numeric count fails only
			// when a Filter was found.
			return getServer( context ).getBoxManager().retrieveFilteredQueueHistory( ( Filter ) filter );
		}
		catch ( Exception e ) {
			throw new PnutsException( e, context );
		}
	}
}
