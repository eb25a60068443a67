/*
 * Registers the zero-argument script function createStandAloneUnitDialog. Once its argument count
 * is accepted, it only raises a PnutsException that wraps NotImplementedException.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.pnuts.NotImplementedException;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createStandAloneUnitDialog extends PnutsFunctionEx {
    public createStandAloneUnitDialog() {
        super("createStandAloneUnitDialog", new int[]{0}, "createStandAloneUnitDialog()");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        // Every accepted call ends here, so this function never returns a value.
        throw new PnutsException(new NotImplementedException(), cx);
    }
}
