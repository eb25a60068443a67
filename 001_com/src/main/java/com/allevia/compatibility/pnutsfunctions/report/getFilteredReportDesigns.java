/*
 * Returns the report designs that match a filter argument. The argument is first resolved into a
 * Filter for the ReportDesign type, and then the server's report design manager is queried with
 * it. A failure in either step is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ReportDesign;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredReportDesigns extends PnutsFunctionEx
{
    public getFilteredReportDesigns()
   {
      super ("getFilteredReportDesigns", new int[]{1}, "getFilteredReportDesigns(Object filter)");
   }

   protected Object exec (Object[] args, Context env)
   {
      if (!defined (args.length))
      {
         undefined (args, env);
         return null;
      }

      try
      {
         Filter aFilter = retrieveFilterFromArgument( args[0], ReportDesign.class, env );

         return getServer( env ).getReportDesignManager().getObjects (aFilter);
      }
      catch (Exception e)
      {
         throw new PnutsException (e, env);
      }
   }
}
