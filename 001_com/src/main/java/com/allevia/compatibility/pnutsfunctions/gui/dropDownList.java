/*
 * Creates and returns a new ComboBox configured with style 2. It differs from the dropDown
 * function only in that style value, and it attaches the box to no form.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.ComboBox;

import pnuts.lang.Context;

/**
 * pnuts function dropDownList
 */
public class dropDownList extends PnutsFunctionEx {

    /**
     * Construct
     */
    public dropDownList() {
        super("dropDownList", new int[] { 0 }, "dropDownList()");
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object[], pnuts.lang.Context)
     */
    protected Object exec(Object[] args, Context context) {
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }
        // Each call yields a separate, independent combo box.
        ComboBox cb = new ComboBox();
        // style 2: drop-down list
        cb.setStyle(2);
        return cb;
    }
}
