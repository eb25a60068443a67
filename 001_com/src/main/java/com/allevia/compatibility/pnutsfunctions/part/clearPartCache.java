/*
 * Gives Pnuts scripts a zero-argument function that empties the part cache held by the calling
 * context's site cache and returns null. The cache is cleared only after the argument count has
 * passed the defined check.
 */
package com.allevia.compatibility.pnutsfunctions.part;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearPartCache extends PnutsFunctionEx
{
    /**
     * Clear the part cache
     */
    public clearPartCache ()
    {
        super ("clearPartCache",
               new int [] { 0 },
               "clearPartCache()");
    }

    protected Object exec (Object [] args,
                           Context context)
    {
        if (!defined(args.length))
        {
            undefined(args, context);
            return null;
        }
        
        getSiteCache(context).getPartCache().clear();
        return null;
    }
}
