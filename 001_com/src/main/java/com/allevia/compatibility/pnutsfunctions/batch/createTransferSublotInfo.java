/*
 * Lets scripts build transfer sublot info in one of two forms, chosen by argument count. One form
 * takes an existing Sublot and a MeasuredValue; the other takes a batch name, a sublot name and a
 * MeasuredValue. Both forms delegate to overloads of the batch manager's createTransferSublotInfo
 * and return its result.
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
 * Implements pnuts function 'createTransferSublotInfo'.
 *
 */
public class createTransferSublotInfo extends PnutsFunctionEx {
    public createTransferSublotInfo(){
        super("createTransferSublotInfo",
                new int[]{2, 3},
                "createTransferSublotInfo(Sublot sublot, MeasuredValue quantity) || createTransferSublotInfo(String batchName, String sublotName, MeasuredValue quantity");
    }

    protected Object exec(Object[] oArgs, Context context){
        if (!defined(oArgs.length)){
            undefined(oArgs, context);
            return null;
        }
        try{
            // Two arguments select the Sublot form; every other count that passes the check takes
            // the name-based form, which reads three arguments.
            if (oArgs.length == 2){
                return getServer(context).
                        getBatchManager().
                        createTransferSublotInfo((Sublot)oArgs[0], (MeasuredValue)oArgs[1]);
            }
            else{
                return getServer(context).
                        getBatchManager().
                        createTransferSublotInfo((String)oArgs[0], (String)oArgs[1], (MeasuredValue)oArgs[2]);
            }
        }
        catch (AlleviaException exception){
            // Only AlleviaException is wrapped; cast errors from mismatched argument types
            // propagate unwrapped.
            throw new PnutsException(exception, context);
        }
    }
}
