/*
 * Script function that fetches one work center by its name from the server's work center manager.
 */
package com.allevia.compatibility.pnutsfunctions.workcenter;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getWorkCenterByName extends PnutsFunctionEx
{
    public getWorkCenterByName() {
        super("getWorkCenterByName",
              new int[] {1},
              "getWorkCenterByName(String name)");
    }

    protected Object exec(Object args[], Context ctx) {

	if (! defined(args.length)) {
            undefined(args,ctx);
            return null;
        }
	
	try {
	    // A non-String argument fails the cast, and the catch reports it as a PnutsException.
	    return getServer(ctx).getWorkCenterManager().getObject((String) args[0]);
	}
	catch (Exception e) {
	    throw new PnutsException(e, ctx);
	}
    }
}
