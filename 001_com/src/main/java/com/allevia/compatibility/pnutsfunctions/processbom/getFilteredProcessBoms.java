/*
 * Script function returning the process BOMs the server's manager finds for a filter. The argument
 * is first converted with retrieveFilterFromArgument, using ProcessBillOfMaterials as the type.
 */
package com.allevia.compatibility.pnutsfunctions.processbom;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ProcessBillOfMaterials;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/* @usage getFilteredProcessBoms(Object)
 *
*/
public class getFilteredProcessBoms extends PnutsFunctionEx {

    public getFilteredProcessBoms() {
        super("getFilteredProcessBoms", new int[]{1}, "getFilteredProcessBoms(Object filter)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        try {
            Filter f = retrieveFilterFromArgument(args[0], ProcessBillOfMaterials.class, ctx);
            return getServer(ctx).getProcessBomManager().getObjects(f);
        } catch (Exception ex) {
            // Conversion and query failures alike reach the script as a PnutsException bound to
            // the context.
            throw new PnutsException(ex, ctx);
        }
    }
}
