/*
 * Returns the report data definitions that match a filter argument. retrieveFilterFromArgument
 * converts the argument with ReportDataDefinition as the target type, and the resulting Filter
 * goes to the server's report data definition manager. Any exception from either step reaches the
 * script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.ReportDataDefinition;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredReportDataDefinitions extends PnutsFunctionEx
{
    public getFilteredReportDataDefinitions()
   {
      super ("getFilteredReportDataDefinitions", new int[]{1},
            "getFilteredReportDataDefinitions(Object filter)");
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
         Filter aFilter = retrieveFilterFromArgument( args[0], ReportDataDefinition.class, env );

         return getServer( env ).getReportDataDefinitionManager().getObjects (aFilter);
      }
      catch (Exception e)
      {
         throw new PnutsException (e, env);
      }
   }
}
