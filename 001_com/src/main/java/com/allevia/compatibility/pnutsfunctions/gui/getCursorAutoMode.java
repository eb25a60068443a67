/*
 * Exposes to Pnuts scripts, as getCursorAutoMode(), the automatic cursor mode setting kept by the
 * script's form environment. It takes no arguments and passes the environment's value back
 * unchanged.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function getCursorAutoMode
 * Whether the automatic cursor mode is on.
 */
public class getCursorAutoMode extends PnutsFunctionEx {

    /**
     * Construct
     */
    public getCursorAutoMode() {
        super("getCursorAutoMode", new int[] { 0 }, "getCursorAutoMode()");
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object[], pnuts.lang.Context)
     */
    protected Object exec(Object[] args, Context context) {
        // When defined rejects the argument count, undefined handles the call and null is returned
        // without touching the environment.
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }

        try {
            FormEnvironment env = (FormEnvironment) getEnvironment(context);
            return env.getCursorAutoMode();
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }
    }
}
