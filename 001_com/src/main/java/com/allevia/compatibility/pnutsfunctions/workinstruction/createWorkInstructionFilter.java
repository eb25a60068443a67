/*
 * Script function createWorkInstructionFilter() returns a new WorkInstructionFilter bound to the
 * server of the calling script's context.
 */
package com.allevia.compatibility.pnutsfunctions.workinstruction;

import com.allevia.compatibility.client.WorkInstructionFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createWorkInstructionFilter extends PnutsFunctionEx
{
    public createWorkInstructionFilter() 
    {
        super("createWorkInstructionFilter", new int[]{0}, 
              "createWorkInstructionFilter()");
    }

    protected Object exec(Object[] args, Context context) 
    {
        if(!defined(args.length)) 
        {
            undefined(args, context);
            return null;
        }

        // The filter holds the server from getServer(context), the same server the other work
        // instruction functions query.
        return new WorkInstructionFilter(getServer(context));
    }       
}
