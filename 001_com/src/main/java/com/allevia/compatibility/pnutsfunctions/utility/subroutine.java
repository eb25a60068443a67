/*
 * Calls a named subroutine through the script environment, passing zero to four further arguments.
 * The first argument is the name and the rest go by position to the environment's subroutine
 * method of matching arity. Any exception, including a non-String name, is rethrown as a
 * PnutsException bound to the calling context.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Evaluate subroutine
 */
public class subroutine extends PnutsFunctionEx
{
	/**
	 * Constructor.
	 */
	public subroutine() {
                super("subroutine", new int[] {1, 2, 3, 4, 5}, "subroutine(String name [,Object arg1 [, Object arg2 [, Object arg3 [, Object arg4]]]])");
        }

        protected Object exec(Object[] args, Context context) {
            if (!defined(args.length)) { undefined(args, context); return null; }

			// Stays null if the argument count is outside 1 to 5, since no branch then runs.
			Object ret = null;
            
	        try {
				if (args.length == 1) {
		        	ret = getEnvironment(context).subroutine(context, (String)args[0]);
				}
				else if (args.length == 2) {
					ret = getEnvironment(context).subroutine(context, (String)args[0], args[1]);
				}
				else if (args.length == 3) {
					ret = getEnvironment(context).subroutine(context, (String)args[0], args[1], args[2]);
				}
				else if (args.length == 4) {
					ret = getEnvironment(context).subroutine(context, (String)args[0], args[1], args[2], args[3]);
				}
				else if (args.length == 5) {
					ret = getEnvironment(context).subroutine(context, (String)args[0], args[1], args[2], args[3], args[4]);
				}
				// Whatever the environment's subroutine call returns is handed back unchanged to
				// the script.
				return ret;
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
	}
}
