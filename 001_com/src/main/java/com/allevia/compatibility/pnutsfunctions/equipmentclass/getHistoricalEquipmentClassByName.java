/*
 * Exposes a two-argument script function that looks up an equipment class in history by name and
 * site id. It builds a historical EquipmentClassFilter with a name condition and a site id
 * condition, then queries the server's equipment class manager and returns the first match. It
 * returns null when the list is empty or the name is null.
 */
package com.allevia.compatibility.pnutsfunctions.equipmentclass;

import com.allevia.compatibility.client.EquipmentClassFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IEquipmentClassFilterAttributes;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Retrieves an Equipment Class from history using the record's name and site id.  Returns the first matching record,
 * or null if there is none.
 */
public class getHistoricalEquipmentClassByName extends PnutsFunctionEx {

    public getHistoricalEquipmentClassByName() {
        super("getHistoricalEquipmentClassByName", new int[]{2}, "getHistoricalEquipmentClassByName(getHistoricalEquipmentClassByName(String name, String siteId)");
    }

    protected Object exec(Object[] args, Context context) {
        if(defined(args.length)) {
            try {
                // A null name returns null without building a filter or querying the manager.
                if(args[0] == null)
                    return null;

                EquipmentClassFilter filter = new EquipmentClassFilter(getServer(context));
                filter.setHistorical(true);
                filter.addSearchBy(IEquipmentClassFilterAttributes.NAME, (short) 1, (String)args[0]);
                ManagerSupport.addSearchSiteIdBy(filter, (short) 1, (String)args[1]);

                List list = getServer(context).getEquipmentClassManager().getObjects(filter);

                // An empty result gives null rather than an error; when several history records
                // match, the rest after the first are dropped.
                if (list.size() <= 0)
                    return null;

                return list.get(0);
            } catch(Exception e) {
                throw new PnutsException(e, context);
            }
        } else {
            undefined(args, context);
            return null;
        }
    }
}
