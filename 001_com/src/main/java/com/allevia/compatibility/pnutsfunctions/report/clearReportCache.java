/*
 * Script function with no arguments that empties the site cache's report cache and returns null.
 * Any other argument count is handed to undefined.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/** Clears the report cache. */
public class clearReportCache extends PnutsFunctionEx
{
   public clearReportCache()
   {
      super ("clearReportCache", new int[]{0}, "clearReportCache()");
   }


   protected Object exec (Object[] args, Context env)
   {
      if (!defined (args.length))
      {
         undefined (args, env);
         return null;
      }

      getSiteCache (env).getReportCache().clear();

      return null;
   }
}
