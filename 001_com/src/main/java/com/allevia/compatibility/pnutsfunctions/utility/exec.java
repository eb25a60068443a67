/*
 * Script function that starts an operating-system process from one command string and returns the
 * Process object to the script. Runtime.exec splits the string into the program and its arguments
 * on whitespace.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class exec extends PnutsFunctionEx {
    public exec() {
        super("exec", new int[] { 1 }, "exec(String execPath)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        try {
            String execPath = (String) args[0];
            // A null or empty command returns null without starting anything.
            if (execPath == null || execPath.length() <= 0)
                return null;
            Process p = Runtime.getRuntime().exec(execPath);
            return p;
        }
        catch (Exception ex) {
            throw new PnutsException(ex, ctx);
        }
    }
}
