/*
 * Switches the form environment's automatic cursor mode on or off, according to the one Boolean
 * argument a script passes, and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function cursorAutoMode
 * Turn the automatic cursor mode on or off.
 */
public class cursorAutoMode extends PnutsFunctionEx {

    /**
     * Construct
     */
    public cursorAutoMode() {
        super("cursorAutoMode", new int[] { 1 }, "cursorAutoMode(boolean flag)");
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object[], pnuts.lang.Context)
     */
    protected Object exec(Object[] args, Context context) {
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }

        // This cast sits outside the try, so a non-Boolean argument throws ClassCastException
        // directly instead of being wrapped in a PnutsException.
        Boolean flag = (Boolean) args[0];

        try {
            // If the environment is not a FormEnvironment, this cast fails and the failure is
            // rethrown as a PnutsException.
            FormEnvironment env = (FormEnvironment) getEnvironment(context);
            env.setCursorAutoMode(flag);
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }

        return null;
    }
}
