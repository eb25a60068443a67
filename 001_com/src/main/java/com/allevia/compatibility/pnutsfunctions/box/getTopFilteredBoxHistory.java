/*
 * Runs a step history query capped to a row count; the filter argument may be a named filter's
 * name, a NamedFilter or a Filter, and it is unwrapped in that order before setMaxRows and
 * retrieveFilteredStepHistory.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getTopFilteredBoxHistory extends PnutsFunctionEx {

	public getTopFilteredBoxHistory() {
		super( "getTopFilteredBoxHistory", new int[] { 2 }, "getTopFilteredBoxHistory(int count, Object filter)" );
	}

	protected Object exec( Object[] args, Context context ) {
		boolean doExec = defined( args.length );
		if ( !doExec ) {
			undefined( args, context );
			return null;
		}

		try {
			Object filter = args[1];
			// A string is looked up in the named filter manager, and the result falls through to
			// the NamedFilter check below, so both steps can apply in one call.
			if ( filter instanceof String ) {
				filter = getServer( context ).getNamedFilterManager().getObject( ( String )filter );
			}
			if ( filter instanceof NamedFilter ) {
				filter = ( (NamedFilter)filter ).getFilter();
			}
			if ( filter instanceof Filter ) {
				( (Filter)filter ).setMaxRows( ( ( Number )args[0] ).intValue() );
			}
			return getServer( context ).getBoxManager().retrieveFilteredStepHistory( ( Filter ) filter );
		}
		catch ( Exception e ) {
			throw new PnutsException( e, context );
		}
	}
}
