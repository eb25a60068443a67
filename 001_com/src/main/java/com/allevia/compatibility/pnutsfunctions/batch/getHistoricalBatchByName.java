/*
 * Finds a batch by name and site id in the historical object source. A BatchFilter is aimed at
 * that source and given an equals condition on the name attribute and, via ManagerSupport, another
 * on the site id. It is then handed to the batch manager's getObjects.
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
 * Implements pnuts function 'getHistoricalBatchByName'.
 *
 */
public class getHistoricalBatchByName extends PnutsFunctionEx{

    public getHistoricalBatchByName(){
        super("getHistoricalBatchByName", new int[]{2}, "getHistoricalBatchByName(String name, String siteId)");
    }

    protected Object exec(Object[] oArgs, Context context){
        if(!defined(oArgs.length)){
            undefined(oArgs, context);
            return null;
        }
        try{

            BatchFilter oFilter = new BatchFilter(getServer(context));
            // search the historical object source
            oFilter.setObjectSource((short) 3);

            // Both arguments must be Strings; a cast failure is caught below and rethrown as a
            // PnutsException.
            String name = (String)oArgs[0];
            String siteId = (String)oArgs[1];

            // name characteristic, equals operator
            oFilter.addSearchBy(
                    IBatchFilterAttributes.NAME,
                    (short) 1,
                    name);
            ManagerSupport.addSearchSiteIdBy(
                    oFilter,
                    (short) 1,
                    siteId);

            List vResult = getServer(context).
                    getBatchManager().
                    getObjects(oFilter);

            // Only the first element of the result list is returned; with no match the function
            // gives null, so scripts must check for it.
            if(vResult.size() > 0){
                return vResult.get(0);
            }
            return null;
        }
        catch(Exception exception){
            throw new PnutsException(exception, context);
        }
    }
}
