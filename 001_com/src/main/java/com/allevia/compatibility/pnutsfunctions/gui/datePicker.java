package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.DateTimePicker;

import pnuts.lang.Context;

/**
 * pnuts function datePicker
 * creates a date picker
 */
public class datePicker extends PnutsFunctionEx {

    /**
     * Construct
     */
    public datePicker() {
        super("datePicker", new int[] { 0 }, "datePicker()");
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object[], pnuts.lang.Context)
     */
    protected Object exec(Object[] args, Context context) {
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }
        // Returns an unattached control; the caller is responsible for placing it on a form.
        DateTimePicker dp = new DateTimePicker();
        // format 0: date picker format
        dp.setFormat(0);
        return dp;
    }
}
