/*
 * Lists the boxes matched by a script-supplied filter after resolving it against Box and forcing
 * historical mode; the list from the box manager's getObjects is handed back to the script as
 * returned, without copying.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Box;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredHistoricalBoxes extends PnutsFunctionEx {

	public getFilteredHistoricalBoxes() {
		super( "getFilteredHistoricalBoxes", new int[] { 1 }, "getFilteredHistoricalBoxes(Object filter)" );
	}

	protected Object exec( Object[] args, Context context ) {
		boolean doExec = defined( args.length );
		if ( !doExec ) {
			undefined( args, context );
			return null;
		}

		try {
			Filter filter = retrieveFilterFromArgument( args[0], Box.class, context );
			// A null filter bypasses this and reaches getObjects as null.
			if ( filter instanceof Filter ) {
				(filter).setHistorical( true );
			}

			return getServer( context ).getBoxManager().getObjects( filter );
		}
		catch ( Exception e ) {
			throw new PnutsException( e, context );
		}
	}
}
