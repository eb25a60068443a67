/*
 * Returns a new ReportDesignFilter tied to the server of the calling context. A call whose
 * argument count defined rejects goes to undefined and yields null.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.compatibility.client.ReportDesignFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/** create a Filter for ReportDesigns. */
public class createReportDesignFilter extends PnutsFunctionEx
{
   public createReportDesignFilter()
   {
      super ("createReportDesignFilter", new int[]{0},
            "createReportDesignFilter()");
   }

   protected Object exec (Object[] args, Context env)
   {
      if (!defined (args.length))
      {
         undefined (args, env);
         return null;
      }

      return new ReportDesignFilter( getServer( env ) );
   }
}
