/*
 * Script function getWorkInstruction(name) looks up one work instruction by name through the
 * server's work instruction manager and returns the manager's result unchanged.
 */
package com.allevia.compatibility.pnutsfunctions.workinstruction;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This class implements the "getWorkInstruction()" PnutsFunction.
 */
public class getWorkInstruction extends PnutsFunctionEx
{
    public getWorkInstruction() 
    {
        super("getWorkInstruction", new int[]{1}, 
              "getWorkInstruction(String name)");
    }

    protected Object exec(Object[] args, Context context) 
    {
        if(!defined(args.length)) 
        {
            undefined(args, context);
            return null;
        }

        try
        {
            // The argument is cast to String; any other type throws ClassCastException, which
            // reaches the script as a PnutsException.
            return getServer(context).
                getWorkInstructionManager().getObject((String)args[0]);
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }
    }
}
