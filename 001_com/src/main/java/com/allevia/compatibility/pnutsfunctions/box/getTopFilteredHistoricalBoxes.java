/*
 * Fetches boxes in historical mode with a row cap; the filter argument may be a name, a
 * NamedFilter or a Filter, and it is unwrapped to a Filter that receives both the cap and the
 * historical flag.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getTopFilteredHistoricalBoxes extends PnutsFunctionEx {

	public getTopFilteredHistoricalBoxes() {
		super(
				"getTopFilteredHistoricalBoxes",
				new int[] { 2 },
				"getTopFilteredHistoricalBoxes(int count, Object filter)"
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
			// The count is truncated by intValue, so 7.9 from a script gives a cap of 7.
			if ( filter instanceof Filter ) {
				( (Filter)filter ).setMaxRows( ( ( Number )args[0] ).intValue() );
				(( Filter ) filter ).setHistorical( true );
			}
			// A non-Filter value fails this cast; a null one is passed to getObjects as is.
			return getServer( context ).getBoxManager().getObjects( ( Filter ) filter );
		}
		catch ( Exception e ) {
			throw new PnutsException( e, context );
		}
	}
}
