/*
 * Script function that returns the distinct values of the column named by the first argument
 * through the unit manager's getObjectAttributes. The second argument may be a named-filter name,
 * a NamedFilter or a Filter, and it is resolved to a Filter that is set to distinct-only. Its
 * historical setting is left as it was. Failures are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDistinctFilteredUnitColumn extends PnutsFunctionEx {
    public getDistinctFilteredUnitColumn() {
        super("getDistinctFilteredUnitColumn", new int[]{2}, "getDistinctFilteredUnitColumn(String column, Object filter)");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        try {
            Object obj = arguments[1];
            // The name lookup comes first, so a NamedFilter found by name is unwrapped in the next
            // step.
            if (obj instanceof String) {
                String sname = (String) obj;
                obj = getServer(cx).getNamedFilterManager().getObject(sname);
            }
            if (obj instanceof NamedFilter) {
                NamedFilter nfil = (NamedFilter) obj;
                obj = nfil.getFilter();
            }
            // Only the distinct flag changes, and it changes on the script's own Filter object
            // when one is passed.
            if (obj instanceof Filter) {
                ((Filter) obj).setDistinctOnly(true);
            }
            // A non-Filter argument fails this cast and surfaces as a PnutsException, while null
            // reaches the query unchanged.
            List result = getServer(cx).getUnitManager().getObjectAttributes(new String[]{(String) arguments[0]},
                    (Filter) obj);
            return result;
        } catch (Exception e) {
            throw new PnutsException(e, cx);
        }
    }
}
