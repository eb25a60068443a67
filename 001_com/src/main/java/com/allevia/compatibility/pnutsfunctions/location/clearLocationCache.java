/*
 * Script function with no arguments that empties the location cache held by the calling context's
 * site cache and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.location;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * Clears all items from the location cache.
 */
public class clearLocationCache extends PnutsFunctionEx
{
   public clearLocationCache()
   {
      super("clearLocationCache",new int[]{0},
            "clearLocationCache()");
   }

   protected Object exec(Object[] argv,Context ctx)
   {
      if(!defined(argv.length))
         {
            undefined(argv,ctx);
            return null;
         }
      // Reached only when the argument count is accepted.
      getSiteCache(ctx).getLocationCache().clear();
      return null;
   }
}
