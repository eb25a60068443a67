/*
 * Creates a report from a stored report design and fills in runtime details from the script
 * environment. exec first fixes the server and context in instance fields through setServer.
 * getDesign then fetches the design by name and revision, the report manager builds the report,
 * and the locale, the station and, for form environments, the active form are copied onto it.
 */
package com.allevia.compatibility.pnutsfunctions.report;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Report;
import com.allevia.compatibility.client.ReportDesign;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.pnuts.DsDebugContext;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.utility.ErrorHandling;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createReport extends PnutsFunctionEx
{
   /**
    * Both fields are written by setServer at the start of every exec and read by getDesign, so
    * getDesign must not run before setServer.
    */
   private Context context = null;
   private ServerImpl server = null;

   public createReport()
   {
      super ("createReport", new int[]{2},
              "createReport(String designName, String designRevision)" );
   }


   protected void setServer(Context env)
   {
      context = env;
      // This is an exact class match: only a DsDebugContext itself, not a subclass, uses the
      // default server instead of the context's own.
      if (DsDebugContext.class == context.getClass())
      {
         server = ServerImpl.getDefaultServer();
      }
      else
      {
         server = getServer( context );
      }
   }


   protected ReportDesign getDesign(String designName, String designRevision)
   {
      ReportDesign design = null;
      try
      {
         design = server.getReportDesignManager().getReportDesign(designName, designRevision);
      }
      catch (Exception e)
      {
         throw new PnutsException (e, context);
      }

      // A lookup that returns null instead of throwing still fails the call, so exec never passes
      // a null design to createReport.
      if (null == design)
      {
         AlleviaException e = ErrorHandling.createAlleviaException("8070",
            new String[]{designName, designRevision}, server);
         throw new PnutsException(e, context);
      }

      return design;
   }


   protected Object exec (Object[] args, Context env)
   {
      if (!defined (args.length))
      {
         undefined (args, env);
         return null;
      }

      setServer(env);
      ReportDesign design = getDesign((String)args[0], (String)args[1] );
      Report report = server.getReportManager().createReport(design);

      // A null report from the manager is returned as is, without runtime settings.
      if (report != null)
      {
         Environment pnutsEnv = getEnvironment(env);

         report.setRuntimeLocale(pnutsEnv.getCurrentLocale());
         report.setRuntimeStation(pnutsEnv.getStation());

         if (pnutsEnv instanceof FormEnvironment)
         {
            try
            {
               report.setActiveForm(((FormEnvironment)pnutsEnv).getActiveForm(env));
            }
            catch(RuntimeException e)
            {
               // No active form; the report is returned without one.
            }
         }
      }

      return report;
   }
}
