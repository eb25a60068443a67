/*
 * Returns the distinct values of one batch column under a filter. The filter argument is
 * normalised in stages: a String is resolved to a named filter by name, and a NamedFilter is
 * unwrapped to its Filter. The resulting Filter is switched to distinct-only before the batch
 * manager's getObjectAttributes is asked for the single named column.
 */
package com.allevia.compatibility.pnutsfunctions.batch;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredBatchColumn extends PnutsFunctionEx {

    public getDistinctFilteredBatchColumn() {
        super("getDistinctFilteredBatchColumn", new int[]{2}, "getDistinctFilteredBatchColumn(String column, Object filter)");
    }

    protected Object exec(Object[] oArgs, Context context) {
        if (!defined(oArgs.length)) {
            undefined(oArgs, context);
            return null;
        }
        try {
            Object arg2 = oArgs[1];
            if (arg2 instanceof String) {
                arg2 = getServer(context).getNamedFilterManager().getObject((String) arg2);
            }
            if (arg2 instanceof NamedFilter) {
                arg2 = ((NamedFilter) arg2).getFilter();
            }
            // setDistinctOnly changes the filter object itself, so a Filter passed in directly by
            // the script is still distinct-only after this call.
            if (arg2 instanceof Filter) {
                ((Filter) arg2).setDistinctOnly(true);
            }

            return getServer(context).
                    getBatchManager().
                    getObjectAttributes(new String[]{(String) oArgs[0]}, (Filter) arg2);

        } catch (Exception exception) {
            throw new PnutsException(exception, context);
        }
    }
}
