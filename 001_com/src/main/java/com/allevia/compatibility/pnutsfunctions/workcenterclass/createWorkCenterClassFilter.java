/*
 * Script function that returns a new WorkCenterClassFilter bound to the context's server, for
 * scripts to configure.
 */
package com.allevia.compatibility.pnutsfunctions.workcenterclass;

import com.allevia.compatibility.client.WorkCenterClassFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createWorkCenterClassFilter extends PnutsFunctionEx
{
    public createWorkCenterClassFilter() {
        super("createWorkCenterClassFilter",
              new int[] {0},
              "createWorkCenterClassFilter()");
    }

    protected Object exec(Object args[], Context ctx) {

	if (! defined(args.length)) {
            undefined(args,ctx);
            return null;
        }

	// Each call builds a separate filter object, so changes to one filter do not affect another.
	return new WorkCenterClassFilter(getServer(ctx));
    }
}
