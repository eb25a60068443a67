/*
 * Looks up one batch by its numeric key through the batch manager and returns the result.
 */
package com.allevia.compatibility.pnutsfunctions.batch;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 *
 * Implements pnuts function 'getBatchByKey'.
 *
 */
public class getBatchByKey extends PnutsFunctionEx {
    public getBatchByKey(){
        super("getBatchByKey", new int[]{1}, "getBatchByKey(long batchKey)");
    }

    protected Object exec(Object[] oArgs, Context context){
        if (!defined(oArgs.length)){
            undefined(oArgs, context);
            return null;
        }
        try{
            // The key may be any Number and is narrowed with longValue, so an Integer 42 from a
            // script becomes 42L; a non-Number argument throws and is wrapped below.
            return getServer(context).
                    getBatchManager().
                    getObject(((Number)oArgs[0]).longValue());
        }
        catch (Exception exception){
            throw new PnutsException(exception, context);
        }
    }
}
