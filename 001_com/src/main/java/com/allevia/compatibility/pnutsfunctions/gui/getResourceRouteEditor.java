/*
 * Exposes getResourceRouteEditor(name [, form]) to Pnuts and returns the ResourceRouteEditor
 * control with that name. The form comes from the second argument if one is given, else from the
 * environment's active form for this context.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.controls.ResourceRouteEditor;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function getResourceRouteEditor
 */
public class getResourceRouteEditor extends PnutsFunctionEx {

    /**
     * Construct
     */
    public getResourceRouteEditor() {
        super("getResourceRouteEditor", new int[] { 1, 2 }, "getResourceRouteEditor(String name [, Form form])");
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object[], pnuts.lang.Context)
     */
    protected Object exec(Object[] args, Context context) {
        // When defined rejects the number of arguments, the call is handed to undefined and null
        // is returned before any environment or form is touched.
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }

        try {
            Form form = null;
            if (args.length == 2) {
                form = (Form) args[1];
            } else {
                FormEnvironment env = (FormEnvironment) getEnvironment(context);
                form = env.getActiveForm(context);
            }
            String name = (String) args[0];
            return form.findNamedControl(ResourceRouteEditor.class, name);
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }
    }
}
