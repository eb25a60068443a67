/*
 * Returns the names of the boxes currently held in the box manager's cache as a String array, one
 * entry per cached box, in the order of the cache list.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.client.Box;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLoadedBoxNames extends PnutsFunctionEx {

	public getLoadedBoxNames() {
		super( "getLoadedBoxNames", new int[] { 0 }, "getLoadedBoxNames()" );
	}

	protected Object exec( Object[] args, Context context ) {
		boolean doExec = defined( args.length );
		if ( !doExec ) {
			undefined( args, context );
			return null;
		}

		try {
			List cachedBoxes = getServer( context ).getBoxManager().getCachedObjects();
			String[] arr = new String[cachedBoxes.size()];
			for ( int i = 0; i < cachedBoxes.size(); i++ ) {
				// Each cached element must be a Box; any other type throws ClassCastException,
				// which is reported as a PnutsException.
				arr[i] = ( (Box) cachedBoxes.get( i ) ).getName();
			}

			return arr;
		}
		catch ( Exception e ) {
			throw new PnutsException( e, context );
		}
	}
}
