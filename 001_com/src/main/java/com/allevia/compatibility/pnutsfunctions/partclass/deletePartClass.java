/*
 * Script function that deletes the PartClass given as its first argument by calling its delete
 * method with two null arguments, and returns that method's result. A second argument is cast to
 * AccessPrivilege and selects the delete overload that also takes the privilege. Any exception
 * from the cast or the delete is rethrown as a PnutsException tied to the calling context.
 */
package com.allevia.compatibility.pnutsfunctions.partclass;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.PartClass;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class deletePartClass extends PnutsFunctionEx {
    public deletePartClass() {
        super("deletePartClass",new int[] {1, 2},"deletePartClass(PartClass partclass)");
    }

    protected Object exec(Object[] args, Context context) {

        if(!defined(args.length)) {
            undefined(args,context);
            return null;
        }

        if(args.length == 1) {
            try {
                return ((PartClass)args[0]).delete(null,null);
            }
            catch (Exception e) {
                throw new PnutsException(e,context);
            }
        }
        else {
            try {
                return ((PartClass)args[0]).delete(null,null, (AccessPrivilege)args[1]);
            }
            catch (Exception e) {
                throw new PnutsException(e,context);
            }
        }
    }
}
