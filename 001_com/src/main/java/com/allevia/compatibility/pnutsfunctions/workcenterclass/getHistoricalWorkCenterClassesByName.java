/*
 * Script function that returns every historical work center class with a given name. It uses a
 * historical filter with a name search but, unlike the by-name lookup, no site restriction.
 */
package com.allevia.compatibility.pnutsfunctions.workcenterclass;

import com.allevia.compatibility.client.WorkCenterClassFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IWorkCenterClassFilterAttributes;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Perform a filtered getObjects query for Historical WorkCenterClass objects
 */

public class getHistoricalWorkCenterClassesByName extends PnutsFunctionEx
{
    public getHistoricalWorkCenterClassesByName() {
        super("getHistoricalWorkCenterClassesByName", new int[] {1},
              "getHistoricalWorkCenterClassesByName(getHistoricalWorkCenterClassesByName(String name)");
    }

    protected Object exec(Object args[], Context ctx) {

        if (!defined(args.length)) {
            undefined(args,ctx);
            return null;
        }

        try {
          // A null name returns null rather than an empty list.
          if(args[0]==null) {
            return null;
          }
          final short NO_TRANSLATE = 0;
          WorkCenterClassFilter filter=new WorkCenterClassFilter(getServer(ctx));
          filter.setHistorical(true);
          // search by name (3) with exact match (1)
          filter.addSearchBy(IWorkCenterClassFilterAttributes.NAME, (short) 1, (String) args[0]);

          // The whole result list is returned, so a name that exists at several sites yields one
          // element for each match.
          return getServer(ctx).getWorkCenterClassManager().getObjects(filter);
        }
        catch (Exception e) {
          throw new PnutsException(e, ctx);
        }
    }
}
