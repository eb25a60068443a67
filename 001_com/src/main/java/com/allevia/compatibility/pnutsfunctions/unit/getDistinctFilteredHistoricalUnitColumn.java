/*
 * Script function that returns the distinct values of one column, named by the first argument,
 * through the unit manager's getObjectAttributes. The second argument may be a named-filter name,
 * a NamedFilter or a Filter, and it is resolved step by step to a Filter. That Filter is marked
 * distinct-only and historical before the query runs. Any failure is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredHistoricalUnitColumn extends PnutsFunctionEx {
    public getDistinctFilteredHistoricalUnitColumn() {
        super("getDistinctFilteredHistoricalUnitColumn", new int[]{2}, "getDistinctFilteredHistoricalUnitColumn(String column, Object filter)");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        try {
            Object obj = arguments[1];
            // The name is looked up first, so a NamedFilter returned by the lookup is unwrapped in
            // the next step.
            if (obj instanceof String) {
                String sname = (String) obj;
                obj = getServer(cx).getNamedFilterManager().getObject(sname);
            }
            if (obj instanceof NamedFilter) {
                NamedFilter nfil = (NamedFilter) obj;
                obj = nfil.getFilter();
            }
            // The flags are set on the resolved object itself, so a Filter passed in by the script
            // keeps them after the call.
            if (obj instanceof Filter) {
                ((Filter) obj).setDistinctOnly(true);
                ((Filter) obj).setHistorical(true);
            }
            // An argument that is neither a Filter nor null fails this cast, for example an
            // Integer, and the error comes back as a PnutsException.
            List result = getServer(cx).getUnitManager().getObjectAttributes(new String[]{(String) arguments[0]},
                    (Filter) obj);
            return result;
        } catch (Exception e) {
            throw new PnutsException(e, cx);
        }
    }
}
