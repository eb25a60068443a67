package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>Pnuts</code> function <code>getDistinctFilteredHistoricalLotColumn</code>.  
 * 
 */
public class getDistinctFilteredHistoricalLotColumn extends PnutsFunctionEx {

    /**
     * Function signature.
     */
    public getDistinctFilteredHistoricalLotColumn() {
        super("getDistinctFilteredHistoricalLotColumn", 
              new int[] {2}, 
              "getDistinctFilteredHistoricalLotColumn(String column, Object filter)");
    }

    /**
     * At runtime, the database is queried for a list of distinct historical lot 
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
            // The filter may be a named filter's String name, a NamedFilter, or a Filter. The
            // checks run in this order, so a name is looked up and then unwrapped by the next
            // check.
            Object filter = args[1];
            if (filter instanceof String)
                filter = getServer(ctx).getNamedFilterManager().getObject((String)filter);
            if (filter instanceof NamedFilter)
                filter = ((NamedFilter)filter).getFilter();
            // A Filter passed in directly is changed in place. The caller's filter keeps
            // distinct-only and historical set after the call.
            if (filter instanceof Filter) {
                ((Filter)filter).setDistinctOnly(true);
                ((Filter)filter).setHistorical(true);
            }
            
            // A null filter passes the cast. Any other type that is not a Filter throws
            // ClassCastException, which is wrapped below. The column name is passed through
            // unchecked.
            return getServer(ctx).getLotManager().
                getObjectAttributes(new String[] {(String)args[0]}, (Filter)filter);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }

}
