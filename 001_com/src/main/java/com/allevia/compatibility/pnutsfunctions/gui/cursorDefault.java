/*
 * Lets a script restore the default cursor by asking the current FormEnvironment to show it. It
 * takes no arguments and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function cursorDefault
 * Set the cursor image to default mode.
 */
public class cursorDefault extends PnutsFunctionEx {

    /**
     * Construct
     */
    public cursorDefault() {
        // Zero is the only accepted argument count.
        super("cursorDefault", new int[] { 0 }, "cursorDefault()");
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
            // Any exception here, including a cast failure when the environment is not a
            // FormEnvironment, is rethrown as a PnutsException tied to the context.
            FormEnvironment env = (FormEnvironment) getEnvironment(context);
            env.showDefaultCursor();
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }

        return null;
    }
}
