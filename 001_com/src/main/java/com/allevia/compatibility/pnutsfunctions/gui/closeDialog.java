package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Pnuts function to close the current dialog window, and return to the current form
 * <p>
 * The usage is<br>
 * <tt>closeDialog(retCode);</tt><br>
 * for example:<br>
 * <tt>closeDialog(1);</tt>
 */
public class closeDialog extends PnutsFunctionEx {

    /**
     * constructor
     */
    public closeDialog() {
        // Exactly one argument, the return code passed to the dialog.
        super("closeDialog", new int[]{1}, "closeDialog(int value)");
    }

    /**
     * exec
     *
     * @param args - array of arguments
     * @param ctx  pnuts context
     * @return result object of function operation.
     */
    protected Object exec(final Object args[], final Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        // Outside a form environment, or with a non-Integer argument, a ClassCastException arises
        // and is rethrown as PnutsException.
        try {
            ((FormEnvironment) getEnvironment(ctx)).closeDialog((Integer) args[0]);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
        return null;
    }

    /**
     * toString
     */
    @Override
    public String toString() {
        // Describes the function's signature.
        return "function closeDialog(int value)";
    }
}
