package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function getCurrentForm
 * The form of the innermost open dialog, else the form shown in the host.
 */
public class getCurrentForm extends PnutsFunctionEx {

    /**
     * Construct
     */
    public getCurrentForm() {
        super("getCurrentForm", new int[] { 0 }, "getCurrentForm()");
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

        // Every failure, cast errors included, reaches the script as a PnutsException tied to this
        // context.
        try {
            FormEnvironment env = (FormEnvironment) getEnvironment(context);
            return env.getCurrentForm();
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }
    }
}
