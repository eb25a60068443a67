/*
 * Creates a batch through the server's batch manager from a name, a part and an expiration time,
 * and returns whatever the manager returns.
 */
package com.allevia.compatibility.pnutsfunctions.batch;

import com.allevia.compatibility.client.Part;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 *
 * Implements pnuts function 'createBatch'.
 *
 */
public class createBatch extends PnutsFunctionEx {
    public createBatch(){
        super("createBatch", new int[]{3}, "createBatch(String batchName, Part part, Time expirationTime)");
    }

    protected Object exec(Object[] oArgs, Context context){
        if (!defined(oArgs.length)){
            undefined(oArgs, context);
            return null;
        }
        try{
            return getServer(context).
                    getBatchManager().
                    createBatch((String)oArgs[0], (Part)oArgs[1], (Time)oArgs[2]);
        }
        catch(Exception exception){
            // Any exception is rethrown as a PnutsException bound to the calling context,
            // including a ClassCastException from an argument of the wrong type.
            throw new PnutsException(exception, context);
        }
    }
}
