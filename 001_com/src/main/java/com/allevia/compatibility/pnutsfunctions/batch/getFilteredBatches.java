/*
 * Returns the batches that match a filter. The inherited retrieveFilterFromArgument turns the
 * script's argument into a Filter for the Batch class, which is passed to the batch manager's
 * getObjects.
 */
package com.allevia.compatibility.pnutsfunctions.batch;

import com.allevia.compatibility.client.Batch;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 *
 * Implements pnuts function 'getFilteredBatches'.
 *
 */
public class getFilteredBatches extends PnutsFunctionEx {
    public getFilteredBatches(){
        super("getFilteredBatches", new int[]{1}, "getFilteredBatches(Object filter)");
    }

    protected Object exec(Object[] oArgs, Context context){
        if (!defined(oArgs.length)){
            undefined(oArgs, context);
            return null;
        }
        try{
            Filter oFilter = retrieveFilterFromArgument(oArgs[0], Batch.class, context);
            // The manager's result is returned as is; getHistoricalBatchesByName and
            // getLoadedBatches instead copy their lists into a Vector.
            return getServer(context).
                    getBatchManager().
                    getObjects(oFilter);
        }
        catch (Exception exception){
            throw new PnutsException(exception, context);
        }
    }
}
