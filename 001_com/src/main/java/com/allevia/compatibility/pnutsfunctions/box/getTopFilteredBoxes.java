/*
 * Fetches boxes through a filter capped to a row count; the filter argument is resolved from a
 * name or NamedFilter to a Filter, limited with setMaxRows and given to the box manager's
 * getObjects.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getTopFilteredBoxes extends PnutsFunctionEx {

	public getTopFilteredBoxes() {
		super( "getTopFilteredBoxes", new int[] { 2 }, "getTopFilteredBoxes(int count, Object filter)" );
	}

	protected Object exec( Object[] args, Context context ) {
		boolean doExec = defined( args.length );
		if ( !doExec ) {
			undefined( args, context );
			return null;
		}

		try {
			Object filter = args[1];
			if ( filter instanceof String ) {
				// If the manager returns null for this name, the later checks skip it and
				// getObjects receives null.
				filter = getServer( context ).getNamedFilterManager().getObject( ( String )filter );
			}
			if ( filter instanceof NamedFilter ) {
				filter = ( (NamedFilter)filter ).getFilter();
			}
			if ( filter instanceof Filter ) {
				( (Filter)filter ).setMaxRows( ( ( Number )args[0] ).intValue() );
			}
			return getServer( context ).getBoxManager().getObjects( ( Filter ) filter );
		}
		catch ( Exception e ) {
			throw new PnutsException( e, context );
		}
	}
}
