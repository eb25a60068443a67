/*
 * Script function that counts the part classes matching a filter argument.
 * retrieveFilterFromArgument turns the script value into a Filter, with PartClass.class as the
 * target type, and the manager's count is boxed in a Long. Any exception is rethrown as a
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.partclass;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.PartClass;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredPartClassCount extends PnutsFunctionEx {
    public getFilteredPartClassCount() {
        super("getFilteredPartClassCount",new int[] {1},"getFilteredPartClassCount(Object filter)");
    }

    protected Object exec(Object[] args, Context context) {

        if(!defined(args.length)) {
            undefined(args,context);
            return null;
        }

        try {
            Filter filter = retrieveFilterFromArgument(args[0], PartClass.class, context);
            return new Long(getServer(context).getPartClassManager().getCount(filter));
        }
        catch(Exception e) {
            throw new PnutsException(e,context);
        }
    }
}
