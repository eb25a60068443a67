/*
 * Returns the box manager's cached boxes to the script as a new Vector, so changes the script
 * makes to the returned container do not alter the manager's list.
 */
package com.allevia.compatibility.pnutsfunctions.box;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getLoadedBoxes extends PnutsFunctionEx {

	public getLoadedBoxes() {
		super( "getLoadedBoxes", new int[] { 0 }, "getLoadedBoxes()" );
	}

	protected Object exec( Object[] args, Context context ) {
		boolean doExec = defined( args.length );
		if ( !doExec ) {
			undefined( args, context );
			return null;
		}

		try {
			List allBoxes = getServer( context ).getBoxManager().getCachedObjects();
			// An empty cache yields an empty Vector.
			return new Vector( allBoxes );
		}
		catch ( Exception e ) {
			throw new PnutsException( e, context );
		}
	}
}
