/*
 * Creates and returns a new, unconfigured Edit control to a script. It takes no arguments and adds
 * the control to no form.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Edit;

import pnuts.lang.Context;

/**
 * pnuts function edit
 */
public class edit extends PnutsFunctionEx {

    /**
     * Construct
     */
    public edit() {
        super("edit", new int[] { 0 }, "edit()");
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object[], pnuts.lang.Context)
     */
    protected Object exec(Object[] args, Context context) {
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }
        // Each call produces a separate instance.
        Edit e = new Edit();
        return e;
    }
}
