/*
 * Lets a script switch to the wait cursor by asking the current FormEnvironment to show it. It
 * takes no arguments and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function cursorWait
 * Set the cursor image to wait mode.
 */
public class cursorWait extends PnutsFunctionEx {

    /**
     * Construct
     */
    public cursorWait() {
        // Zero is the only accepted argument count.
        super("cursorWait", new int[] { 0 }, "cursorWait()");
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
            // A cast failure when the environment is not a FormEnvironment, or any other
            // exception, is rethrown as a PnutsException tied to the context.
            FormEnvironment env = (FormEnvironment) getEnvironment(context);
            env.showWaitCursor();
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }

        return null;
    }
}
