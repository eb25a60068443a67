/*
 * Shows an OK/Cancel message box through the FormEnvironment, using a caption and a message. The
 * code of the pressed button is returned to the script as an Integer. Outside a FormEnvironment
 * the call fails with a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function dialogOkCancel
 * i = dialogOkCancel("title", "message") - displays a message box with Ok and cancel button
 * and returns the pressed button's code.
 */
public class dialogOkCancel extends PnutsFunctionEx {

    /**
     * Construct
     */
    public dialogOkCancel() {
        super("dialogOkCancel", new int[] { 2 }, "dialogOkCancel(String caption, String msg)");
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
            if (getEnvironment(context) instanceof FormEnvironment) {
                FormEnvironment env = (FormEnvironment) getEnvironment(context);
                // The button code comes straight from the environment and is not interpreted here.
                // Scripts must compare it against the values the environment's dialogOkCancel
                // returns.
                int result = env.dialogOkCancel((String) args[0], (String) args[1]);
                // Boxing lets the primitive code travel back to the script as an Object.
                return new Integer(result);
            } else {
                // The plain Exception thrown here is caught just below and rethrown wrapped in a
                // PnutsException.
                throw new Exception("dialogOkCancel is not valid in this environment");
            }

        } catch (Exception e) {
            throw new PnutsException(e, context);
        }
    }
}
