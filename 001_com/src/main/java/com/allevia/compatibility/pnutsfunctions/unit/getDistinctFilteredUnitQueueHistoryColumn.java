/*
 * Script function that returns the distinct values of the column named by the first argument
 * through the unit manager's getObjectAttributes. The second argument is resolved step by step: a
 * string is looked up as a named filter, and a NamedFilter gives up its inner Filter. That Filter
 * is then set to distinct-only, and its historical setting is kept. Errors are rethrown as
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredUnitQueueHistoryColumn extends PnutsFunctionEx {
    public getDistinctFilteredUnitQueueHistoryColumn() {
        super("getDistinctFilteredUnitQueueHistoryColumn", new int[]{2}, "getDistinctFilteredUnitQueueHistoryColumn(String column, Object filter)");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        try {
            Object obj = arguments[1];
            // Looking up the name first lets a string argument pass through both resolution steps
            // in one call.
            if (obj instanceof String) {
                String sname = (String) obj;
                obj = getServer(cx).getNamedFilterManager().getObject(sname);
            }
            if (obj instanceof NamedFilter) {
                NamedFilter nfil = (NamedFilter) obj;
                obj = nfil.getFilter();
            }
            // The flag change stays on the script's own Filter object when one is passed, so it
            // carries over to later queries with it.
            if (obj instanceof Filter) {
                ((Filter) obj).setDistinctOnly(true);
            }
            // A non-Filter argument fails this cast and comes back as a PnutsException; null
            // passes through to the query.
            List result = getServer(cx).getUnitManager().getObjectAttributes(new String[]{(String) arguments[0]},
                    (Filter) obj);
            return result;
        } catch (Exception e) {
            throw new PnutsException(e, cx);
        }
    }
}
