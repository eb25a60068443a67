/*
 * Script function that creates a work center class with the given name through the server's work
 * center class manager.
 */
package com.allevia.compatibility.pnutsfunctions.workcenterclass;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createWorkCenterClass extends PnutsFunctionEx
{
    public createWorkCenterClass() {
        super("createWorkCenterClass",
              new int[] {1},
              "createWorkCenterClass(String name)");
    }

    protected Object exec(Object args[], Context ctx) {

        if (! defined(args.length)) {
            undefined(args,ctx);
            return null;
        }

	// There is no try block here, so a ClassCastException from a non-String argument reaches the
	// caller unwrapped.
	return getServer(ctx).getWorkCenterClassManager().createWorkCenterClass((String) args[0]);
    }
}
