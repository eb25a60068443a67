/*
 * Script function with no arguments that returns a fresh ReportDataSet. No server, cache or
 * environment is consulted, so the result does not depend on the script's context beyond the
 * argument-count check.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.talvaria.operationalreporting.ReportDataSet;

import pnuts.lang.Context;

/** create an empty ReportDataSet */
public class createReportDataSet extends PnutsFunctionEx
{
   /** Constructor */
   public createReportDataSet()
   {
      super("createReportDataSet", new int[]{0},
         "createReportDataSet()");
   }

   protected Object exec (
      Object[] args,
      Context ctx)
   {
      if (!defined (args.length))
      {
         undefined (args, ctx);

         return null;
      }
      else
      {
         return new ReportDataSet();
      }
   }
}
