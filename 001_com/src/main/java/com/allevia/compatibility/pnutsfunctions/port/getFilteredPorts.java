/*
 * Script function that turns its single argument into a Filter through retrieveFilterFromArgument.
 * It returns the ports the server's port manager finds for that filter.
 */
package com.allevia.compatibility.pnutsfunctions.port;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Port;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/*
 * @usage getFilteredPorts(Object)
 */
public class getFilteredPorts extends PnutsFunctionEx{

    public getFilteredPorts() {
        super("getFilteredPorts", new int[]{1}, "getFilteredPorts(Object filter)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        try {
            // The argument goes through retrieveFilterFromArgument, with Port.class given
            // as the type.
            Filter f = retrieveFilterFromArgument(args[0], Port.class, ctx);
            return getServer(ctx).getPortManager().getObjects(f);
        } catch (Exception ex) {
            // Errors from either the conversion or the query reach the script as a PnutsException
            // carrying the context.
            throw new PnutsException(ex, ctx);
        }
    }
}
