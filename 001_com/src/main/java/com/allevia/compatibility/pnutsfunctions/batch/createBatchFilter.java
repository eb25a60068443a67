/*
 * Builds a new BatchFilter for the server of the calling context and returns it to the script,
 * which can then set search conditions on it; a failed argument count check returns null instead.
 */
package com.allevia.compatibility.pnutsfunctions.batch;

import com.allevia.compatibility.client.BatchFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 *
 * Implements pnuts function 'createBatchFilter'.
 *
 */
public class createBatchFilter extends PnutsFunctionEx {
    public createBatchFilter(){
        super("createBatchFilter", new int[]{0}, "createBatchFilter()");
    }

    protected Object exec(Object[] oArgs, Context context){
        if (!defined(oArgs.length)){
            undefined(oArgs, context);
            return null;
        }

        return new BatchFilter(getServer(context));
    }
}
