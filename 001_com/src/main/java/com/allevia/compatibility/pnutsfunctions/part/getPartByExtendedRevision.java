/*
 * Returns a part looked up by part number and extended revision through the server's part manager.
 * The revision is optional, and any failure reaches the script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.part;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getPartByExtendedRevision extends PnutsFunctionEx
{
    /**
     * get a part by its extended revision
     */
    public getPartByExtendedRevision ()
    {
        super ("getPartByExtendedRevision",
               new int [] { 1,2 },
               "getPartByExtendedRevision(String partNumber, String extendedRevision)");
    }

    protected Object exec (Object [] args,
                           Context context)
    {
        if (!defined(args.length))
        {
            undefined(args, context);
            return null;
        }

        try
        {
            // With a single argument such as "P", the call becomes getPartExtendedRevision("P",
            // null).
            return getServer (context).getPartManager().getPartExtendedRevision ((String)args[0], args.length > 1 ? (String)args[1] : null);
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }
    }
}
