/*
 * Pnuts script function with no arguments that returns the label data definitions the server's
 * manager yields for an unfiltered query. Any failure is rethrown as a PnutsException tied to the
 * script context.
 */
package com.allevia.compatibility.pnutsfunctions.labeldatadefinition;

import com.allevia.compatibility.client.LabelDataDefinitionFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * getAllLabelDataDefinitions()
 */
public class getAllLabelDataDefinitions extends PnutsFunctionEx {
    public getAllLabelDataDefinitions() {
        super("getAllLabelDataDefinitions", new int[]{0}, "getAllLabelDataDefinitions()");
    }

    protected Object exec(Object[] args, Context context) {
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }
        try {
            // The cast tells the compiler which getObjects overload receives the null argument.
            return getServer(context).getLabelDataDefinitionManager().getObjects((LabelDataDefinitionFilter)null);
       } catch (Exception e) {
            throw new PnutsException(e, context);
        }
     }
}
