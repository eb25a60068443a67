/*
 * Script function createWorkOrderDialog() takes no arguments but performs no work. Once the
 * argument count passes, it throws NotImplementedException wrapped in a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.workorder;

import com.allevia.compatibility.pnuts.NotImplementedException;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createWorkOrderDialog extends PnutsFunctionEx
{
    public createWorkOrderDialog() 
    {
        super("createWorkOrderDialog", new int[]{0}, 
              "createWorkOrderDialog()");
    }

    protected Object exec(Object[] args, Context context) 
    {
        if(!defined(args.length)) 
        {
            undefined(args, context);
            return null;
        }

        // Any accepted call ends in this exception.
        throw new PnutsException(new NotImplementedException(), context);
    }       
}
