package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Pnuts function to close a Form.
 * <p>
 * The usage is<br>
 * <tt>closeForm()</tt><br>
 * for example:
 * <p>
 * <tt>closeForm();</tt>
 */
public class closeForm extends PnutsFunctionEx {
    /**
     * Constructor
     */
    public closeForm() {
        // Accepts zero arguments only.
        super("closeForm", new int[]{0}, "closeForm()");
    }

    /**
     * Execution method for this Pnuts function.
     *
     * @param args array of arguments for this function
     * @param c    pnuts context
     * @return null
     */
    @Override
    protected Object exec(final Object[] args, final Context c) {
        if (!defined(args.length)) {
            undefined(args, c);
            return null;
        }

        // Outside a form environment the cast fails and is rethrown as PnutsException.
        try {
            ((FormEnvironment) getEnvironment(c)).closeForm();
        } catch (Exception e) {
            throw new PnutsException(e, c);
        }
        return null;
    }
}
