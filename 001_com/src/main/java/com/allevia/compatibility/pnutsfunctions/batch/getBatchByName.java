/*
 * Looks up one batch by name through the batch manager and returns the result to the script.
 */
package com.allevia.compatibility.pnutsfunctions.batch;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 *
 * Implements pnuts function 'getBatchByName'.
 *
 */
public class getBatchByName extends PnutsFunctionEx {
    public getBatchByName(){
        super("getBatchByName", new int[]{1}, "getBatchByName(String batchName)");
    }

    protected Object exec(Object[] oArgs, Context context){
        if (!defined(oArgs.length)){
            undefined(oArgs, context);
            return null;
        }
        try{
            return getServer(context).
                    getBatchManager().
                    getObject((String)oArgs[0]);
        }
        catch (Exception exception){
            // Every exception reaches the script as a PnutsException, including a
            // ClassCastException when the argument is not a String.
            throw new PnutsException(exception, context);
        }
    }
}
