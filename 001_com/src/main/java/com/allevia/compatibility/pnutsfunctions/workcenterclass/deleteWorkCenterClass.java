/*
 * Script function that deletes a work center class. It optionally takes an AccessPrivilege as a
 * second argument, although the usage string lists only the first.
 */
package com.allevia.compatibility.pnutsfunctions.workcenterclass;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.WorkCenterClass;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class deleteWorkCenterClass extends PnutsFunctionEx
{
    public deleteWorkCenterClass() {
        // Both one and two arguments are registered, which is why exec branches on args.length
        // below.
        super("deleteWorkCenterClass", new int[] {1, 2},
              "deleteWorkCenterClass(WorkCenterClass workCenterclass)");
    }
  
    protected Object exec(Object args[], Context ctx) {

        if (!defined(args.length)) {
            undefined(args,ctx);
            return null;
        }

        if(args.length==1) {
            try {
                // Both delete calls pass null for their first two parameters. The branches differ
                // only in whether the privilege argument is forwarded.
                return ((WorkCenterClass) args[0]).delete(null, null);
            }
            catch (Exception e) {
                throw new PnutsException(e, ctx);
            }
        }
        else {
            try {
                // A second argument of any other type fails the AccessPrivilege cast and is
                // wrapped in a PnutsException.
                return ((WorkCenterClass) args[0]).delete(null, null, (AccessPrivilege)args[1]);
            }
            catch (Exception e) {
                throw new PnutsException(e,ctx);
            }
        }
    }
}
