/*
 * Counts batches that match a filter. The inherited retrieveFilterFromArgument turns the argument
 * into a Filter for the Batch class, and the batch manager's count is returned boxed as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.batch;

import com.allevia.compatibility.client.Batch;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 *
 * Implements pnuts function 'getFilteredBatchCount'.
 *
 */
public class getFilteredBatchCount extends PnutsFunctionEx {
    public getFilteredBatchCount(){
        super("getFilteredBatchCount", new int[]{1}, "getFilteredBatchCount(Object filter)");
    }

    protected Object exec(Object[] oArgs, Context context){
        if (!defined(oArgs.length)){
            undefined(oArgs, context);
            return null;
        }
        try{
            Filter oFilter = retrieveFilterFromArgument(oArgs[0], Batch.class, context);
            return  new Long(getServer(context).
                    getBatchManager().
                    getCount(oFilter));
        }
        catch (Exception exception){
            // Failures in converting the argument and failures in counting both reach the script
            // as a PnutsException.
            throw new PnutsException(exception, context);
        }
    }
}
