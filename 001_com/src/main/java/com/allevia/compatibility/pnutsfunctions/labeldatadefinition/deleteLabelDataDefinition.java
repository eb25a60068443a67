/*
 * Pnuts script function that deletes the one LabelDataDefinition passed in by calling that
 * object's own delete method. It returns that method's result, and any exception, including a
 * wrong argument type, reaches the script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.labeldatadefinition;

import com.allevia.compatibility.client.LabelDataDefinition;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>
 * deleteLabelDataDefinition(LabelDataDefinition labelDataDefinition);
 * </code>
 */
public class deleteLabelDataDefinition extends PnutsFunctionEx {
    public deleteLabelDataDefinition() {
        super("deleteLabelDataDefinition", new int[]{1}, "deleteLabelDataDefinition(LabelDataDefinition labelDataDefinition)");
    }


    protected Object exec(Object[] args, Context context) {
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }

        try {
            LabelDataDefinition labelDataDefinition = (LabelDataDefinition) args[0];
            // Both delete arguments are passed as null. A null script argument makes this call
            // throw NullPointerException, which is wrapped like any other failure.
            return labelDataDefinition.delete(null, null);
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }
    }

}
