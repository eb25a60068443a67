/*
 * Provides a zero-argument Pnuts function that asks the server's part manager to create a part and
 * returns the resulting object to the script. Calls whose argument count fails the defined check
 * go to undefined and return null.
 */
package com.allevia.compatibility.pnutsfunctions.part;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createPart extends PnutsFunctionEx
{
    /**
     * create a new part
     */
    public createPart ()
    {
        super ("createPart",
               new int [] { 0 },
               "createPart()");
    }

    protected Object exec (Object [] args,
                           Context context)
    {
        if (!defined(args.length))
        {
            undefined(args, context);
            return null;
        }
        return getServer (context)
                .getPartManager ()
                .createPart ("partNumber1", "partRevision1");
    }
}
