/*
 * Script function getFilteredWorkInstructions(filter) returns the work instructions that match a
 * filter. retrieveFilterFromArgument resolves the script argument into a filter for
 * WorkInstruction, and the work instruction manager's getObjects runs with it. It follows the same
 * argument handling as getFilteredWorkInstructionCount, but returns the objects instead of a
 * count.
 */
package com.allevia.compatibility.pnutsfunctions.workinstruction;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.WorkInstruction;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredWorkInstructions extends PnutsFunctionEx
{
    public getFilteredWorkInstructions() 
    {
        super("getFilteredWorkInstructions", new int[]{1}, 
              "getFilteredWorkInstructions(Object filter)");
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
            // Obtain a Filter reference from the passed in argument...
            Object argument = args[0];
            Object filter = 
                retrieveFilterFromArgument(argument, 
                    WorkInstruction.class, context);

            // A helper result that is not a Filter fails the cast, and the catch below rethrows it
            // as a PnutsException.
            return getServer(context).getWorkInstructionManager().getObjects(
                (Filter)filter);
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }
    }  
}
