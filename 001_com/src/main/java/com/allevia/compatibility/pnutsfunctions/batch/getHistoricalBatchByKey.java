/*
 * Finds a batch in the historical object source by key and site id. A BatchFilter is pointed at
 * that source and given an equals condition on the key and, through ManagerSupport, another on the
 * site id. It is then run through the batch manager, and only the first match is returned.
 */
package com.allevia.compatibility.pnutsfunctions.batch;

import com.allevia.compatibility.client.BatchFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.common.constants.filtering.IBatchFilterAttributes;

import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 *
 * Implements pnuts function 'getHistoricalBatchByKey'.
 *
 */
public class getHistoricalBatchByKey extends PnutsFunctionEx{
    public getHistoricalBatchByKey() {
        super("getHistoricalBatchByKey", new int[]{2}, "getHistoricalBatchByKey(long boxKey, String siteId)");
    }

    protected Object exec(Object[] oArgs, Context context) {
        if (!defined(oArgs.length)) {
            undefined(oArgs, context);
            return null;
        }
        try {

            BatchFilter oFilter = new BatchFilter(getServer(context));
            // search the historical object source
            oFilter.setObjectSource((short) 3);
            // Any Number works as the key; it is narrowed with longValue before being placed in
            // the filter.
            long key = ((Number)oArgs[0]).longValue();
            String siteId = (String)oArgs[1];
            // key characteristic, equals operator
            oFilter.addSearchBy(
                    IBatchFilterAttributes.KEY,
                    (short) 1,
                    key);
            ManagerSupport.addSearchSiteIdBy(
                    oFilter,
                    (short) 1,
                    siteId);

            List vResult = getServer(context).
                    getBatchManager().
                    getObjects(oFilter);

            // When several rows match, the list order decides which one is returned; an empty list
            // gives null rather than an error.
            if (vResult.size() > 0) {
                return vResult.get(0);
            }
            return null;
        }
        catch (Exception exception) {
            throw new PnutsException(exception, context);
        }
    }
}
