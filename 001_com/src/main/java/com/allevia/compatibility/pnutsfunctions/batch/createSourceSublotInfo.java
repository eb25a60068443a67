/*
 * Wraps the batch manager's createSourceSublotInfo for scripts: the first argument must be an
 * existing Sublot and the second a MeasuredValue, and the manager's result is returned unchanged.
 */
package com.allevia.compatibility.pnutsfunctions.batch;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.MeasuredValue;
import com.allevia.compatibility.client.Sublot;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 *
 * Implements pnuts function 'createSourceSublotInfo'.
 *
 */
public class createSourceSublotInfo extends PnutsFunctionEx {
    public createSourceSublotInfo(){
        super("createSourceSublotInfo", new int[]{2}, "createSourceSublotInfo(Sublot sublot, MeasuredValue quantity");
    }

    /**
     * Takes an existing Sublot and a quantity; only AlleviaException is wrapped, so bad argument
     * types escape as ClassCastException.
     */
    protected Object exec(Object[] oArgs, Context context){
        // A failed argument count check hands the call to undefined and yields null without
        // touching the server.
        if (!defined(oArgs.length)){
            undefined(oArgs, context);
            return null;
        }
        try{
            return getServer(context).
                    getBatchManager().
                    createSourceSublotInfo((Sublot)oArgs[0], (MeasuredValue)oArgs[1]);
        }
        catch (AlleviaException exception){
            // The AlleviaException is passed to the PnutsException together with the context, so
            // the script sees the manager's failure.
            throw new PnutsException(exception, context);
        }
    }
}
