/*
 * Returns every batch with a given name in the historical object source, with no site condition.
 * It uses a BatchFilter set up with forNameEqualTo and runs it through the batch manager's
 * getObjects.
 */
package com.allevia.compatibility.pnutsfunctions.batch;

import com.allevia.compatibility.client.BatchFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 *
 * Implements pnuts function 'getHistoricalBatchesByName'.
 *
 */
public class getHistoricalBatchesByName extends PnutsFunctionEx{

    public getHistoricalBatchesByName(){
        super("getHistoricalBatchesByName", new int[]{1}, "getHistoricalBatchesByName(String name)");
    }

    protected Object exec(Object[] oArgs, Context context){
        if (!defined(oArgs.length)){
            undefined(oArgs, context);
            return null;
        }
        try{
            BatchFilter oFilter = new BatchFilter(getServer(context));
            // search the historical object source
            oFilter.setObjectSource((short) 3);
            oFilter.forNameEqualTo((String)oArgs[0]);
            List vNamesIdentified = getServer(context).
                    getBatchManager().
                    getObjects(oFilter);
            // The manager's list is copied into a new Vector, so the script gets a separate list;
            // an empty result gives an empty Vector, not null.
            return new Vector(vNamesIdentified);
        }
        catch (Exception exception){
            throw new PnutsException(exception, context);
        }
    }
}
