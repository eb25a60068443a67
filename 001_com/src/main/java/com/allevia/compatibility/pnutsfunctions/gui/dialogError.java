/*
 * Shows an error message box with the single string argument by delegating to the FormEnvironment.
 * In any other environment the call fails. It returns null.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function dialogError
 * dialogError("message") - displays an error message box.
 */
public class dialogError extends PnutsFunctionEx {

    /**
     * Construct
     */
    public dialogError() {
        super("dialogError", new int[] { 1 }, "dialogError(String msg)");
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
            // Outside a FormEnvironment, a plain Exception with a descriptive message is thrown.
            // The catch below wraps it in a PnutsException like any other failure.
            if (getEnvironment(context) instanceof FormEnvironment) {
                FormEnvironment env = (FormEnvironment) getEnvironment(context);
                // A non-String argument fails this cast and is wrapped the same way.
                env.dialogError((String) args[0]);
            } else {
                throw new Exception("dialogError is not valid in this environment");
            }
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }

        return null;
    }
}
