/*
 * Script function that returns the distinct values of one column through the unit manager's
 * getObjectAttributes; the first argument names the column. The second argument is a named-filter
 * name, a NamedFilter or a Filter, and it is narrowed step by step to a Filter that is set to
 * distinct-only and historical. Any exception is rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredHistoricalUnitQueueHistoryColumn extends PnutsFunctionEx {
    public getDistinctFilteredHistoricalUnitQueueHistoryColumn() {
        super("getDistinctFilteredHistoricalUnitQueueHistoryColumn", new int[]{2}, "getDistinctFilteredHistoricalUnitQueueHistoryColumn(String column, Object filter)");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        try {
            Object obj = arguments[1];
            // A string is replaced by the manager's lookup result, which the next check unwraps
            // when it is a NamedFilter.
            if (obj instanceof String) {
                String sname = (String) obj;
                obj = getServer(cx).getNamedFilterManager().getObject(sname);
            }
            if (obj instanceof NamedFilter) {
                NamedFilter nfil = (NamedFilter) obj;
                obj = nfil.getFilter();
            }
            // The flags are changed on the resolved object itself, not on a new filter, so a
            // Filter from the script keeps both settings afterwards.
            if (obj instanceof Filter) {
                ((Filter) obj).setDistinctOnly(true);
                ((Filter) obj).setHistorical(true);
            }
            // Any other argument type fails the Filter cast, and the ClassCastException comes back
            // as a PnutsException; null passes the cast unchanged.
            List result = getServer(cx).getUnitManager().getObjectAttributes(new String[]{(String) arguments[0]},
                    (Filter) obj);
            return result;
        } catch (Exception e) {
            throw new PnutsException(e, cx);
        }
    }
}
