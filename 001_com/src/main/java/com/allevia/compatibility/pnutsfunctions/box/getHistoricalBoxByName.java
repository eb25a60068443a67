/*
 * Looks up one box by name and site id in the historical source through a BoxFilter built here,
 * and returns the first match or null.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.BoxFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getHistoricalBoxByName extends PnutsFunctionEx {

	public getHistoricalBoxByName() {
		super( "getHistoricalBoxByName", new int[] { 2 }, "getHistoricalBoxByName(String name, String siteId)" );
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

			// Both arguments are cast to String, so a non-string argument throws
			// ClassCastException, which reaches the script as a PnutsException.
			String name = ( String ) args[0];
			String siteId = ( String ) args[1];
			filter.addSearchBy( ( short ) 3, ( short ) 1, name );
			ManagerSupport.addSearchSiteIdBy( filter, ( short ) 1, siteId );

			List boxes = getServer( context ).getBoxManager().getObjects( filter );
			// With several matches only the first in list order is returned; no match yields null.
			return ( boxes.size() > 0 ) ? boxes.get( 0 ) : null;
		}
		catch ( Exception e ) {
			throw new PnutsException( e, context );
		}
	}
}
