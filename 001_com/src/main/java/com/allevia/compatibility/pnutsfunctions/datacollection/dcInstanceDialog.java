package com.allevia.compatibility.pnutsfunctions.datacollection;

import com.allevia.compatibility.pnuts.NotImplementedException;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This function is not implemented.
 */
public class dcInstanceDialog extends PnutsFunctionEx {

	/**
	 * Constructs the dcInstanceDialog function.
	 */
	public dcInstanceDialog() {
		// The two arguments are checked only for count and are otherwise never used.
		super("dcInstanceDialog", new int[] { 2}, "dcInstanceDialog(RuntimeDCS rdcs, DCInstance dci)");
	}

	/**
	 * Since this function is not implemented, an exception is thrown whenever it is called with valid arguments.
	 * 
	 * @param args a runtime DCS instance and a data collection instance
	 * @param ctx the context in which the function is called
	 * @return the null object if the arguments are not valid
	 * @throws PnutsException always will throw a PnutsException with a NotImplementedException as the cause
	 */
	protected Object exec(Object[] args, Context ctx) {
		// With a wrong argument count it returns null; with a correct count it always throws.
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		} else {
			throw new PnutsException(new NotImplementedException(), ctx);
		}
	}
}
