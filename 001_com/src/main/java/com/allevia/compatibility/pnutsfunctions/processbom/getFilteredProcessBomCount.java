/*
 * Script function that converts its argument to a Filter via retrieveFilterFromArgument, passing
 * ProcessBillOfMaterials as the type. It returns how many process BOMs the server's manager counts
 * for that filter.
 */
package com.allevia.compatibility.pnutsfunctions.processbom;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ProcessBillOfMaterials;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/* @usage getFilteredProcessBomCount(Object)
 *
*/
public class getFilteredProcessBomCount extends PnutsFunctionEx {

    public getFilteredProcessBomCount() {
        super("getFilteredProcessBomCount", new int[]{1}, "getFilteredProcessBomCount(Object filter)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        try {
            Filter f = retrieveFilterFromArgument(args[0], ProcessBillOfMaterials.class, ctx);
            // The count is boxed as a Long for the script. Any failure in conversion or counting
            // is rethrown as a PnutsException.
            return new Long(getServer(ctx).getProcessBomManager().getCount(f));
        } catch (Exception ex) {
            throw new PnutsException(ex, ctx);
        }
    }
}
