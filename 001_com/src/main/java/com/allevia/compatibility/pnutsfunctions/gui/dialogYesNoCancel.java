/*
 * Shows a Yes/No/Cancel message box through the FormEnvironment, using a caption and a message.
 * The pressed button's code is returned to the script as an Integer. Outside a FormEnvironment the
 * call fails with a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function dialogYesNoCancel
 */
public class dialogYesNoCancel extends PnutsFunctionEx {

    /**
     * Construct
     */
    public dialogYesNoCancel() {
        super("dialogYesNoCancel", new int[] { 2 }, "dialogYesNoCancel(String caption, String msg)");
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
                // The caption is at index 0 and the message at index 1. The returned code is
                // passed through uninterpreted from the environment.
                int result = env.dialogYesNoCancel((String) args[0], (String) args[1]);
                return new Integer(result);
            } else {
                // This plain Exception is caught below and rethrown as a PnutsException, as are
                // cast failures on the arguments.
                throw new Exception("dialogYesNoCancel is not valid in this environment");
            }

        } catch (Exception e) {
            throw new PnutsException(e, context);
        }
    }
}
