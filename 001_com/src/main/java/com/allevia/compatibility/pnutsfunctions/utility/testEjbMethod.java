/*
 * Forwards a test call to the server's utility manager's testEjbMethod with a duration, a return
 * size and a throw flag. The two numbers are truncated to int and the flag must be a Boolean.
 * Failures of any kind reach the script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Perform a runtime test of the EJB.
 */
public class testEjbMethod extends PnutsFunctionEx
{
	/**
	 * Constructor.
	 */
	public testEjbMethod() {
                super("testEjbMethod", new int[] {3}, "testEjbMethod(int methodDuration, int returnByteSize, boolean throwException)");
        }

        protected Object exec(Object[] args, Context context) {
            if (!defined(args.length)) { undefined(args, context); return null; }
	        try {
				if (args.length != 3) return null;
		        // Any Number is accepted; intValue truncates, so 2.9 becomes 2.
		        int methodDuration = ((Number)args[0]).intValue();
				int returnByteSize = ((Number)args[1]).intValue();
				// A non-Boolean flag throws ClassCastException, which is wrapped below.
				boolean throwException = ((Boolean)args[2]).booleanValue();
				
                // The manager's result is returned to the script as is.
                return getServer(context).getUtilityManager().testEjbMethod(methodDuration, returnByteSize, throwException);
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
	}
}
