/*
 * Script function createWorkInstruction() takes no arguments and returns the new work instruction
 * that the server's work instruction manager creates for an empty name string.
 */
package com.allevia.compatibility.pnutsfunctions.workinstruction;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createWorkInstruction extends PnutsFunctionEx
{
    public createWorkInstruction() 
    {
        super("createWorkInstruction", new int[]{0}, 
              "createWorkInstruction()");
    }

    protected Object exec(Object[] args, Context context) 
    {
        // When defined() rejects the argument count, undefined() handles the call and nothing is
        // created.
        if(!defined(args.length)) 
        {
            undefined(args, context);
            return null;
        }

        return getServer(context).getWorkInstructionManager().createWorkInstruction("");        
    }       
}
