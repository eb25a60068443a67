/*
 * Script function with no arguments that returns a new ReportFilter built on the calling context's
 * server, or null after undefined when the argument count is rejected.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.compatibility.client.ReportFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/** create a Filter for Reports. */
public class createReportFilter extends PnutsFunctionEx
{
   public createReportFilter()
   {
      super ("createReportFilter", new int[]{0},
            "createReportFilter()");
   }

   protected Object exec (Object[] args, Context env)
   {
      if (!defined (args.length))
      {
         undefined (args, env);
         return null;
      }

      return new ReportFilter( getServer( env ) );
   }
}
