/*
 * Clears cached properties for a script, first on the environment itself. Then, when that
 * environment is a FormEnvironment, it also clears them on the form active in the given context.
 * The function always returns null.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Function to clear the property cache
 * 
 */
public class clearAllProperty extends PnutsFunctionEx {

	/**
	 * Constructor
	 * 
	 */
	public clearAllProperty() {
		super("clearAllProperty", new int[] { 0 },
				"clearAllProperty()");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object
	 * [], pnuts.lang.Context)
	 */
	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}
		// This call runs outside the try, so a failure here propagates as is instead of being
		// wrapped in a PnutsException.
		this.getEnvironment(ctx).clearProperty();
		try {
			Environment env = getEnvironment(ctx);
			if (env instanceof FormEnvironment) {
				((FormEnvironment) env).getActiveForm(ctx).clearProperty();
			}
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
		return null;
	}
}
