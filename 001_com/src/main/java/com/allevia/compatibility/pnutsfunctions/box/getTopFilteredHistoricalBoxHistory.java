/*
 * Runs a step history query in historical mode with a row cap; the second argument is reduced from
 * a filter name or NamedFilter to a Filter, which then gets both the cap and the historical flag.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getTopFilteredHistoricalBoxHistory extends PnutsFunctionEx {

	public getTopFilteredHistoricalBoxHistory() {
		super(
				"getTopFilteredHistoricalBoxHistory",
				new int[] { 2 },
				"getTopFilteredHistoricalBoxHistory(int count, Object filter)"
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
			if ( filter instanceof String ) {
				filter = getServer( context ).getNamedFilterManager().getObject( ( String )filter );
			}
			if ( filter instanceof NamedFilter ) {
				filter = ( (NamedFilter)filter ).getFilter();
			}
			// Both settings go onto the one Filter object that is then passed to
			// retrieveFilteredStepHistory; a value that is not a Filter skips both and fails the
			// cast below.
			if ( filter instanceof Filter ) {
				( (Filter)filter ).setMaxRows( ( ( Number )args[0] ).intValue() );
				(( Filter ) filter ).setHistorical( true );
			}
			return getServer( context ).getBoxManager().retrieveFilteredStepHistory( ( Filter ) filter );
		}
		catch ( Exception e ) {
			throw new PnutsException( e, context );
		}
	}
}
