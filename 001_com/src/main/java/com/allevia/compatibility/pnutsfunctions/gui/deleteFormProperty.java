/*
 * Removes a named property from a form. The script passes either just the name, which targets the
 * environment's active form, or a form followed by the name. Errors are rethrown as
 * PnutsException, and the call returns null.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Form;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function deleteFormProperty
 */
public class deleteFormProperty extends PnutsFunctionEx {

    /**
     * Construct
     */
    public deleteFormProperty() {
        super("deleteFormProperty", new int[] { 1, 2 }, "deleteFormProperty([Form form], String name)");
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
            // With one argument the name sits at index 0 and the target is the active form. With
            // two, the form comes first and the name moves to index 1.
            if (args.length == 1) {
                FormEnvironment env = (FormEnvironment) getEnvironment(context);
                Form form = env.getActiveForm(context);
                form.deleteProperty((String) args[0]);
            } else if (args.length == 2) {
                Form form = (Form) args[0];
                form.deleteProperty((String) args[1]);
            }
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }
        return null;
    }
}
