/*
 * Returns the batch manager's getCachedObjects list to the script as a new Vector.
 */
package com.allevia.compatibility.pnutsfunctions.batch;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.List;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 *
 * Implements pnuts function 'getLoadedBatches'.
 *
 */
public class getLoadedBatches extends PnutsFunctionEx {
    public getLoadedBatches(){
        super("getLoadedBatches", new int[]{0}, "getLoadedBatches()");
    }

    protected Object exec(Object[] oArgs, Context context){
        if (!defined(oArgs.length)){
            undefined(oArgs, context);
            return null;
        }
        try{
            List vLoaded = getServer(context).
                    getBatchManager().getCachedObjects();
            // The copy is a separate Vector, so later changes to the manager's cached list do not
            // show in the list the script holds.
            return new Vector(vLoaded);
        }
        catch (Exception exception){
            throw new PnutsException(exception, context);
        }
    }
}
