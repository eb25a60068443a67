package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Form;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function getFormProperty
 * Get a user property of a form.
 */
public class getFormProperty extends PnutsFunctionEx {

    /**
     * Construct
     */
    public getFormProperty() {
        super("getFormProperty", new int[] { 1, 2 }, "getFormProperty([Form form], String key)");
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object[], pnuts.lang.Context)
     */
    protected Object exec(Object[] args, Context context) {
        // Counts that defined() rejects are passed to undefined(), and the call then yields null.
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }
        try {
            // With one argument the form is the active form and args[0] is the key; with two, the
            // form comes first and the key second.
            if (args.length == 1) {
                FormEnvironment env = (FormEnvironment) getEnvironment(context);
                Form form = env.getActiveForm(context);
                // A null active form throws NullPointerException here, rethrown as PnutsException.
                return form.getProperty((String) args[0]);
            }
            // With two arguments args[0] must be a Form; anything else fails the cast and becomes
            // a PnutsException.
            Form form = (Form) args[0];
            return form.getProperty((String) args[1]);
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }
    }
}
