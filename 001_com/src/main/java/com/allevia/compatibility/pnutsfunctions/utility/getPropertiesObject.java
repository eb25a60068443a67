/*
 * Gives scripts a new, empty java.util.Properties on each call, for example to pass as the info
 * argument of getOdbcConnection. It takes no arguments.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Properties;

import pnuts.lang.Context;

public class getPropertiesObject extends PnutsFunctionEx {
    public getPropertiesObject() {
        super("getPropertiesObject", new int[]{0}, "getPropertiesObject()");
    }
    
    protected Object exec(Object[] args, Context ctx) {
        if( !defined(args.length) ) { undefined(args, ctx); return null; }
        return new Properties();
    }
}
