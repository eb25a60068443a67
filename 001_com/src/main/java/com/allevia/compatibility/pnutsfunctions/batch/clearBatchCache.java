/*
 * Empties the batch cache held by the site cache of the calling context. It takes no arguments and
 * returns null whether or not the argument count check passes.
 */
package com.allevia.compatibility.pnutsfunctions.batch;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 *
 * Implements pnuts function 'clearBatchCache'.
 *
 */
public class clearBatchCache extends PnutsFunctionEx {
    public clearBatchCache(){
        super("clearBatchCache", new int[]{0}, "clearBatchCache()");
    }

    protected Object exec(Object[] oArgs, Context context){
        if(!defined(oArgs.length)){
            undefined(oArgs, context);
            return null;
        }
        getSiteCache(context).getBatchCache().clear();
        return null;
    }
}
