/*
 * Gives scripts a new ReportDataDefinitionFilter built on the calling context's server. Unlike the
 * create functions for data definitions and designs, it does not switch to the default server for
 * a debug context.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.compatibility.client.ReportDataDefinitionFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/** create a Filter for ReportDataDefinitions. */
public class createReportDataDefinitionFilter extends PnutsFunctionEx
{
   public createReportDataDefinitionFilter()
   {
      super ("createReportDataDefinitionFilter", new int[]{0},
            "createReportDataDefinitionFilter()");
   }

   protected Object exec (Object[] args, Context env)
   {
      if (!defined (args.length))
      {
         undefined (args, env);
         return null;
      }

      return new ReportDataDefinitionFilter( getServer( env ) );
   }
}
