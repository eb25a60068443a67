/*
 * Returns every box in the historical source whose name equals the single string argument,
 * selected through BoxFilter.forBoxNameEqualTo.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.BoxFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getHistoricalBoxesByName extends PnutsFunctionEx {

	public getHistoricalBoxesByName() {
		super( "getHistoricalBoxesByName", new int[] { 1 }, "getHistoricalBoxesByName(String name)" );
	}

	protected Object exec( Object[] args, Context context ) {
		boolean doExec = defined( args.length );
		if ( !doExec ) {
			undefined( args, context );
			return null;
		}

		try {
			BoxFilter filter = new BoxFilter( getServer( context ) );
			// read from the historical object source
			filter.setObjectSource( ( short ) 3 );
			filter.forBoxNameEqualTo( ( String ) args[0] );

			List boxes = getServer( context ).getBoxManager().getObjects( filter );
			// The manager's list is copied into a new Vector, so the script gets its own container
			// and changes to it do not touch the manager's list; an empty result gives an empty
			// Vector.
			return new Vector( boxes );
		}
		catch ( Exception e ) {
			throw new PnutsException( e, context );
		}
	}
}
