/*
 * Fetches one part for a Pnuts script, choosing how by the arguments. A single string gets the
 * current part for that number, a single number is used as a key, and two strings give a part
 * number and revision.
 */
package com.allevia.compatibility.pnutsfunctions.part;

import com.allevia.compatibility.client.Part;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class getPart extends PnutsFunctionEx
{
    /**
     * get a part
     */
    public getPart ()
    {
        super ("getPart",
               new int [] { 1,2 },
               "getPart(String partNumber [, String partRevision]) || getPart(long key)");
    }

    protected Object exec (Object [] args,
                           Context context)
    {
        if (!defined(args.length))
        {
            undefined(args, context);
            return null;
        }

        Part part = null;
        try
        {
            if (args.length == 1)
            {
                if (args[0] instanceof String)
                {
                    part = getServer (context).getPartManager().getCurrentPart ((String)args[0]);
                }
                else
                {
                    part = (Part)getServer (context).getPartManager().getObject (((Number)args[0]).longValue());
                }
            }
            else if (args.length == 2 && args[0] instanceof String)
            {
                part = getServer (context).getPartManager().getPart ((String)args[0], (String)args[1]);
            }
        }
        catch (Exception e)
        {
        }
        
        // Any lookup exception is swallowed and leaves part null. To the script, a failure
        // therefore looks the same as a part that was not found.
        return part;
    }
}
