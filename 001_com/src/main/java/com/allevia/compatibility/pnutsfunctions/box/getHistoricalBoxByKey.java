/*
 * Looks up one box by numeric key and site id in the historical source, using a BoxFilter built
 * here, and returns the first match or null.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.BoxFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getHistoricalBoxByKey extends PnutsFunctionEx {

	public getHistoricalBoxByKey() {
		super( "getHistoricalBoxByKey", new int[] { 2 }, "getHistoricalBoxByKey(long boxKey, String siteId)" );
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

			// The Number cast lets a script pass any numeric type; anything else throws and
			// becomes a PnutsException.
			long key = ( ( Number ) args[0] ).longValue();
			String siteId = ( String ) args[1];
			filter.addSearchBy( ( short ) 2, ( short ) 1, key );
			ManagerSupport.addSearchSiteIdBy( filter, ( short ) 1, siteId );

			List boxes = getServer( context ).getBoxManager().getObjects( filter );
			// With several matches only the first in list order is returned; an empty list gives
			// null.
			return ( boxes.size() > 0 ) ? boxes.get( 0 ) : null;
		}
		catch ( Exception e ) {
			throw new PnutsException( e, context );
		}
	}
}
