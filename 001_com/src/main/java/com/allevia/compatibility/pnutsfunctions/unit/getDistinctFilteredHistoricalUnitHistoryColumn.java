/*
 * Script function that fetches the distinct values of the column named by the first argument
 * through the unit manager's getObjectAttributes. The second argument is resolved in order: a
 * string becomes the named filter it names, and a NamedFilter becomes its inner Filter. The Filter
 * is then switched to distinct-only and historical. Errors, including a bad cast, are rethrown as
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredHistoricalUnitHistoryColumn extends PnutsFunctionEx {
    public getDistinctFilteredHistoricalUnitHistoryColumn() {
        super("getDistinctFilteredHistoricalUnitHistoryColumn", new int[]{2}, "getDistinctFilteredHistoricalUnitHistoryColumn(String column, Object filter)");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        try {
            Object obj = arguments[1];
            // Resolving the name before the NamedFilter check lets both steps run for one string
            // argument.
            if (obj instanceof String) {
                String sname = (String) obj;
                obj = getServer(cx).getNamedFilterManager().getObject(sname);
            }
            if (obj instanceof NamedFilter) {
                NamedFilter nfil = (NamedFilter) obj;
                obj = nfil.getFilter();
            }
            // A null argument skips all three steps and reaches the query as null.
            if (obj instanceof Filter) {
                ((Filter) obj).setDistinctOnly(true);
                ((Filter) obj).setHistorical(true);
            }
            // The flags stay on a Filter the script passed in, so later queries with that same
            // object remain distinct and historical.
            List result = getServer(cx).getUnitManager().getObjectAttributes(new String[]{(String) arguments[0]},
                    (Filter) obj);
            return result;
        } catch (Exception e) {
            throw new PnutsException(e, cx);
        }
    }
}
