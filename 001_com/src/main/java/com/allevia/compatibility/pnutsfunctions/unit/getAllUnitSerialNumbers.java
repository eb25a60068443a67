/*
 * Script function that returns a String array of unit serial numbers. The array holds the distinct
 * UNIT.serial_number values that the unit manager returns for a unit-type filter, followed by the
 * serial numbers of cached units still marked as new. Cached new units therefore appear even when
 * the attribute query does not return them. Any failure is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Unit;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.IObjectTypes;

import java.util.ArrayList;
import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllUnitSerialNumbers extends PnutsFunctionEx {
    public getAllUnitSerialNumbers() {
        super("getAllUnitSerialNumbers", new int[]{0}, "getAllUnitSerialNumbers()");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        try {
            // 47 is the unit table type
            Filter filter = ManagerSupport.createFilter(IObjectTypes.UNIT, getServer(cx));
            // The distinct setting applies only to this query. The cached serial numbers added
            // later are not checked against the query results or against each other.
            filter.setDistinctOnly(true);
            List result = getServer(cx).getUnitManager().getObjectAttributes(new String[]{"UNIT.serial_number"},
                    filter);
            List localNewUnits = getServer(cx).getUnitManager().getCachedObjects();
            List newSerialNumbers = new ArrayList();
            for (int i = 0; i < localNewUnits.size(); ++i) {
                Unit tmpUnit = (Unit)localNewUnits.get(i);
                // Cached units that are not new are skipped, since their serial numbers are
                // expected from the query.
                if (tmpUnit.isNew()) {
                    newSerialNumbers.add(tmpUnit.getSerialNumber());
                }
            }
            // Sized to hold both parts: 3 queried and 2 new serial numbers give length 5, with the
            // new ones at indexes 3 and 4.
            String[] returnArray = new String[result.size() + newSerialNumbers.size()];
            for (int i = 0; i < result.size(); ++i) {
               returnArray[i] = (String)result.get(i);
            }
            // Starts writing the new serial numbers right after the last query result.
            int i = result.size();
            for (int j = 0; j < newSerialNumbers.size(); ++j) {
                returnArray[i] = (String)newSerialNumbers.get(j);
                i++;
            }
            return returnArray;
        } catch (Exception e) {
            throw new PnutsException(e, cx);
        }
    }
}
