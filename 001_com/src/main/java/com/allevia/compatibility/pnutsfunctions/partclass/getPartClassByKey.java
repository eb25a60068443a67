/*
 * Script function that fetches a part class straight from the manager by key, with no filter. The
 * single argument must be a Number and is narrowed with longValue, so a script integer 42 becomes
 * 42L. Failures are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.partclass;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getPartClassByKey extends PnutsFunctionEx {
    public getPartClassByKey() {
        super("getPartClassByKey",new int[] {1},"getPartClassByKey(long key)");
    }

    protected Object exec(Object[] args, Context context) {

        if(!defined(args.length)) {
            undefined(args,context);
            return null;
        }

        try {
            return getServer(context).getPartClassManager().getObject(((Number)args[0]).longValue());
        } catch (Exception e) {
            throw new PnutsException(e,context);
        }
    }
}
