package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This class executes getIncompleteLots function. 
 */
public class getIncompleteLots extends PnutsFunctionEx {
	/**
	 * Creates new function
	 */
	public getIncompleteLots() {
		super(
			"getIncompleteLots",
			new int[] { 1, 2 },
			"getIncompleteLots(String partNumber) || getIncompleteLots(String bomName, String bomRevision");
	}
	
	/**
	 * Executes function and returns result
	 * 
	 * @param args function arguments
	 * @param ctx execution context
	 * @return function result
	 */
	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length))
		{
			undefined(args, ctx);
			return null;
		}
		try {			
			// Two arguments mean bom name and revision; one argument means a part number.
			if ( 2 == args.length )
				return getServer(ctx).getLotManager().getIncompleteLots( (String) args[0] , (String) args[1]);
			else
				return getServer(ctx).getLotManager().getIncompleteLots( (String) args[0] );
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
