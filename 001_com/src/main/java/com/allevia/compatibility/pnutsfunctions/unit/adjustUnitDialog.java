/*
 * Registers the one-argument script function adjustUnitDialog, which does no work: once its
 * argument count is accepted, it raises a PnutsException that wraps NotImplementedException.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.pnuts.NotImplementedException;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class adjustUnitDialog extends PnutsFunctionEx {
    public adjustUnitDialog() {
        super("adjustUnitDialog", new int[]{1}, "adjustUnitDialog(Unit unit)");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        // Every accepted call ends here, so scripts calling this function always get an error.
        throw new PnutsException(new NotImplementedException(), cx);
    }
}
