/*
 * Script function that returns a new Object array of a requested size, accepting the size as an
 * Integer, Long or Short; any other argument type, including null, is handed to undefined.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createArray extends PnutsFunctionEx {
    public createArray() {
        super("createArray", new int[] { 1 }, "createArray(int size)");
    }

    protected Object  exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        boolean bExec = false;
        int size = 0;
        if (args[0] instanceof Integer) {
            size = ((Integer)args[0]).intValue();
            bExec = true;
        }
        else if (args[0] instanceof Long) {
            // Long is narrowed with intValue, so values outside the int range wrap around rather
            // than fail.
            size = ((Long)args[0]).intValue();
            bExec = true;
        }
        else if (args[0] instanceof Short) {
            size = ((Short)args[0]).intValue();
            bExec = true;
        }
        if (bExec) {
            Object[] array = null;
            // Negative sizes are clamped, so createArray(-5) returns an empty array instead of
            // throwing NegativeArraySizeException.
            if (size < 0) {
                size = 0;
            }
            array = new Object[size];
            return array;
        }
        else {
            undefined(args, ctx);
            return null;
        }
    }
}
