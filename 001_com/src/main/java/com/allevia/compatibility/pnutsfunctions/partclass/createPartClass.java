/*
 * Script function that takes one argument, casts it to String and returns what the server's part
 * class manager creates under that name. When the argument count is rejected, it returns null
 * after calling undefined.
 */
package com.allevia.compatibility.pnutsfunctions.partclass;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createPartClass extends PnutsFunctionEx {
    public createPartClass() {
        super("createPartClass",new int[] {1},"createPartClass(String name)");
    }

    protected Object exec(Object[] args, Context context) {

        if(!defined(args.length)) {
            undefined(args,context);
            return null;
        }

        return getServer(context).getPartClassManager().createPartClass((String)args[0]);
    }
}
