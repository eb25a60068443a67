/*
 * Script function that fetches a part class by name through the manager's String overload of
 * getObject, with no historical flag or site term. A non-String argument fails the cast, and that
 * failure, like any other exception, is rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.partclass;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getPartClassByName extends PnutsFunctionEx {
    public getPartClassByName() {
        super("getPartClassByName",new int[] {1},"getPartClassByName(String name)");
    }

    protected Object exec(Object[] args, Context context) {

        if(!defined(args.length)) {
            undefined(args,context);
            return null;
        }

        try {
            return getServer(context).getPartClassManager().getObject((String)args[0]);
        } catch (Exception e) {
            throw new PnutsException(e,context);
        }
    }
}
