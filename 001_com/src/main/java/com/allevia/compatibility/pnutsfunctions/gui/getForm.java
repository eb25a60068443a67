package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function getForm
 * Loads the named form of the site, to be shown with showAsForm or showAsDialog.
 */
public class getForm extends PnutsFunctionEx {

    /**
     * Construct
     */
    public getForm() {
        super("getForm", new int[] { 1 }, "getForm(String name)");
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
            FormEnvironment env = (FormEnvironment) getEnvironment(context);
            // A name that is not a String fails the cast and reaches the script as a
            // PnutsException.
            return env.loadForm((String) args[0]);
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }
    }
}
