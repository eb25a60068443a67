package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>Pnuts</code> function <code>getDistinctFilteredLotHistoryColumn</code>.
 * 
 */
public class getDistinctFilteredLotHistoryColumn extends PnutsFunctionEx {
    
    /**
     * Function signature.
     */
    public getDistinctFilteredLotHistoryColumn() {
        super("getDistinctFilteredLotHistoryColumn", 
              new int[] {2}, 
              "getDistinctFilteredLotHistoryColumn(String column, Object filter)");
    }

    /**
     * At runtime, the database is queried for a list of distinct lot history 
     * column values for the given column and filter as provided.
     * 
     * @param args array of arguments
     * @param ctx  current Pnuts Context
     * @return the list of columns
     * @throws    PnutsException for predefined error messages and/or exceptions
     */
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        
        try {
            // The filter may be a named filter's String name, a NamedFilter, or a Filter. A name
            // is looked up and then unwrapped by the next check.
            Object filter = args[1];
            if (filter instanceof String)
                filter = getServer(ctx).getNamedFilterManager().getObject((String)filter);
            if (filter instanceof NamedFilter)
                filter = ((NamedFilter)filter).getFilter();
            // A Filter passed in directly is changed in place and stays distinct-only. Historical
            // is not set here.
            if (filter instanceof Filter)
                ((Filter)filter).setDistinctOnly(true);
            
            // The query goes through the lot manager. A null filter passes the cast, and other
            // types that are not Filters throw ClassCastException, which is wrapped below.
            return getServer(ctx).getLotManager().
                getObjectAttributes(new String[] {(String)args[0]}, (Filter)filter);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }

}
