/*
 * Empties the report design cache of the site cache reached through the script context. It returns
 * null on both paths, whether or not the argument count was accepted.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/** Clears the ReportDesign cache. */
public class clearReportDesignCache extends PnutsFunctionEx
{
   public clearReportDesignCache()
   {
      super ("clearReportDesignCache", new int[]{0}, "clearReportDesignCache()");
   }


   protected Object exec (Object[] args, Context env)
   {
      if (!defined (args.length))
      {
         undefined (args, env);
         return null;
      }

      getSiteCache (env).getReportDesignCache().clear();

      return null;
   }
}
