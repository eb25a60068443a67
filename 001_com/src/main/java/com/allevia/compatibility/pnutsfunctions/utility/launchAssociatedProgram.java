/*
 * Opens a file with the program Windows associates with it, by running rundll32 with the url.dll
 * FileProtocolHandler entry point. The path is appended to the command string as given. The
 * started process is not waited on, and the function returns null.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class launchAssociatedProgram extends PnutsFunctionEx {
    public launchAssociatedProgram() {
        super("launchAssociatedProgram", new int[]{1}, "launchAssociatedProgram(String filePath)");
    }
    
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) { undefined(args, ctx); return null; }
        try {
            String filepath = (String) args[0];
            String cmd = "rundll32 url.dll,FileProtocolHandler " + filepath;
            Runtime.getRuntime().exec(cmd);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
        return null;
    }
}
