/*
 * Script function getFilteredWorkInstructionCount(filter) counts the work instructions that match
 * a filter. First, retrieveFilterFromArgument turns the script argument into a filter object for
 * WorkInstruction. Then the work instruction manager's getCount runs with that filter. The count
 * comes back boxed as a Long, and any failure becomes a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.workinstruction;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.WorkInstruction;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredWorkInstructionCount extends PnutsFunctionEx
{
    public getFilteredWorkInstructionCount() 
    {
        super("getFilteredWorkInstructionCount", new int[]{1}, 
              "getFilteredWorkInstructionCount(Object filter)");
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
            // The helper receives WorkInstruction.class along with the raw argument, so the filter
            // is resolved for the type being counted.
            Object filter = 
                retrieveFilterFromArgument(argument, 
                    WorkInstruction.class, context);

            // The result of the cast below is whatever the helper returned; an object that is not
            // a Filter throws ClassCastException into the catch.
            return new Long(
                getServer(context).getWorkInstructionManager().getCount(
                    (Filter)filter));
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }
    }  
}
