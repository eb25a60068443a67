/*
 * Empties the report data definition cache held by the calling context's site cache and returns
 * null. Calls with an argument count that defined rejects go to undefined and also return null.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/** Clears the ReportDataDefinition cache. */
public class clearReportDataDefinitionCache extends PnutsFunctionEx
{
   public clearReportDataDefinitionCache()
   {
      super ("clearReportDataDefinitionCache", new int[]{0},
            "clearReportDataDefinitionCache()");
   }


   protected Object exec (Object[] args, Context env)
   {
      if (!defined (args.length))
      {
         undefined (args, env);
         return null;
      }

      getSiteCache (env).getReportDataDefinitionCache().clear();

      return null;
   }
}
