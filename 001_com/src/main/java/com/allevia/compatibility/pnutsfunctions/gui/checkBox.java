package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.CheckBox;

import pnuts.lang.Context;

/**
 * Pnuts function to create a Check Box component.
 * <p>
 * The usage is <br>
 * <tt>checkBox()</tt><br>
 * for example:<br>
 * <tt>checkBox();</tt>
 */
public class checkBox extends PnutsFunctionEx {
    /**
     * Constructor for the function
     */
    public checkBox() {
        // Accepts zero arguments only. Each call creates a new, separate check box.
        super("checkBox", new int[]{0}, "checkBox()");
    }

    /**
     * Execution method for the function
     *
     * @param args array of arguments for checkBox function
     * @param ctx  execution context
     * @return returns the new check box
     */
    @Override
    protected Object exec(final Object[] args, final Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        // The box is returned without being added to any form.
        return new CheckBox();
    }
}
