/*
 * Returns the distinct values of one production queue column under a filter. The filter argument
 * may be a named filter's name, a NamedFilter, a Filter or null. It is narrowed step by step to a
 * Filter, marked distinct-only, and then passed with the single column name to the manager's
 * attribute query.
 */
package com.allevia.compatibility.pnutsfunctions.productionqueue;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredProductionQueueColumn extends PnutsFunctionEx {
    public getDistinctFilteredProductionQueueColumn() {
        super("getDistinctFilteredProductionQueueColumn", new int[]{2}, "getDistinctFilteredProductionQueueColumn(String column, Object filter)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        } else {
            try {
                Object filter = args[1];
                // For example, ("STATUS", "OPEN_QUEUES") looks up the string as a named filter,
                // unwraps the NamedFilter found, sets distinct-only and queries the STATUS column.
                if (filter instanceof String) {
                    filter = this.getServer(ctx).getNamedFilterManager().getObject((String) filter);
                }

                if (filter instanceof NamedFilter) {
                    filter = ((NamedFilter) filter).getFilter();
                }

                // A null, whether passed in or returned by a failed name lookup, passes all three
                // checks untouched and is sent as a null filter. Any other type fails the cast
                // below and is rethrown as a PnutsException.
                if (filter instanceof Filter) {
                    ((Filter) filter).setDistinctOnly(true);
                }

                return this.getServer(ctx).getProductionQueueManager().getObjectAttributes(new String[]{(String) args[0]}, (Filter) filter);
            } catch (Exception e) {
                throw new PnutsException(e, ctx);
            }
        }
    }
}
