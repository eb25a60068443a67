/*
 * Script function that looks up one historical work center class by key within a site. It builds a
 * historical WorkCenterClassFilter, adds a key search and a site id search, and returns the first
 * match.
 */
package com.allevia.compatibility.pnutsfunctions.workcenterclass;

import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.WorkCenterClassFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IWorkCenterClassFilterAttributes;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getHistoricalWorkCenterClassByKey extends PnutsFunctionEx
{
    public getHistoricalWorkCenterClassByKey() {
        super("getHistoricalWorkCenterClassByKey",new int[] {2},
            "getHistoricalWorkCenterClassByKey(getHistoricalWorkCenterClassByKey(long key, String siteId)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if(!defined(args.length)) {
            undefined(args,ctx);
            return null;
        }
        try {
            // A null key returns null at once, before a filter is built or the server is queried.
            if(args[0]==null) {
                return null;
            }
            final short NOTRANSLATE = 0;

            WorkCenterClassFilter filter = new WorkCenterClassFilter(getServer(ctx));
            filter.setHistorical(true);
            // search by key (2) with exact match (1)
            filter.addSearchBy(IWorkCenterClassFilterAttributes.KEY, (short) 1, ((Number) args[0]).longValue());
            // The site id is added with the same match code 1 as the key search.
            ManagerSupport.addSearchSiteIdBy(filter, (short) 1, (String) args[1]);
            List objects = getServer(ctx).getWorkCenterClassManager().getObjects(filter);
            // When the query finds nothing, the result is null. When it finds several, only the
            // element at index 0 is returned.
            if (objects.size() > 0) {
                return objects.get(0);
            } else {
                return null;
            }
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
