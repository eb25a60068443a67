/*
 * Script function that sets or clears the current lot in the script environment, then announces
 * the change through a current-object event of type "Lot".
 */
package com.allevia.compatibility.pnutsfunctions.lot;

import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class setCurrentLot extends PnutsFunctionEx
{
    public setCurrentLot()
    {
        super("setCurrentLot", new int[] { 1 }, "setCurrentLot(Lot value)");
    }

    protected Object exec(Object[] args, Context ctx) 
    {
        if (!defined(args.length))
        {
            undefined(args,ctx);
            return null;
        }
        
        // null is allowed and clears the current lot. Any other non-Lot value is refused before
        // the environment changes.
        if ((args[0] != null) && !(args[0] instanceof Lot))
            throw new PnutsException(new IllegalArgumentException("Current Lot must be a Lot object"), ctx);
      
        Environment env = getEnvironment(ctx);
        // The property is stored before the event fires, so anything reacting to the event and
        // reading this property sees the new value.
        env.setProperty("_CURRENT_LOT_", args[0]);
        env.fireCurrentObjectEvent("Lot",args[0]);
      
        return null;
    }
}
