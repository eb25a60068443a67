/*
 * Exposes a two-argument script function that looks up an equipment class in history by key and
 * site id. It builds a historical EquipmentClassFilter, adds a key condition and a site id
 * condition, asks the server's equipment class manager for matches and returns the first one. It
 * returns null when nothing matches or the key is null.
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
 * Retrieves an Equipment Class from history using the record's key and site id.  Returns the first matching record,
 * or null if there is none.
 */
public class getHistoricalEquipmentClassByKey extends PnutsFunctionEx {

    public getHistoricalEquipmentClassByKey() {
        super("getHistoricalEquipmentClassByKey", new int[]{2}, "getHistoricalEquipmentClassByKey(getHistoricalEquipmentClassByKey(long key, String siteId)");
    }

    protected Object exec(Object[] args, Context context) {
        if(defined(args.length)) {
            try {
                // A null key returns null at once, before any filter is built or the server is
                // queried.
                if(args[0] == null)
                    return null;

                EquipmentClassFilter filter = new EquipmentClassFilter(getServer(context));
                filter.setHistorical(true);
                // The key may be any Number and is narrowed to long, so 12.7 searches for key 12;
                // a non-Number fails the cast and surfaces as a PnutsException.
                filter.addSearchBy(IEquipmentClassFilterAttributes.KEY, (short) 1, ((Number)args[0]).longValue());
                ManagerSupport.addSearchSiteIdBy(filter, (short) 1, (String)args[1]);

                List list = getServer(context).getEquipmentClassManager().getObjects(filter);

                if (list.size() <= 0)
                    return null;

                // When several history records match, only the first element of the list is
                // returned.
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
