/*
 * Shows a message box with an OK button, using a caption and a message from the script, through
 * the FormEnvironment. Outside that environment it fails with a PnutsException. It returns null.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function dialogOk
 * dialogOk("title", "message") - displays a message box with ok button.
 */
public class dialogOk extends PnutsFunctionEx {

    /**
     * Construct
     */
    public dialogOk() {
        super("dialogOk", new int[] { 2 }, "dialogOk(String caption, String msg)");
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
            // Any other environment type gets a plain Exception with a descriptive message, which
            // the catch converts into a PnutsException.
            if (getEnvironment(context) instanceof FormEnvironment) {
                FormEnvironment env = (FormEnvironment) getEnvironment(context);
                // The caption comes from index 0 and the message from index 1; a non-String in
                // either fails the cast and is wrapped.
                env.dialogOk((String) args[0], (String) args[1]);
            } else {
                throw new Exception("dialogOk is not valid in this environment");
            }
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }

        return null;
    }
}
