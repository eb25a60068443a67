/*
 * Script function that returns the part classes a filter selects, as given by the manager's
 * getObjects. The argument goes through the same retrieveFilterFromArgument conversion that
 * getFilteredPartClassCount uses, so both accept the same values. Exceptions become
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.partclass;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.PartClass;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredPartClasses extends PnutsFunctionEx {
    public getFilteredPartClasses() {
        super("getFilteredPartClasses",new int[] {1},"getFilteredPartClasses(Object filter)");
    }

    protected Object exec(Object[] args, Context context) {

        if(!defined(args.length)) {
            undefined(args,context);
            return null;
        }

        try {
            Filter filter = retrieveFilterFromArgument(args[0], PartClass.class, context);
            return getServer(context).getPartClassManager().getObjects(filter);
        }
        catch(Exception e) {
            throw new PnutsException(e,context);
        }
    }
}
