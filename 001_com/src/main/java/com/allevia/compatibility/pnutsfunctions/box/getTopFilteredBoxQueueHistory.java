/*
 * Runs a queue history query limited to a given number of rows, first reducing a filter name or
 * NamedFilter to a Filter.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getTopFilteredBoxQueueHistory extends PnutsFunctionEx {

	public getTopFilteredBoxQueueHistory() {
		super("getTopFilteredBoxQueueHistory",new int[] { 2 },"getTopFilteredBoxQueueHistory(int count, Object filter)");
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
			// The cap is set only when a Filter results; for example, count 10 with a NamedFilter
			// sets max rows 10 on the Filter returned by getFilter.
			if ( filter instanceof Filter ) {
				( (Filter)filter ).setMaxRows( ( ( Number )args[0] ).intValue() );
			}
			// A value that is still not a Filter fails this cast and becomes a PnutsException;
			// null passes the cast unchanged.
			return getServer( context ).getBoxManager().retrieveFilteredQueueHistory( ( Filter )filter );
		}
		catch ( Exception e ) {
			throw new PnutsException( e, context );
		}
	}
}
