/*
 * Script function that records the work center the script environment treats as current and
 * notifies listeners of the change. It accepts a WorkCenter or null.
 */
package com.allevia.compatibility.pnutsfunctions.workcenter;

import com.allevia.compatibility.client.WorkCenter;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class setCurrentWorkCenter extends PnutsFunctionEx 
{
    public setCurrentWorkCenter() {
	super("setCurrentWorkCenter", new int[] {1},
	      "setCurrentWorkCenter(WorkCenter value)");
    }
    
    protected Object exec(Object args[], Context ctx) {

	if (! defined(args.length)) {
            undefined(args,ctx);
            return null;
        }
	
	// Null passes this check, so a null argument is stored and announced in the same way as a
	// WorkCenter.
	if (args[0] != null && !(args[0] instanceof WorkCenter)) {
	    // The rejection is thrown directly, outside any try block, with the
	    // IllegalArgumentException as its cause.
	    throw new PnutsException(new IllegalArgumentException("Current WorkCenter must be a WorkCenter object"),
				     ctx);
	}
	else {
	    Environment environment=getEnvironment(ctx);
	    // The property is stored before the event fires, so code reading _CURRENT_WORK_CENTER_
	    // while handling the event sees the new value.
	    environment.setProperty("_CURRENT_WORK_CENTER_",args[0]);
	    environment.fireCurrentObjectEvent("WorkCenter",args[0]);
	    return null;
	}
    }
}
