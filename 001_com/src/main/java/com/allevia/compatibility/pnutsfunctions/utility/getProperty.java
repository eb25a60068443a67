/*
 * Looks up a single named property in the script environment and returns its value. The argument
 * must be a String, and no exception wrapping is done here.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class getProperty extends PnutsFunctionEx {
    
    public getProperty() {
        super("getProperty", new int[]{1}, "getProperty(String propName)");
    }
    
    protected Object exec(Object[] args, Context ctx) {
        if( !defined(args.length) ) { undefined(args, ctx); return null; }
        String propname = (String) args[0];
        return getEnvironment(ctx).getProperty(propname);
    }
}
