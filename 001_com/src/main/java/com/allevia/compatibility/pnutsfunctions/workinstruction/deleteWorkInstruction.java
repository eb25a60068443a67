/*
 * Script function deleteWorkInstruction() deletes a work instruction given as the first argument.
 * An optional second argument supplies an AccessPrivilege for the delete. Any failure is rethrown
 * to the script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.workinstruction;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.WorkInstruction;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class deleteWorkInstruction extends PnutsFunctionEx
{
    public deleteWorkInstruction() 
    {
        // The counts {1, 2} match the two call forms exec handles: instruction alone, or
        // instruction plus privilege.
        super("deleteWorkInstruction", new int[]{1, 2}, 
              "deleteWorkInstruction(WorkInstruction workInstruction)");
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
            // A non-WorkInstruction first argument throws ClassCastException here, and the catch
            // below wraps it.
            WorkInstruction instruction = (WorkInstruction)args[0];
            if (args.length == 1)
            {
                // With one argument, delete runs with both leading parameters null and no
                // privilege.
                return instruction.delete(null,null);
            }
            else if (args.length != 2)
            {
                // Any other argument count returns null and deletes nothing.
                return null;
            }

            // The second argument must be an AccessPrivilege, or the cast fails into the catch
            // below.
            return instruction.delete(null,null,(AccessPrivilege)args[1]);
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }
    }
}
