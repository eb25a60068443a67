/*
 * Returns to a script the form that the FormEnvironment reports as active for the current context.
 * It takes no arguments.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function getActiveDsForm
 */
public class getActiveDsForm extends PnutsFunctionEx {

    /**
     * Construct
     */
    public getActiveDsForm() {
        super("getActiveDsForm", new int[] { 0 }, "getActiveDsForm()");
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object[], pnuts.lang.Context)
     */
    protected Object exec(Object[] args, Context context) {
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }

        try {
            FormEnvironment env = (FormEnvironment) getEnvironment(context);
            // The calling context is handed to the environment with the request. Any failure,
            // including the cast when the environment is not a FormEnvironment, surfaces as a
            // PnutsException.
            return env.getActiveForm(context);
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }
    }
}
