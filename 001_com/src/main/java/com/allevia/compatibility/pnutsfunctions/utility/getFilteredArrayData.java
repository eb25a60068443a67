/*
 * Reads the requested attributes of account objects that match a filter and returns what the
 * account object manager reports. The filter argument may be a Filter, a NamedFilter, or the name
 * of a stored named filter.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.IObjectTypes;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredArrayData extends PnutsFunctionEx {
    public getFilteredArrayData() {
        super("getFilteredArrayData", new int[] {2}, "getFilteredArrayData(String[] qualifiedColumnNames, Object filter)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) { undefined(args, ctx); return null; }
        try {
            Object filter = args[1];
            // Order matters here: a name lookup yields a NamedFilter, which the next step then
            // unwraps, so the query always receives the inner Filter.
            if (filter instanceof String) {
                filter = getServer(ctx).getNamedFilterManager().getObject((String)filter);
            }
            if (filter instanceof NamedFilter) {
                filter = ((NamedFilter) filter).getFilter();
            }
            return getServer(ctx).getObjectManager(IObjectTypes.ACCOUNT).getObjectAttributes( convert((Object[])args[0]), (Filter) filter);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
    
    /**
     * Converts each column entry with toString, so script arrays of any element type can be
     * passed. A null array stays null, and a null element throws, which is reported as a
     * PnutsException.
     */
    private String[] convert(Object[] in) {
    	if( in == null ) return null;
    	String[] result = new String[in.length];
    	for( int i = 0 ; i < in.length ; i++ ) {
    		result[i] = in[i].toString();
    	}
    	return result;
    }
}
