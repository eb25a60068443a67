/*
 * Creates and returns a new ComboBox configured with style 1. It takes no arguments and does not
 * attach the box to any form.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.ComboBox;

import pnuts.lang.Context;

/**
 * pnuts function dropDown
 */
public class dropDown extends PnutsFunctionEx {

    /**
     * Construct
     */
    public dropDown() {
        super("dropDown", new int[] { 0 }, "dropDown()");
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object[], pnuts.lang.Context)
     */
    protected Object exec(Object[] args, Context context) {
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }
        // A fresh instance is made on each call, so two calls give two independent combo boxes.
        ComboBox cb = new ComboBox();
        // style 1: drop-down
        cb.setStyle(1);
        return cb;
    }
}
