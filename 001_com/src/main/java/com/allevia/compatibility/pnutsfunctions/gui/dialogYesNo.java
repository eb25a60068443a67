package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function dialogYesNo
 * i = dialogYesNo("title", "message") - displays a message box with yes and no button
 * and returns the pressed button's code.
 */
public class dialogYesNo extends PnutsFunctionEx {

    /**
     * Construct
     */
    public dialogYesNo() {
        super("dialogYesNo", new int[] { 2 }, "dialogYesNo(String caption, String msg)");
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
            // Only form environments can show dialogs; others reach the exception in the else
            // branch.
            if (getEnvironment(context) instanceof FormEnvironment) {
                FormEnvironment env = (FormEnvironment) getEnvironment(context);
                int result = env.dialogYesNo((String) args[0], (String) args[1]);
                // The pressed button's code is boxed as an Integer for the script.
                return new Integer(result);
            } else {
                throw new Exception("dialogYesNo is not valid in this environment");
            }

        } catch (Exception e) {
            throw new PnutsException(e, context);
        }
    }
}
