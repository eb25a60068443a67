package com.allevia.compatibility.pnutsfunctions.batch;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.MeasuredValue;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 *
 * Implements pnuts function 'createCreationSublotInfo'.
 *
 */
public class createCreationSublotInfo extends PnutsFunctionEx {
    public createCreationSublotInfo(){
        // The signature text is only used for messages; the arity array {2} is what decides which
        // calls reach exec.
        super("createCreationSublotInfo", new int[]{2}, "createCreationSublotInfo(String sublotName, MeasuredValue quantity");
    }

    /**
     * Takes a sublot name and a quantity; a wrong type throws ClassCastException, which is not
     * caught by the AlleviaException handler.
     */
    protected Object exec(Object[] oArgs, Context context){
        if (!defined(oArgs.length)){
            undefined(oArgs, context);
            return null;
        }
        try{
            return getServer(context).
                    getBatchManager().
                    createCreationSublotInfo((String)oArgs[0], (MeasuredValue)oArgs[1]);
        }
        catch (AlleviaException exception){
            throw new PnutsException(exception, context);
        }
    }
}
